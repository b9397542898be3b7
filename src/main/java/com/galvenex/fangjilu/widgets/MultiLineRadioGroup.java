/*
 * Draws a single-choice selector as a two-column grid of text items that never scrolls. The outer
 * view owns the string list and the chosen index, and the inner adapter reads and writes that same
 * index. The chosen item is enabled and every other item disabled. A tap stores the new index,
 * redraws all items and then calls the OnChoseListener, if one is set. setData replaces the list's
 * contents in place and leaves the chosen index unchanged.
 */
package com.galvenex.fangjilu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MultiLineRadioGroup extends RecyclerView {

    private List<String> mList = new ArrayList<>();
    private MultilLineRadioButtonAdapter mAdapter;
    /**
     * Shared with the inner adapter, whose constructor sets it to 0, so the first item starts out
     * chosen.
     */
    private int mChosePosition;
    private OnChoseListener mOnChoseListener;

    public void setOnChoseListener(OnChoseListener onChoseListener) {
        mOnChoseListener = onChoseListener;
    }

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        Log.d("tag", "initView");
        setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter wraps mList itself, so setData works by changing that list's contents rather
        // than giving the adapter a new list.
        setAdapter(mAdapter = new MultilLineRadioButtonAdapter(R.layout.item_radio, mList, 0));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                mAdapter.setChosePosition(position);
                // A full redraw is needed because both the previously chosen item and the new one
                // must update their enabled state.
                mAdapter.notifyDataSetChanged();
                if (mOnChoseListener != null) {
                    mOnChoseListener.onChose(position);
                }
            }
        });
    }

    /**
     * Both branches end with mList holding exactly the items of list. The chosen index is not
     * reset: choosing index 3 and then setting a two-item list leaves no item enabled.
     */
    public void setData(List<String> list) {
        Log.d("tag", "setData");
        if (mList.size() == 0) {
            mList.addAll(list);
        } else {
            mList.clear();
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Always returns false, so the grid never scrolls vertically itself and leaves that to any
        // enclosing scroll container.
        return false;
    }

    /**
     * A non-static inner class, so it can read and write the outer mChosePosition directly.
     */
    class MultilLineRadioButtonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MultilLineRadioButtonAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, int chosePosition) {
            super(layoutResId, data);
            mChosePosition = chosePosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv, item);
            // An item is enabled only when its position equals the chosen index; every other item
            // is disabled.
            helper.getView(R.id.tv).setEnabled(helper.getPosition() == mChosePosition);
        }

        public int getChosePosition() {
            return mChosePosition;
        }

        public void setChosePosition(int chosePosition) {
            mChosePosition = chosePosition;
        }
    }

    public interface OnChoseListener {
        void onChose(int position);
    }
}
