/*
 * Concrete binding for fragment_film that finds the layout's views in a single walk of the view
 * tree and hands them to the parent constructor. A static table maps view ids to slots in a
 * 26-element array. mapBindings puts the root view, refreshLayout, in slot 0 and the other views
 * in slots 1 to 25 by id, and the private constructor casts each slot to its field type. The
 * layout declares no variables and no observable fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit, and no view is ever written.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class FragmentFilmBindingImpl extends FragmentFilmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts that need their own nested bindings.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, so values start at 1, and the largest value, 25, must stay below the array size of
        // 26 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.constraint_banner, 3);
        sViewsWithIds.put(R.id.rl_banner, 4);
        sViewsWithIds.put(R.id.xbanner, 5);
        sViewsWithIds.put(R.id.rv_navigation_film, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_film, 8);
        sViewsWithIds.put(R.id.tv_books, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.ll_broad_tab, 12);
        sViewsWithIds.put(R.id.cb_broad, 13);
        sViewsWithIds.put(R.id.ll_sort_tab, 14);
        sViewsWithIds.put(R.id.cb_sort, 15);
        sViewsWithIds.put(R.id.ll_type_tab, 16);
        sViewsWithIds.put(R.id.cb_type, 17);
        sViewsWithIds.put(R.id.ll_hood_tab, 18);
        sViewsWithIds.put(R.id.cb_hood, 19);
        sViewsWithIds.put(R.id.ll_year_tab, 20);
        sViewsWithIds.put(R.id.cb_year, 21);
        sViewsWithIds.put(R.id.ll_special_tab, 22);
        sViewsWithIds.put(R.id.cb_special, 23);
        sViewsWithIds.put(R.id.rv_notification, 24);
        sViewsWithIds.put(R.id.no_data_container, 25);
    }

    public FragmentFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 is one more than the largest slot in sViewsWithIds, so a new id in the
        // table needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's alphabetical parameter order, not slot order. For example, the
     * second argument, cbBroad, comes from slot 13 because R.id.cb_broad maps to 13, and the
     * third, cbHood, comes from slot 19. A slot holding a view of another class fails the cast
     * with ClassCastException during construction. The local field count of 0 matches
     * onFieldChange never reporting a change.
     */
    private FragmentFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[25]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.stx.xhb.androidx.XBanner) bindings[5]
            );
        // Clears the tag that mapBindings used to recognise the root; setRootTag then links the
        // root view back to this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first executeBindings. This also overwrites the all-ones
        // value that the dirty-flag initializer stores, which runs after super returns but before
        // this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same lock guards the read-and-reset in executeBindings and the check in
                // hasPendingBindings, so a flag set here cannot be lost between them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored, and true is returned for any
        // variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, because the local field count is 0, so there is
        // never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so hasPendingBindings reports false
        // afterwards. No view updates follow, because the layout has no binding expressions.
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
