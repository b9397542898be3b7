/*
 * A NestedScrollView that passes each change of scroll position, new and old offsets unchanged, to
 * one optional listener. The parent's onScrollChanged runs first. Callers register the listener
 * with setOnScrollListener. Until a listener is set, or after null is passed, only the parent
 * handles the change.
 */
package com.galvenex.fangjilu.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {
    public MyScrollView(@NonNull Context context) {
        super(context);
    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * @param scrollX  变化后的X值
     * @param scrollY  变化后的Y值
     * @param oldScrollX 变化前的X值
     * @param oldScrollY 变化前的Y值
     */
    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The parent implementation runs before the listener is told about the change.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if(onScrollListener!=null){
            onScrollListener.onScroll(scrollX,scrollY,oldScrollX,oldScrollY);
        }
    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    public void setOnScrollListener(OnScrollListener listener){
        this.onScrollListener=listener;
    }



}
