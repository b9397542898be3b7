/*
 * Binds the activity_favourite layout, which holds a TabLayout, a ViewPager and an included top
 * bar. The top bar is exposed as its own IncludeTopBarBinding rather than as a view. The
 * constructor stores the three references once and links the nested binding to this one. The
 * inflate and bind overloads all resolve to the layout's resource id and fall back to the default
 * binding component.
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

public abstract class ActivityFavouriteBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A nested binding, so the top bar's own views and rebinding are reached through this field.
     */
    @NonNull
    public final IncludeTopBarBinding topBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters are in alphabetical field-name order; the subclass passes the TabLayout, the
     * included binding and the ViewPager in that order.
     */
    protected ActivityFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, IncludeTopBarBinding topBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
        // Called after the field is set because it reads it; it links the top bar to this binding
        // so the top bar's rebind requests go through this binding's scheduling.
        setContainedBinding(this.topBar);
    }

    @NonNull
    public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths use R.layout.activity_favourite.
        return ViewDataBinding.<ActivityFavouriteBinding>inflateInternal(inflater, R.layout.activity_favourite, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root with no parent layout params.
        return ViewDataBinding.<ActivityFavouriteBinding>inflateInternal(inflater, R.layout.activity_favourite, null, false, component);
    }

    public static ActivityFavouriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFavouriteBinding)bind(component, view, R.layout.activity_favourite);
    }
}
