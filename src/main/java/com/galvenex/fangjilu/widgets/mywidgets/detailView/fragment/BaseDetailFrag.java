/*
 * Base fragment for the lists inside detail pages. getOnScrollListener returns a new listener each
 * time, and every listener it returns writes the same canTouch field after each scroll of the list
 * it is attached to, for subclasses or the host to read.
 */
package com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list fragments inside detail pages. canTouch is false only while the list sits at
 * its top and the last scroll moved upward.
 */
public class BaseDetailFrag extends Fragment {

    protected boolean canTouch = true;

    protected RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false at the top of the list. There a negative dy, a
                // move toward the start, sets canTouch to false, while dy of zero or more sets it
                // to true. Anywhere below the top it is always true.
                if (!recyclerView.canScrollVertically(-1)) {
                    canTouch = dy >= 0;
                } else {
                    canTouch = true;
                }
            }
        };
    }
}
