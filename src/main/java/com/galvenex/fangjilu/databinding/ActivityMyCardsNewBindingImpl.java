/*
 * Binds the my-cards screen's views. The public constructor collects the root LinearLayout and
 * four id-marked children into a five-slot array. The private constructor passes the four children
 * to the parent, keeps the root privately in mboundView0 and queues a first rebind. With no
 * variables or watched fields, executeBindings only clears the dirty flag.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public class ActivityMyCardsNewBindingImpl extends ActivityMyCardsNewBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(R.id.rl_include, 1);
		sViewsWithIds.put(R.id.rl_back, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.rv_coupon, 4);
	}
	
	@NonNull
	private final LinearLayout mboundView0;
	
	public ActivityMyCardsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	
	private ActivityMyCardsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order: rl_back in slot 2 comes before rl_include
		// in slot 1, matching the rlBack, rlInclude field order.
		super(bindingComponent, root, 0
				, (RelativeLayout) bindings[2]
				, (RelativeLayout) bindings[1]
				, (RecyclerView) bindings[4]
				, (TextView) bindings[3]
		);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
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
		// Any id and any value, including null, are accepted and true is returned; nothing is
		// stored, because the class holds no variable fields.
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
