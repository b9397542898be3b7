/*
 * Lists search history strings, each with a delete icon whose tap hands the row's current adapter
 * position to the listener stored by setViewClickListener; that listener must be set before any
 * tap.
 */
package com.galvenex.fangjilu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Typed as Topic2Adapter.OnTagClickListener rather than the nested interface below, so callers
     * of setViewClickListener pass that type.
     */
    private Topic2Adapter.OnTagClickListener onTagClickListener;

    public void setViewClickListener(Topic2Adapter.OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public SearchRecordAdapter(List<String> data) {
        super(R.layout.item_search_result, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String record) {
        holder.setText(R.id.tv_content, record);
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagClickListener.onTagClick(holder.getAdapterPosition());
            }
        });

    }
}
