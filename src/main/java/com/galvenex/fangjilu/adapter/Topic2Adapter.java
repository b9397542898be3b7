/*
 * Binds each topic string into item_topic_tag and forwards taps on its delete mark to one listener
 * by position. The adapter never removes the item itself, so the listener decides what happens at
 * that position.
 */
package com.galvenex.fangjilu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The chosen topics as a row of tags. Tapping a tag's delete mark reports its adapter position.
 */
public class Topic2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnTagClickListener onTagClickListener;

    public void setViewClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public Topic2Adapter(List<String> data) {
        super(R.layout.item_topic_tag, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String topic) {
        // Only the shown text is prefixed, so "news" displays as "#news" while the list keeps the
        // bare string.
        holder.setText(R.id.tv_name, "#" + topic);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be set through
                // setViewClickListener before any delete mark can be tapped. The position is read
                // at tap time, not bind time.
                onTagClickListener.onTagClick(holder.getAdapterPosition());
            }
        });
    }
}
