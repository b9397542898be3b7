/*
 * Gives typed, non-null access to the twitte layout: a FrameLayout, a RecyclerView inside a
 * SmartRefreshLayout, and the binding of an included top bar. The constructor ties that included
 * binding to this one, so the two rebind together. The static inflate and bind overloads all work
 * with R.layout.activity_twitte, and those without a component pass DataBindingUtil's default.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTwitteBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout noDataContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A whole binding for the included top bar layout rather than a single view. Its own views are
     * reached through it.
     */
    @NonNull
    public final IncludeTopBarBinding topBar;

    protected ActivityTwitteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout noDataContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        IncludeTopBarBinding topBar) {
        // The local field count covers the included binding, which the subclass observes as field
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataContainer = noDataContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        // Registers topBar as a child of this binding, so a rebind it requests is routed through
        // this parent instead of running on its own.
        setContainedBinding(this.topBar);
    }

    @NonNull
    public static ActivityTwitteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. The root and attachToRoot arguments keep their
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTwitteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return ViewDataBinding.<ActivityTwitteBinding>inflateInternal(inflater, R.layout.activity_twitte, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTwitteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTwitteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, leaving the root detached.
        return ViewDataBinding.<ActivityTwitteBinding>inflateInternal(inflater, R.layout.activity_twitte, null, false, component);
    }

    public static ActivityTwitteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTwitteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_twitte. The result is cast to this type.
        return (ActivityTwitteBinding)bind(component, view, R.layout.activity_twitte);
    }
}
