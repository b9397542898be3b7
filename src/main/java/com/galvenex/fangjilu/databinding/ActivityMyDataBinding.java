/*
 * Declares typed handles to the twelve id-marked views of the activity_my_data layout, plus a
 * nullable MyDataViewModel variable. The views are username and sign EditTexts, a sex RadioGroup
 * with two RadioButtons, an avatar image, and birth, store and header rows. The inflate overloads
 * build a new view tree from the layout, and bind wraps an existing one. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads that
 * make the library call. The view fields are final and set once in the constructor; only
 * mViewmodel can change later.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.viewmodel.MyDataViewModel;

public abstract class ActivityMyDataBinding extends ViewDataBinding {
	@NonNull
	public final EditText etSign;
	
	@NonNull
	public final EditText etUsername;
	
	@NonNull
	public final RadioButton female;
	
	@NonNull
	public final ImageView ivAvatar;
	
	@NonNull
	public final RadioButton male;
	
	@NonNull
	public final RadioGroup rgSex;
	
	@NonNull
	public final RelativeLayout rlBack;
	
	@NonNull
	public final RelativeLayout rlBirth;
	
	@NonNull
	public final RelativeLayout rlInclude;
	
	@NonNull
	public final TextView title;
	
	@NonNull
	public final TextView tvBirth;
	
	@NonNull
	public final TextView tvStore;
	
	@Bindable
	protected MyDataViewModel mViewmodel;
	
	protected ActivityMyDataBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSign, EditText etUsername, RadioButton female, ImageView ivAvatar, RadioButton male, RadioGroup rgSex, RelativeLayout rlBack, RelativeLayout rlBirth, RelativeLayout rlInclude, TextView title, TextView tvBirth, TextView tvStore) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etSign = etSign;
		this.etUsername = etUsername;
		this.female = female;
		this.ivAvatar = ivAvatar;
		this.male = male;
		this.rgSex = rgSex;
		this.rlBack = rlBack;
		this.rlBirth = rlBirth;
		this.rlInclude = rlInclude;
		this.title = title;
		this.tvBirth = tvBirth;
		this.tvStore = tvStore;
	}
	
	public abstract void setViewmodel(@Nullable MyDataViewModel myDataViewModel);
	
	@Nullable
	public MyDataViewModel getViewmodel() {
		return mViewmodel;
	}
	
	@NonNull
	public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot decides whether the new tree becomes a child of root; root may be null.
		return ViewDataBinding.<ActivityMyDataBinding>inflateInternal(inflater, R.layout.activity_my_data, root, attachToRoot, component);
	}
	
	@NonNull
	public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityMyDataBinding>inflateInternal(inflater, R.layout.activity_my_data, null, false, component);
	}
	
	public static ActivityMyDataBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityMyDataBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the view having been inflated from activity_my_data.
		return (ActivityMyDataBinding)bind(component, view, R.layout.activity_my_data);
	}
}
