/*
 * Concrete binding for activity_point_mapping_second. It finds every view of interest once, hands
 * them to the abstract parent's fields, and keeps a dirty-flag word for the binding cycle. The
 * static table sViewsWithIds maps each view id to a slot in the array that mapBindings fills, with
 * slot 0 kept for the root LinearLayout. There are no variables or observed fields, so the only
 * flag is the whole-binding bit set by invalidateAll, and executeBindings just clears it.
 */
package com.galvenex.fangjilu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvenex.fangjilu.R;

public class ActivityPointMappingSecondBindingImpl extends ActivityPointMappingSecondBinding  {

    /**
     * The layout has no include tags, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are array slots, not ids. Each must stay below the count of 21 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar_back, 1);
        sViewsWithIds.put(R.id.topbar_title, 2);
        sViewsWithIds.put(R.id.tv_center, 3);
        sViewsWithIds.put(R.id.point_mapping_second_location, 4);
        sViewsWithIds.put(R.id.point_mapping_second_first_choice_cinema, 5);
        sViewsWithIds.put(R.id.point_mapping_second_first_choice_cinema_confirm, 6);
        sViewsWithIds.put(R.id.cinema_name, 7);
        sViewsWithIds.put(R.id.cinema_address, 8);
        sViewsWithIds.put(R.id.cinema_minAudience, 9);
        sViewsWithIds.put(R.id.cinema_ticketPrice, 10);
        sViewsWithIds.put(R.id.point_mapping_second_second_choice_cinema, 11);
        sViewsWithIds.put(R.id.point_mapping_second_second_choice_cinema_confirm, 12);
        sViewsWithIds.put(R.id.cinema_name_second, 13);
        sViewsWithIds.put(R.id.cinema_address_second, 14);
        sViewsWithIds.put(R.id.cinema_minAudience_second, 15);
        sViewsWithIds.put(R.id.cinema_ticketPrice_second, 16);
        sViewsWithIds.put(R.id.point_mapping_second_second_watch_time, 17);
        sViewsWithIds.put(R.id.point_mapping_second_time_tv, 18);
        sViewsWithIds.put(R.id.point_mapping_second_back, 19);
        sViewsWithIds.put(R.id.point_mapping_second_next, 20);
    }
    /**
     * The root view from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPointMappingSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 21 slots: the root plus one per entry of
        // sViewsWithIds. The private constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPointMappingSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Arguments follow the parent's alphabetical order, so the
        // indexes jump around. For example, R.id.cinema_address is put at slot 8 above, so
        // bindings[8] is the first view argument and becomes cinemaAddress.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag so that setRootTag can store this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this replaces mDirtyFlags' all-ones start value
        // with the single 0x1 bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings reads and clears the flags under the same lock, so an invalidation that
        // arrives during a pass is not lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work. This includes the all-ones start value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is no observed field whose change could mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags as one step. With no expressions to evaluate, clearing them
        // is the whole effect, so hasPendingBindings returns false afterwards.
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
