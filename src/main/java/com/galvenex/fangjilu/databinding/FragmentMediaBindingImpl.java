/*
 * Connects the views of an inflated layout to the typed fields declared by FragmentMediaBinding. A
 * static table gives each view id a slot number; the public constructor has mapBindings walk the
 * root into a 23-slot array, and the private constructor casts each slot and passes it to the
 * superclass. Pending work is tracked by one dirty bit under the instance lock. invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it. No
 * variables or observed fields are handled, so a rebind changes no view.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class FragmentMediaBindingImpl extends FragmentMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 22 in the order listed, and slot 0 stays free for the root. For
        // example, R.id.xbanner maps to slot 4, which the private constructor casts to XBanner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.constraint_banner, 2);
        sViewsWithIds.put(R.id.rl_banner, 3);
        sViewsWithIds.put(R.id.xbanner, 4);
        sViewsWithIds.put(R.id.banner_holder, 5);
        sViewsWithIds.put(R.id.rv_navigation, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_film, 8);
        sViewsWithIds.put(R.id.tv_books, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.ll_sort_tab, 12);
        sViewsWithIds.put(R.id.cb_sort, 13);
        sViewsWithIds.put(R.id.ll_type_tab, 14);
        sViewsWithIds.put(R.id.cb_type, 15);
        sViewsWithIds.put(R.id.ll_hood_tab, 16);
        sViewsWithIds.put(R.id.cb_hood, 17);
        sViewsWithIds.put(R.id.ll_year_tab, 18);
        sViewsWithIds.put(R.id.cb_year, 19);
        sViewsWithIds.put(R.id.ll_special_tab, 20);
        sViewsWithIds.put(R.id.cb_special, 21);
        sViewsWithIds.put(R.id.viewPager, 22);
    }

    public FragmentMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before this() runs, so it is built inline in the call. Its size,
        // 23, is the highest slot, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's parameter order. If the view
        // found for an id is not the named class, its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (com.stx.xhb.androidx.XBanner) bindings[4]
            );
        // Clears the tag left on container. setRootTag then stores this binding on root, and
        // invalidateAll marks the first bind as pending.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 0x1 means everything is dirty. The same lock guards
                // the reads in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. It asks the library to run executeBindings later rather
        // than binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, for example 0x1 from construction until
            // executeBindings clears it.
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
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen in one locked step. An invalidateAll that races with
            // this call is either consumed by it or leaves a fresh pending bit behind.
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
