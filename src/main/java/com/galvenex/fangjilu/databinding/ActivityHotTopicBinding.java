/*
 * Holds typed references to the activity_hot_topic layout: the RecyclerView rvTops and an included
 * top bar kept as its own binding. The static inflate and bind overloads all end in
 * ViewDataBinding with that layout id. The concrete class the runtime returns fills both fields
 * through the protected constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivityHotTopicBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvTops;

    @NonNull
    public final IncludeTopBarBinding topBar;

    protected ActivityHotTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvTops, IncludeTopBarBinding topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTops = rvTops;
        this.topBar = topBar;
        // Makes this binding the top bar's container, so the top bar rebinds from this binding's
        // executeBindings.
        setContainedBinding(this.topBar);
    }

    @NonNull
    public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument form, which inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the result.
        return ViewDataBinding.<ActivityHotTopicBinding>inflateInternal(inflater, R.layout.activity_hot_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent: the root view gets no layout parameters from one and is not attached.
        return ViewDataBinding.<ActivityHotTopicBinding>inflateInternal(inflater, R.layout.activity_hot_topic, null, false, component);
    }

    public static ActivityHotTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHotTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout; the overload above passes the default
        // component.
        return (ActivityHotTopicBinding)bind(component, view, R.layout.activity_hot_topic);
    }
}
