/*
 * Gives callers typed access to three views of the fragment_active layout: the noDataContainer
 * FrameLayout, the RecyclerView and the SmartRefreshLayout. Each is assigned once in the
 * constructor. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_active, and the bind overloads wrap a root that is already inflated. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentActiveBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout noDataContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes slots 3, 2 and 1 here, so the arguments arrive in field-name order, not
     * layout order.
     */
    protected FragmentActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout noDataContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataContainer = noDataContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot true the inflated views are added to root; with false, root is used only
     * for layout params.
     */
    @NonNull
    public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentActiveBinding>inflateInternal(inflater, R.layout.fragment_active, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached.
     */
    @NonNull
    public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentActiveBinding>inflateInternal(inflater, R.layout.fragment_active, null, false, component);
    }

    public static FragmentActiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_active layout for this cast to succeed.
        return (FragmentActiveBinding)bind(component, view, R.layout.fragment_active);
    }
}
