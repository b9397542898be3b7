/*
 * Gives typed, non-null access to the VIP layout: a TabLayout with a ViewPager, a nickname, card
 * info, an icon, two RelativeLayout rows and a LinearLayout. Static overloads inflate
 * R.layout.activity_vip or bind to a view already built from it. Those without a component pass
 * DataBindingUtil's default. A concrete subclass finds the views and calls the protected
 * constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityVipBinding extends ViewDataBinding {

    /**
     * The Material components TabLayout. Nothing here links it to vpMain, so callers must connect
     * the two themselves.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView vipCardinfo;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final TextView vipNickname;

    @NonNull
    public final RelativeLayout vipNubticketLl;

    @NonNull
    public final RelativeLayout vipPrivilegesLl;

    @NonNull
    public final LinearLayout vipToRenewal;

    /**
     * The androidx ViewPager. Its adapter is not set by this binding.
     */
    @NonNull
    public final ViewPager vpMain;

    /**
     * Views of the same type, such as the two TextViews or the two RelativeLayouts, must arrive in
     * exactly this order. A swap compiles but wires the wrong view.
     */
    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, TextView vipCardinfo, ImageView vipIcon, TextView vipNickname,
        RelativeLayout vipNubticketLl, RelativeLayout vipPrivilegesLl, LinearLayout vipToRenewal,
        ViewPager vpMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.vipCardinfo = vipCardinfo;
        this.vipIcon = vipIcon;
        this.vipNickname = vipNickname;
        this.vipNubticketLl = vipNubticketLl;
        this.vipPrivilegesLl = vipPrivilegesLl;
        this.vipToRenewal = vipToRenewal;
        this.vpMain = vpMain;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. root and attachToRoot keep their LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the root stays detached.
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
    }

    public static ActivityVipBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_vip, since the layout id selects the binding. The
        // result is cast to this type.
        return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
    }
}
