/*
 * Binds the profile-data screen. The public constructor collects the root LinearLayout and twelve
 * id-marked views into a thirteen-slot array. The private constructor passes the twelve to the
 * parent, keeps the root in mboundView0 and queues a first rebind. Unlike a binding with no
 * variables, it stores a view model, accepted either through setVariable or directly through
 * setViewmodel. With no expressions to evaluate, executeBindings still only clears the dirty flag.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.BR;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.viewmodel.MyDataViewModel;

public class ActivityMyDataBindingImpl extends ActivityMyDataBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(R.id.rl_include, 1);
		sViewsWithIds.put(R.id.rl_back, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.tv_store, 4);
		sViewsWithIds.put(R.id.iv_avatar, 5);
		sViewsWithIds.put(R.id.et_username, 6);
		sViewsWithIds.put(R.id.rg_sex, 7);
		sViewsWithIds.put(R.id.male, 8);
		sViewsWithIds.put(R.id.female, 9);
		sViewsWithIds.put(R.id.rl_birth, 10);
		sViewsWithIds.put(R.id.tv_birth, 11);
		sViewsWithIds.put(R.id.et_sign, 12);
	}
	
	@NonNull
	private final LinearLayout mboundView0;
	
	public ActivityMyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 13 slots: the root in slot 0 and slots 1 to 12 for the ids mapped above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	
	private ActivityMyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (EditText) bindings[12]
				, (EditText) bindings[6]
				, (RadioButton) bindings[9]
				, (ImageView) bindings[5]
				, (RadioButton) bindings[8]
				, (RadioGroup) bindings[7]
				, (RelativeLayout) bindings[2]
				, (RelativeLayout) bindings[10]
				, (RelativeLayout) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[11]
				, (TextView) bindings[4]
		);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any non-zero value makes hasPendingBindings true, and executeBindings clears the
			// whole word, so no single bit is examined in this class.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 1 is the generated id of the "viewmodel" variable
		if (BR.viewmodel == variableId) {
			setViewmodel((MyDataViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setViewmodel(@Nullable MyDataViewModel Viewmodel) {
		// Only stores the reference: no dirty bit is set and no rebind is requested, so the
		// assignment by itself changes no view.
		this.mViewmodel = Viewmodel;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
