/*
 * Typed handle on the views of the activity_about_us layout: the included top bar and the text
 * views tvPorto and tvVersion. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and bind wraps a view already inflated from it. The concrete subclass fills
 * these final fields from the view tree, so callers use the fields instead of looking views up by
 * id.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTopBarBinding topBar;

    @NonNull
    public final TextView tvPorto;

    @NonNull
    public final TextView tvVersion;

    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeTopBarBinding topBar, TextView tvPorto, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tvPorto = tvPorto;
        this.tvVersion = tvVersion;
        // Registers the included top bar as a child of this binding, so it is rebound as part of
        // this binding's passes.
        setContainedBinding(this.topBar);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload that takes an explicit
        // component is marked deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }

    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_about_us inflation for this cast to hold.
        return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
    }
}
