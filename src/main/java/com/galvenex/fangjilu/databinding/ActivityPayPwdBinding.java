/*
 * Declares the views of the activity_pay_pwd layout, a code EditText and an included top-bar
 * binding, and the static entry points that inflate or bind that layout. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pay_pwd and casts the result to
 * this type. The default binding component is used unless one is supplied.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivityPayPwdBinding extends ViewDataBinding {

    @NonNull
    public final EditText codeEdittext;

    @NonNull
    public final IncludeTopBarBinding topBar;

    protected ActivityPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText codeEdittext, IncludeTopBarBinding topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEdittext = codeEdittext;
        this.topBar = topBar;
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.topBar);
    }

    @NonNull
    public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is filled in here; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPayPwdBinding>inflateInternal(inflater, R.layout.activity_pay_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated root is not attached and gets no layout params from
        // a parent.
        return ViewDataBinding.<ActivityPayPwdBinding>inflateInternal(inflater, R.layout.activity_pay_pwd, null, false, component);
    }

    public static ActivityPayPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_pay_pwd layout.
        return (ActivityPayPwdBinding)bind(component, view, R.layout.activity_pay_pwd);
    }
}
