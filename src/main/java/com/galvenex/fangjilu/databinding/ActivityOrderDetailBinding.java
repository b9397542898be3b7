/*
 * Exposes the order-detail screen's views as final fields: a container layout, two text views and
 * the nested top-bar binding named topbar. All inflate and bind factories end in ViewDataBinding
 * with the activity_order_detail layout id, and a concrete subclass fills the fields from its
 * mapped array. The constructor registers the top bar as a contained child so that its change
 * events and pending bindings pass through this binding.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    /**
     * Typed as the included layout's binding, not as a view; its views are reached through it.
     */
    @NonNull
    public final IncludeTopBarBinding topbar;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvOpenQrcode;

    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, IncludeTopBarBinding topbar,
        TextView tvContact, TextView tvOpenQrcode) {
        // The subclass supplies the local field count; the contained top bar is the candidate
        // observed child.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.topbar = topbar;
        this.tvContact = tvContact;
        this.tvOpenQrcode = tvOpenQrcode;
        // Must follow the topbar assignment, because it registers the field's current value.
        setContainedBinding(this.topbar);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the view joins
        // root or only borrows its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent leaves the inflated root unattached and without container layout
        // parameters.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }

    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_order_detail layout, otherwise the
        // cast does not hold.
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
