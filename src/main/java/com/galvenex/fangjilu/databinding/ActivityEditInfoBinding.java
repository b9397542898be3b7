/*
 * Wraps the activity_edit_info layout with six typed, non-null view references: two EditTexts, an
 * ImageView, a RadioGroup and two TextViews. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, and each bind overload attaches to an existing view of it. Both
 * fall back to the default component. The references are final and assigned once from views the
 * concrete subclass found, so code holding the binding reads them directly instead of searching
 * the view tree.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivityEditInfoBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSign;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * A RadioGroup lets only one child button be checked at a time, so the current choice is read
     * from the group.
     */
    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final TextView tvBirth;

    @NonNull
    public final TextView tvStore;

    /**
     * Parameters are in alphabetical field-name order: etSign, etUsername, ivAvatar, rgSex,
     * tvBirth, tvStore. The subclass must pass its views in exactly this order, whatever their
     * slot numbers.
     */
    protected ActivityEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSign, EditText etUsername, ImageView ivAvatar, RadioGroup rgSex,
        TextView tvBirth, TextView tvStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSign = etSign;
        this.etUsername = etUsername;
        this.ivAvatar = ivAvatar;
        this.rgSex = rgSex;
        this.tvBirth = tvBirth;
        this.tvStore = tvStore;
    }

    @NonNull
    public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths use R.layout.activity_edit_info, either here or in the two-argument
        // variant.
        return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and without
        // parent layout params.
        return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
    }

    public static ActivityEditInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed by the activity_edit_info id this type is
        // declared for.
        return (ActivityEditInfoBinding)bind(component, view, R.layout.activity_edit_info);
    }
}
