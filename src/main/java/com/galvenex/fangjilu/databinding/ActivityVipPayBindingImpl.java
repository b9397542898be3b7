/*
 * Builds an ActivityVipPayBinding by mapping the root and fourteen views with ids in
 * activity_vip_pay into a fifteen-slot array. Those views are cast to their widget types and
 * handed to the parent constructor. No variables or observable fields exist, so the only state is
 * one dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. All reads and writes of the flags happen under the binding's own
 * lock.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class ActivityVipPayBindingImpl extends ActivityVipPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, while the private constructor reads them back in the
        // parent's field order; for example, iv_agreement in slot 10 is the first argument.
        sViewsWithIds.put(R.id.vip_icon, 1);
        sViewsWithIds.put(R.id.vip_nickname, 2);
        sViewsWithIds.put(R.id.vip_cardinfo, 3);
        sViewsWithIds.put(R.id.vip_plans, 4);
        sViewsWithIds.put(R.id.vip_pay_alipay, 5);
        sViewsWithIds.put(R.id.pay_ali_check, 6);
        sViewsWithIds.put(R.id.vip_pay_wechatpay, 7);
        sViewsWithIds.put(R.id.pay_wechat_check, 8);
        sViewsWithIds.put(R.id.vip_agreement_rl, 9);
        sViewsWithIds.put(R.id.iv_agreement, 10);
        sViewsWithIds.put(R.id.vip_agreement, 11);
        sViewsWithIds.put(R.id.vip_price, 12);
        sViewsWithIds.put(R.id.vip_pre_price, 13);
        sViewsWithIds.put(R.id.vip_confirm_pay, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVipPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is slot 0 for the root plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVipPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given above for its id; a mismatch can cause a
        // ClassCastException or bind a field to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that the first rebind pass runs.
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
            // Because the copy and clear happen under the lock, a concurrent invalidateAll either
            // lands before the swap and is consumed here, or lands after and schedules another
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
