/*
 * Connects the views of an inflated fragment_quality layout to the fields of
 * FragmentQualityBinding. mapBindings uses the static id table to fill an 18-slot array. Unlike
 * the other layouts, the root at slot 0 is passed on as container rather than kept privately. One
 * dirty bit, guarded by the instance lock, is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings. No variables or observed fields are handled, so a rebind changes no
 * view.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class FragmentQualityBindingImpl extends FragmentQualityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Slot numbers follow the table's order, not the field order. For example,
        // recycler_view_shop_recommend is slot 15 and recycler_view_shop is slot 16, yet their
        // constructor positions run the other way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_city, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.tv_exercise, 3);
        sViewsWithIds.put(R.id.tv_shop, 4);
        sViewsWithIds.put(R.id.shopping_cart, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.xbanner, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.no_data_container, 11);
        sViewsWithIds.put(R.id.quality_shop, 12);
        sViewsWithIds.put(R.id.xbanner_shop, 13);
        sViewsWithIds.put(R.id.shop_more_rl, 14);
        sViewsWithIds.put(R.id.recycler_view_shop_recommend, 15);
        sViewsWithIds.put(R.id.recycler_view_shop, 16);
        sViewsWithIds.put(R.id.no_data_container_shop, 17);
    }

    public FragmentQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17 for R.id.no_data_container_shop, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot for the matching superclass parameter. For example, xbannerShop,
        // the last argument, comes from slot 13. A view of the wrong class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.stx.xhb.androidx.XBanner) bindings[8]
            , (com.stx.xhb.androidx.XBanner) bindings[13]
            );
        // container is the root from slot 0, so this clears the root's tag before setRootTag
        // stores this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks everything dirty.
                mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a concurrent invalidateAll is consumed
            // here or leaves a new pending bit.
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
