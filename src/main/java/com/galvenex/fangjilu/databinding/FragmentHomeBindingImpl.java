/*
 * Concrete binding for fragment_home. One walk of the view tree by mapBindings fills a 15-slot
 * array: slot 0 holds the root, refreshLayout, and slots 1 to 14 are filled by view id from
 * sViewsWithIds. The private constructor then casts each slot into the parent's fields. There are
 * no variables or observable fields, so the dirty-flag cycle only sets, tests and clears bit 0.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table whose values 1 to 14 leave slot 0 for the root; every value must stay
        // below the array size of 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.constraint_banner, 3);
        sViewsWithIds.put(R.id.rl_banner, 4);
        sViewsWithIds.put(R.id.xbanner, 5);
        sViewsWithIds.put(R.id.rv_navigation, 6);
        sViewsWithIds.put(R.id.rv_recommend, 7);
        sViewsWithIds.put(R.id.rv_attention, 8);
        sViewsWithIds.put(R.id.no_data_container, 9);
        sViewsWithIds.put(R.id.rl_top, 10);
        sViewsWithIds.put(R.id.tv_hot, 11);
        sViewsWithIds.put(R.id.tv_focus, 12);
        sViewsWithIds.put(R.id.iv_scan, 13);
        sViewsWithIds.put(R.id.iv_search, 14);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order. For example, the third,
     * ivScan, is slot 13 because R.id.iv_scan maps to 13, and the sixth, refreshLayout, is slot 0,
     * the root. The local field count is 0.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.galvenex.fangjilu.widgets.MyScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.stx.xhb.androidx.XBanner) bindings[5]
            );
        // Clears the tag used to find the root during mapping, then setRootTag records this
        // binding on the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings and replaces the all-ones initial flag value with
        // bit 0.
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
            // Returns true from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered with the parent, no observable change arrives here to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock that invalidateAll uses. An invalidation that
        // lands after the reset leaves bit 0 set and asks for another rebind.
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
