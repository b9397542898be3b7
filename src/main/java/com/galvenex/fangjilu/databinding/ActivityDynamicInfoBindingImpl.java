/*
 * Concrete binding for activity_dynamic_info. In one pass it locates 24 id'd views plus the root
 * and hands them to the abstract ActivityDynamicInfoBinding constructor as typed references. These
 * include a SmartRefreshLayout, several RecyclerViews, an EditText with a send Button, and a top
 * bar with back, title and more views. Unlike the smaller bindings, it keeps no private root field
 * and clears the tag through the inherited container field. Pending work is one dirty-flag long
 * under the instance lock; with no variables or observed fields, a rebind only resets that flag.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class ActivityDynamicInfoBindingImpl extends ActivityDynamicInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 24 in the order listed, leaving index 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_topbar, 1);
        sViewsWithIds.put(R.id.topbar_back, 2);
        sViewsWithIds.put(R.id.topbar_title, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.danamic_comment_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycle_header, 6);
        sViewsWithIds.put(R.id.dynamic_info_pic, 7);
        sViewsWithIds.put(R.id.dynamic_info_nickname, 8);
        sViewsWithIds.put(R.id.dynamic_info_short, 9);
        sViewsWithIds.put(R.id.is_follow, 10);
        sViewsWithIds.put(R.id.dynamic_info_tv, 11);
        sViewsWithIds.put(R.id.dynamic_info_iv, 12);
        sViewsWithIds.put(R.id.dynamic_info_iv_list, 13);
        sViewsWithIds.put(R.id.dynamic_info_topic, 14);
        sViewsWithIds.put(R.id.dynamic_info_rv, 15);
        sViewsWithIds.put(R.id.dynamic_line, 16);
        sViewsWithIds.put(R.id.danamic_comment_recycler_view, 17);
        sViewsWithIds.put(R.id.danamic_comment_no_data_container, 18);
        sViewsWithIds.put(R.id.danamic_comment_et, 19);
        sViewsWithIds.put(R.id.danamic_comment_send, 20);
        sViewsWithIds.put(R.id.dynamic_info_comment, 21);
        sViewsWithIds.put(R.id.dynamic_info_share_num, 22);
        sViewsWithIds.put(R.id.dynamic_info_dianzan, 23);
        sViewsWithIds.put(R.id.dynamic_info_like_num, 24);
    }

    public ActivityDynamicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root plus the 24 entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order. For
        // example, the EditText from slot 19 is second and the SmartRefreshLayout from slot 5 is
        // fifth. If either order changes without the other, a cast fails where the types differ,
        // or same-typed views such as the TextViews silently land in each other's fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag on the inherited container field, then setRootTag stores this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.container.setTag(null);
        setRootTag(root);
        // Runs only after every field has been assigned, marking the binding dirty and requesting
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks a full refresh as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while the flag set by invalidateAll or the all-ones initial
            // value has not yet been cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so setting a variable never fails although none is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is zero, so no observed field can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping under the lock makes the read and the reset one step relative to
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
