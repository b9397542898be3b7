/*
 * Binds the main screen's views. The public constructor gathers the root LinearLayout and four
 * id-marked children into a five-slot array. The private constructor passes them to the parent in
 * its own parameter order and then queues a first rebind. No variables or observable fields are
 * held, so the dirty flag only goes from set by invalidateAll to cleared by executeBindings.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.widgets.NoScrollViewPager;
import com.galvenex.fangjilu.widgets.TabButtonGroup;

public class ActivityMainBindingImpl extends ActivityMainBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(R.id.viewPager, 1);
		sViewsWithIds.put(R.id.bottom, 2);
		sViewsWithIds.put(R.id.tab_group, 3);
		sViewsWithIds.put(R.id.iv_publish, 4);
	}
	
	public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: slot 0 holds the root LinearLayout, and slots 1 to 4 hold the views whose
		// ids sViewsWithIds maps.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	
	private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent constructor's order, not the slot numbers: R.id.bottom sits
		// in slot 2 yet becomes the first view argument, the FrameLayout.
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[2]
				, (ImageView) bindings[4]
				, (LinearLayout) bindings[0]
				, (TabButtonGroup) bindings[3]
				, (NoScrollViewPager) bindings[1]
		);
		this.llContent.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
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
		return variableSet;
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
