/*
 * Connects the views of an inflated fragment_mine layout to the fields declared by
 * FragmentMineBinding. mapBindings uses the static id-to-slot table to fill a 29-slot array. The
 * private constructor casts 28 of those slots into the superclass fields and keeps slot 0, the
 * root CoordinatorLayout, in a private field. A single dirty bit, guarded by the instance lock, is
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings. No variables or
 * observed fields are handled, so a rebind changes no view.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Slot 0 is reserved for the root. For example, R.id.iv_avatar maps to slot 4, which
        // becomes ivAvatar, the third view argument to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.rl_go_data, 2);
        sViewsWithIds.put(R.id.iv_avatar_bg, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_avatar_vip, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.ll_sample, 7);
        sViewsWithIds.put(R.id.tv_sample_num, 8);
        sViewsWithIds.put(R.id.ll_fans, 9);
        sViewsWithIds.put(R.id.tv_fans_num, 10);
        sViewsWithIds.put(R.id.ll_follow, 11);
        sViewsWithIds.put(R.id.tv_follow_num, 12);
        sViewsWithIds.put(R.id.vip, 13);
        sViewsWithIds.put(R.id.mine_vip_icon, 14);
        sViewsWithIds.put(R.id.mine_vip_tv, 15);
        sViewsWithIds.put(R.id.marquee_view, 16);
        sViewsWithIds.put(R.id.ll_my_order, 17);
        sViewsWithIds.put(R.id.tv_orders_num, 18);
        sViewsWithIds.put(R.id.ll_judge, 19);
        sViewsWithIds.put(R.id.ll_twitte, 20);
        sViewsWithIds.put(R.id.ll_my_digit, 21);
        sViewsWithIds.put(R.id.tv_mine_title, 22);
        sViewsWithIds.put(R.id.news_center, 23);
        sViewsWithIds.put(R.id.news_center_point, 24);
        sViewsWithIds.put(R.id.iv_add, 25);
        sViewsWithIds.put(R.id.iv_more, 26);
        sViewsWithIds.put(R.id.tabLayout, 27);
        sViewsWithIds.put(R.id.viewPager, 28);
    }
    /**
     * The root view, held privately because the superclass has no field for it. It is kept so that
     * its tag can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the highest slot, 28 for R.id.viewPager, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers. For example, ivAdd
        // comes from slot 25 and tabLayout from slot 27. A view whose class differs from its cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            );
        // The root of the layout must be a CoordinatorLayout, or this cast fails.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so the library can find it from the view. invalidateAll then
        // marks the first bind as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means everything is dirty.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings resets it.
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
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a concurrent invalidateAll is either
            // consumed here or leaves a new pending bit.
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
