/*
 * Typed references for activity_main: the FrameLayout bottom, the ImageView ivPublish, the
 * LinearLayout llContent, a TabButtonGroup and a NoScrollViewPager. The layout has no include, so
 * the constructor only stores views and registers no contained binding. All static entry points
 * resolve to R.layout.activity_main through inflateInternal or bind, and the shorter overloads
 * pass DataBindingUtil's default component.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.widgets.NoScrollViewPager;
import com.galvenex.fangjilu.widgets.TabButtonGroup;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bottom;

    @NonNull
    public final ImageView ivPublish;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TabButtonGroup tabGroup;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * The subclass must pass each view in this parameter order; the types alone would not catch a
     * mix-up between bottom and another FrameLayout.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout bottom, ImageView ivPublish, LinearLayout llContent, TabButtonGroup tabGroup,
        NoScrollViewPager viewPager) {
        // _localFieldCount is decided by the subclass and tells the base how many fields it
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.ivPublish = ivPublish;
        this.llContent = llContent;
        this.tabGroup = tabGroup;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the form that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the caller attaches the
        // result.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view is neither attached nor given layout
        // parameters by one.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // For a view already inflated from activity_main; the default component is passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime chooses the binding class for this layout id, and the result is cast to this
        // type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
