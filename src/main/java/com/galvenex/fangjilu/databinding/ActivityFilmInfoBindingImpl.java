/*
 * Binds the film-info screen's view tree: a RelativeLayout root holding a toolbar row, a tab
 * strip, a ViewPager, the film_comment_publish TextView and an included activity_film_wrap layout
 * that is kept as its own binding. The public constructor walks the inflated tree once with
 * mapBindings, filling a nine-slot array that the private constructor unpacks into the parent's
 * typed fields. No variables are bound, and the only observed field is the included binding. Its
 * change notices set a dirty bit, and executeBindings clears the bits and then runs the included
 * binding's pending work.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.BR;
import com.galvenex.fangjilu.R;

public class ActivityFilmInfoBindingImpl extends ActivityFilmInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; setIncludes says the view in slot 0 contains one include, whose
        // binding goes to slot 5 and is inflated from activity_film_wrap.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_film_wrap"},
            new int[] {5},
            new int[] {R.layout.activity_film_wrap});
        // Ids of views with no binding expression, each paired with its slot; these numbers must
        // agree with the casts in the private constructor, e.g. R.id.tabLayout maps to slot 6,
        // which is cast to TabLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.topbar_back, 2);
        sViewsWithIds.put(R.id.topbar_title, 3);
        sViewsWithIds.put(R.id.topbar_more, 4);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.vpMain, 7);
        sViewsWithIds.put(R.id.film_comment_publish, 8);
    }

    public ActivityFilmInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFilmInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: just the included binding, which reaches
        // onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.galvenex.fangjilu.databinding.ActivityFilmWrapBinding) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the tag on the container, then setRootTag records this binding on root so it can
        // be found from the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit tied to no variable; assigning it keeps hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so it also rebinds in full.
        filmWrapContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this object's own flags
        // are clear.
        if (filmWrapContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filmWrapContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilmWrapContent((com.galvenex.fangjilu.databinding.ActivityFilmWrapBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilmWrapContent(ActivityFilmWrapBinding FilmWrapContent, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the include marks bit 0x1; any other field id returns
            // false and asks for no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a bit set by another thread afterwards is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass.
        executeBindingsOn(filmWrapContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filmWrapContent
        flag 1 (0x2L): null
    flag mapping end*/
}
