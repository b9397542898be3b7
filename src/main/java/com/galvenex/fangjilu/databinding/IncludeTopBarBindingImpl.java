/*
 * Concrete top bar binding. setTitle and setMenu store the string, set a dirty bit under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits and copies
 * only the changed strings into the text views. The constructor locates the four views from the
 * inflated root, clears their tags, then marks the binding dirty through invalidateAll so the
 * first pass writes the title. Bit 0x1 tracks the title, 0x2 the menu, and 0x4 is set by
 * invalidateAll.
 */
package com.galvenex.fangjilu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvenex.fangjilu.BR;
import com.galvenex.fangjilu.R;

public class IncludeTopBarBindingImpl extends IncludeTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_back is the one view found by its id, and it lands in slot 1 of the four-slot
        // bindings array the constructor reads.
        sViewsWithIds.put(R.id.rl_back, 1);
    }

    public IncludeTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 rlInclude, 1 rlBack, 2 title, 3 menu; swapping indices would put the
        // wrong view in each field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.menu.setTag(null);
        this.rlInclude.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than ORing them, so pending setter bits are
                // dropped. 0x4 alone still matches the title mask 0x5 but not the menu mask 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a non-String value for a known id fails the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.menu == variableId) {
            setMenu((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the views are updated by the later
        // rebind.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setMenu(@Nullable String Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing here reacts to
        // field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this point sets fresh bits
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String menu = mMenu;

        // After setTitle the bits are 0x1, and after invalidateAll they are 0x4. Either one
        // matches 0x5, so the title view is rewritten, even with a null title.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        // Only after setMenu: a full rebind must not blank a label the caller set on the view.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.menu, menu);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): menu
        flag 2 (0x4L): null
    flag mapping end*/
}
