/*
 * Gives typed, non-null access to five views of the user registered layout: an EditText, an
 * ImageView and three TextViews. It also offers static inflate and bind overloads keyed to
 * R.layout.activity_user_registered. The overloads without a component pass DataBindingUtil's
 * default. The concrete subclass locates the views and passes them to the protected constructor in
 * its parameter order.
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

public abstract class ActivityUserRegisteredBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvBtnLogin;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvNotice;

    /**
     * Three TextView parameters sit next to each other, so their order must match exactly. A swap
     * would still compile and would wire the wrong views.
     */
    protected ActivityUserRegisteredBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etCode, ImageView ivArrow, TextView tvBtnLogin,
        TextView tvGetCode, TextView tvNotice) {
        // The local field count tells ViewDataBinding how many observable fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.ivArrow = ivArrow;
        this.tvBtnLogin = tvBtnLogin;
        this.tvGetCode = tvGetCode;
        this.tvNotice = tvNotice;
    }

    @NonNull
    public static ActivityUserRegisteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. root and attachToRoot act as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserRegisteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters for the root.
        return ViewDataBinding.<ActivityUserRegisteredBinding>inflateInternal(inflater, R.layout.activity_user_registered, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserRegisteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach: the caller must place the returned root itself.
        return ViewDataBinding.<ActivityUserRegisteredBinding>inflateInternal(inflater, R.layout.activity_user_registered, null, false, component);
    }

    public static ActivityUserRegisteredBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserRegisteredBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_user_registered. The result is cast to this type.
        return (ActivityUserRegisteredBinding)bind(component, view, R.layout.activity_user_registered);
    }
}
