/*
 * Exposes the nickname screen's views as final fields: an edit text, a clear icon, a left title
 * and the nested top-bar binding. All inflate and bind factories end in ViewDataBinding with the
 * activity_nick_or_name layout id. The concrete subclass fills the fields from its mapped array.
 * The constructor registers the top bar as a contained child so that its change events and pending
 * bindings flow through this binding.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivityNickOrNameBinding extends ViewDataBinding {

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final ImageView ivClear;

    /**
     * Typed as the included layout's binding, not as a view; its own views are reached through it.
     */
    @NonNull
    public final IncludeTopBarBinding topBar;

    @NonNull
    public final TextView tvLeftTitle;

    protected ActivityNickOrNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etNickname, ImageView ivClear, IncludeTopBarBinding topBar, TextView tvLeftTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickname = etNickname;
        this.ivClear = ivClear;
        this.topBar = topBar;
        this.tvLeftTitle = tvLeftTitle;
        // Must follow the topBar assignment, because it registers the field's current value.
        setContainedBinding(this.topBar);
    }

    @NonNull
    public static ActivityNickOrNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; with attachToRoot false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNickOrNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNickOrNameBinding>inflateInternal(inflater, R.layout.activity_nick_or_name, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNickOrNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNickOrNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent leaves the inflated root unattached and without container layout
        // parameters.
        return ViewDataBinding.<ActivityNickOrNameBinding>inflateInternal(inflater, R.layout.activity_nick_or_name, null, false, component);
    }

    public static ActivityNickOrNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNickOrNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_nick_or_name layout, otherwise the
        // cast does not hold.
        return (ActivityNickOrNameBinding)bind(component, view, R.layout.activity_nick_or_name);
    }
}
