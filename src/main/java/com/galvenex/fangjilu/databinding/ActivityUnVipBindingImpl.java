/*
 * Concrete binding for activity_un_vip. The public constructor walks the root view tree once
 * through mapBindings, which uses the sViewsWithIds map of id to slot to place each view into an
 * 18-slot array. The private constructor then casts each slot and hands it to the parent
 * constructor. The layout binds no variables or expressions, so the dirty flag only records
 * whether a rebind is due: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package com.galvenex.fangjilu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public class ActivityUnVipBindingImpl extends ActivityUnVipBinding {

    /**
     * Null because no views here come from included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root view, so the numbering of id views starts at 1. The 17 ids
        // plus the root give the array size of 18 that is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.topbar_back, 2);
        sViewsWithIds.put(R.id.topbar_title, 3);
        sViewsWithIds.put(R.id.vip_icon, 4);
        sViewsWithIds.put(R.id.vip_nickname, 5);
        sViewsWithIds.put(R.id.vip_cardinfo, 6);
        sViewsWithIds.put(R.id.vip_to_pay, 7);
        sViewsWithIds.put(R.id.vip_privileges_ll, 8);
        sViewsWithIds.put(R.id.vip_nubticket_ll, 9);
        sViewsWithIds.put(R.id.unVip_ll, 10);
        sViewsWithIds.put(R.id.vip_interests, 11);
        sViewsWithIds.put(R.id.vip_privilege_ll, 12);
        sViewsWithIds.put(R.id.tv_tejia, 13);
        sViewsWithIds.put(R.id.vip_gift_ll, 14);
        sViewsWithIds.put(R.id.tv_activity, 15);
        sViewsWithIds.put(R.id.vip_coupon_ll, 16);
        sViewsWithIds.put(R.id.tv_coupon, 17);
    }
    /**
     * The root NestedScrollView sits in slot 0. The parent class has no field for it, so it is
     * kept here.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityUnVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUnVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast reads the
        // slot that its id was given in the static map: for example, tvActivity has id
        // tv_activity, which is mapped to 15, so it reads bindings[15].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the root's tag, which mapBindings has already read. setRootTag then stores this
        // binding on the view, so a later lookup or bind on the same root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout, since there are no variables
                // that would need their own bits. The lock guards against a read in
                // hasPendingBindings on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run and executeBindings has not yet cleared
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so hasPendingBindings returns false after
        // this pass; there are no views to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. Field initializers run after super() returns, so the constructor's
     * invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
