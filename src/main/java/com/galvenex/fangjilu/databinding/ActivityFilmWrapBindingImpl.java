/*
 * Concrete binding for activity_film_wrap, a layout with no includes, no variables and no observed
 * fields. The public constructor maps the tree into 26 slots, with slot 0 as the root LinearLayout
 * and slots 1 to 25 taken from the id table. The private constructor then hands them to the parent
 * in its parameter order. Its dirty flags hold one bit, 0x1, which invalidateAll sets and
 * executeBindings clears; a pass writes to no view.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public class ActivityFilmWrapBindingImpl extends ActivityFilmWrapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings gets null and treats every slot as a plain view.
        sIncludes = null;
        // Slots follow the order of this table, but the constructor reads them out of order, e.g.
        // slot 12, R.id.collect, is the first parameter, collect.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.film_img, 1);
        sViewsWithIds.put(R.id.filmname, 2);
        sViewsWithIds.put(R.id.film_brief, 3);
        sViewsWithIds.put(R.id.score, 4);
        sViewsWithIds.put(R.id.progress_bar1, 5);
        sViewsWithIds.put(R.id.progress_bar2, 6);
        sViewsWithIds.put(R.id.progress_bar3, 7);
        sViewsWithIds.put(R.id.progress_bar4, 8);
        sViewsWithIds.put(R.id.progress_bar5, 9);
        sViewsWithIds.put(R.id.want_num, 10);
        sViewsWithIds.put(R.id.watched_num, 11);
        sViewsWithIds.put(R.id.collect, 12);
        sViewsWithIds.put(R.id.iv_collect, 13);
        sViewsWithIds.put(R.id.tv_collect, 14);
        sViewsWithIds.put(R.id.seed, 15);
        sViewsWithIds.put(R.id.iv_seed, 16);
        sViewsWithIds.put(R.id.rb, 17);
        sViewsWithIds.put(R.id.tv_seed, 18);
        sViewsWithIds.put(R.id.rv_sort, 19);
        sViewsWithIds.put(R.id.film_content, 20);
        sViewsWithIds.put(R.id.film_expand, 21);
        sViewsWithIds.put(R.id.film_putaway, 22);
        sViewsWithIds.put(R.id.film_brief_introduction_line, 23);
        sViewsWithIds.put(R.id.sourceplay, 24);
        sViewsWithIds.put(R.id.rv_sourceplay, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFilmWrapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 = the root in slot 0 plus the 25 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityFilmWrapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RatingBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root is kept here because the parent has no field for it; its tag is then cleared
        // and this binding is recorded on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stays set until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no contained bindings, this object's own flag alone decides the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; with no expressions, no view is written.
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
