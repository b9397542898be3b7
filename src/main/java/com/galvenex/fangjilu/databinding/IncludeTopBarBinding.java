/*
 * Binds the top bar layout include_top_bar. It exposes the bar's title and menu text views and its
 * two relative layouts as fields, and holds two bindable strings, the title and the menu label.
 * The setters are abstract, so a concrete subclass decides how a new value reaches the views,
 * while the getters only return the last value stored. The static inflate methods build the layout
 * from an inflater, and the bind methods attach to a view that already holds it. Both routes go
 * through ViewDataBinding, using the default component unless one is passed.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class IncludeTopBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView menu;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlInclude;

    @NonNull
    public final TextView title;

    /**
     * Written by the subclass setter; getTitle returns it unchanged, and it is null before any
     * set.
     */
    @Bindable
    protected String mTitle;

    @Bindable
    protected String mMenu;

    protected IncludeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView menu, RelativeLayout rlBack, RelativeLayout rlInclude, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menu = menu;
        this.rlBack = rlBack;
        this.rlInclude = rlInclude;
        this.title = title;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setMenu(@Nullable String menu);

    @Nullable
    public String getMenu() {
        return mMenu;
    }

    @NonNull
    public static IncludeTopBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated bar is added to root as its child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeTopBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeTopBarBinding>inflateInternal(inflater, R.layout.include_top_bar, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeTopBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the bar is inflated detached, without layout parameters from any
        // container.
        return ViewDataBinding.<IncludeTopBarBinding>inflateInternal(inflater, R.layout.include_top_bar, null, false, component);
    }

    public static IncludeTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTopBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an include_top_bar layout, since the cast relies on that.
        return (IncludeTopBarBinding)bind(component, view, R.layout.include_top_bar);
    }
}
