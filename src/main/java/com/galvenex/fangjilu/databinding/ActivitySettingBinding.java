/*
 * Exposes the settings layout as typed fields, including topBar, a nested IncludeTopBarBinding for
 * the included top bar layout. It provides inflate and bind factories tied to
 * R.layout.activity_setting. The concrete subclass passes the views and the nested binding to the
 * protected constructor, which links the nested binding as a child so that its rebind requests go
 * to this binding.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlAboutUs;

    @NonNull
    public final RelativeLayout rlPrivacy;

    @NonNull
    public final RelativeLayout rlUnregister;

    @NonNull
    public final RelativeLayout rlUserAgreement;

    @NonNull
    public final IncludeTopBarBinding topBar;

    @NonNull
    public final TextView tvLogout;

    /**
     * All fields are assigned before setContainedBinding, so topBar is already stored when it is
     * linked.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rlAboutUs, RelativeLayout rlPrivacy, RelativeLayout rlUnregister,
        RelativeLayout rlUserAgreement, IncludeTopBarBinding topBar, TextView tvLogout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAboutUs = rlAboutUs;
        this.rlPrivacy = rlPrivacy;
        this.rlUnregister = rlUnregister;
        this.rlUserAgreement = rlUserAgreement;
        this.topBar = topBar;
        this.tvLogout = tvLogout;
        // Makes this binding the container of topBar, so a rebind the top bar asks for is carried
        // out through this parent.
        setContainedBinding(this.topBar);
    }

    /**
     * Uses DataBindingUtil's default component. root gives layout parameters and receives the tree
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * For a view inflated from activity_setting; the library result is cast to this class.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
