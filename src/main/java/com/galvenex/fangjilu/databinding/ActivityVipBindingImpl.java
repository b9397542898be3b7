/*
 * Binds the activity_vip layout to typed view handles by mapping the root and eight views with ids
 * into a nine-slot array, then passing those views to the parent constructor. It holds no
 * variables and observes no fields, so the dirty flags only ever carry one bit. The constructor's
 * invalidateAll sets that bit and requests a rebind, and executeBindings later clears it. Every
 * flag access is synchronized on the binding, so hasPendingBindings sees a consistent value across
 * threads.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills, and these slot numbers
        // must match the indices the private constructor reads; for example, vip_icon in slot 1
        // becomes the ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_icon, 1);
        sViewsWithIds.put(R.id.vip_nickname, 2);
        sViewsWithIds.put(R.id.vip_cardinfo, 3);
        sViewsWithIds.put(R.id.vip_to_renewal, 4);
        sViewsWithIds.put(R.id.vip_privileges_ll, 5);
        sViewsWithIds.put(R.id.vip_nubticket_ll, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.vp_main, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: slot 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
