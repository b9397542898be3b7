/*
 * Builds the publish binding from one scan of an inflated activity_publish tree. The static id
 * table gives each of 29 views a slot from 1 to 29, slot 0 is the root LinearLayout, and the
 * constructor casts the slots into the parent's fields. The layout has no includes, no variables
 * and no observed fields, so the single dirty bit only records full invalidation, and
 * executeBindings merely consumes it.
 */
package com.galvenex.fangjilu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvenex.fangjilu.R;

public class ActivityPublishBindingImpl extends ActivityPublishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no other binding layout is included.
        sIncludes = null;
        // Each slot index must be unique and below the 30 passed to mapBindings. A view whose id
        // is absent from this table is not captured, and its slot stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.top_bar_titile, 2);
        sViewsWithIds.put(R.id.tv_temp, 3);
        sViewsWithIds.put(R.id.tv_publish, 4);
        sViewsWithIds.put(R.id.et_new_title, 5);
        sViewsWithIds.put(R.id.tv_new_group, 6);
        sViewsWithIds.put(R.id.tv_new_time, 7);
        sViewsWithIds.put(R.id.rl_movie_area, 8);
        sViewsWithIds.put(R.id.iv_thumb, 9);
        sViewsWithIds.put(R.id.tv_movie_name, 10);
        sViewsWithIds.put(R.id.rb_score, 11);
        sViewsWithIds.put(R.id.iv_remove_movie, 12);
        sViewsWithIds.put(R.id.rl_goods_area, 13);
        sViewsWithIds.put(R.id.iv_thumb_good, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_goods_price, 16);
        sViewsWithIds.put(R.id.iv_remove_good, 17);
        sViewsWithIds.put(R.id.rl_video_area, 18);
        sViewsWithIds.put(R.id.jz_video, 19);
        sViewsWithIds.put(R.id.iv_remove_video, 20);
        sViewsWithIds.put(R.id.rv_topic, 21);
        sViewsWithIds.put(R.id.et_new_content, 22);
        sViewsWithIds.put(R.id.iv_image_action, 23);
        sViewsWithIds.put(R.id.iv_video_action, 24);
        sViewsWithIds.put(R.id.iv_film_action, 25);
        sViewsWithIds.put(R.id.iv_goods, 26);
        sViewsWithIds.put(R.id.iv_sharp, 27);
        sViewsWithIds.put(R.id.iv_font_setting, 28);
        sViewsWithIds.put(R.id.iv_switch, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 is the root slot plus the 29 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast picks its slot by the table above: for example,
        // etNewContent reads slot 22 (et_new_content) and etNewTitle reads slot 5 (et_new_title).
        super(bindingComponent, root, 0
            , (com.galvenex.fangjilu.richtext.RichTextEditor) bindings[22]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (cn.jzvd.JzvdStd) bindings[19]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding so the binding can be found again from that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables or observables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between an invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means an invalidation racing with this call is either
            // consumed now or left for the next pass. No views are bound afterwards.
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
