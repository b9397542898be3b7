/*
 * Binds the coupon screen's views. The public constructor collects the root and four id-marked
 * children into a five-slot array. The private constructor passes all five to the parent, so the
 * root becomes the public llTop field rather than a private one, and then queues a first rebind.
 * Lacking variables and watched fields, each rebind only clears the dirty flag.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;

public class ActivityMyCouponBindingImpl extends ActivityMyCouponBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(R.id.topbar_back, 1);
		sViewsWithIds.put(R.id.topbar_title, 2);
		sViewsWithIds.put(R.id.news_tabLayout, 3);
		sViewsWithIds.put(R.id.new_vpMain, 4);
	}
	
	public ActivityMyCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	
	private ActivityMyCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root view, so llTop gets bindings[0]; the rest are reordered, e.g.
		// new_vpMain in slot 4 is the second argument.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[0]
				, (ViewPager) bindings[4]
				, (TabLayout) bindings[3]
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
		);
		this.llTop.setTag(null);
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
		// Reading and clearing in one locked block keeps a flag set by invalidateAll on another
		// thread from being lost between the two steps.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
