/*
 * Exposes the order centre's tab layout, view pager and nested top-bar binding as final fields.
 * All inflate and bind factories end in ViewDataBinding with the activity_order_center layout id,
 * and the concrete subclass supplies the views from its mapped array. The constructor registers
 * the top bar, here named topbar, as a contained child so that its changes and pending work
 * propagate to this binding.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrderCenterBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The included layout's binding; its own views are reached through it, not through this class.
     */
    @NonNull
    public final IncludeTopBarBinding topbar;

    @NonNull
    public final ViewPager viewPager;

    protected ActivityOrderCenterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TabLayout tabLayout, IncludeTopBarBinding topbar,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.topbar = topbar;
        this.viewPager = viewPager;
        // Must run after topbar is assigned, because it registers that field's value.
        setContainedBinding(this.topbar);
    }

    @NonNull
    public static ActivityOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderCenterBinding>inflateInternal(inflater, R.layout.activity_order_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent leaves the root unattached and without container layout parameters.
        return ViewDataBinding.<ActivityOrderCenterBinding>inflateInternal(inflater, R.layout.activity_order_center, null, false, component);
    }

    public static ActivityOrderCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_order_center layout for the cast to
        // hold.
        return (ActivityOrderCenterBinding)bind(component, view, R.layout.activity_order_center);
    }
}
