/*
 * Adds spacing around RecyclerView items arranged by adapter position modulo 3. Every item gets
 * space on the left and bottom. Only the middle column also gets space on the right.
 */
package com.galvenex.fangjilu.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;
        // A view with no adapter position (-1) gives -1 % 3 == -1, so no branch runs and only the
        // left and bottom space set above apply.
        if (parent.getChildAdapterPosition(view) % 3 == 0) { //最左边
            outRect.right = 0;
            outRect.left = space;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) { //第二个
            outRect.left = space;
            outRect.right = space;
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) { //最右边
            outRect.right = 0;
            outRect.left = space;
        }
    }

}
