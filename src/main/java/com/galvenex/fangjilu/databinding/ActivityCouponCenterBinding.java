/*
 * Exposes the activity_coupon_center layout as a binding with two final, non-null references: a
 * ViewPager and a TabLayout. The constructor sets them once from views the concrete subclass has
 * already found, so they stay valid for the binding's lifetime. The inflate and bind overloads all
 * resolve to that layout's resource id and fall back to the default binding component when none is
 * given.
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

public abstract class ActivityCouponCenterBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager newVpMain;

    @NonNull
    public final TabLayout newsTabLayout;

    /**
     * Parameters follow the field names in alphabetical order, newVpMain before newsTabLayout,
     * because uppercase V sorts before lowercase s. The subclass must pass the views in this
     * order.
     */
    protected ActivityCouponCenterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewPager newVpMain, TabLayout newsTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newVpMain = newVpMain;
        this.newsTabLayout = newsTabLayout;
    }

    @NonNull
    public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument variant, both using
        // R.layout.activity_coupon_center.
        return ViewDataBinding.<ActivityCouponCenterBinding>inflateInternal(inflater, R.layout.activity_coupon_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that has no parent layout
        // params.
        return ViewDataBinding.<ActivityCouponCenterBinding>inflateInternal(inflater, R.layout.activity_coupon_center, null, false, component);
    }

    public static ActivityCouponCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup uses the activity_coupon_center id this type is
        // declared for.
        return (ActivityCouponCenterBinding)bind(component, view, R.layout.activity_coupon_center);
    }
}
