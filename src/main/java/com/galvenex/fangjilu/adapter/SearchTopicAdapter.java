/*
 * Shows topic search results as rows that hold only the topic title in tv_name.
 */
package com.galvenex.fangjilu.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.TopicSearchBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchTopicAdapter extends BaseQuickAdapter<TopicSearchBean.ListBean,BaseViewHolder> {

    private RequestOptions options;

    public SearchTopicAdapter(@Nullable List<TopicSearchBean.ListBean> data) {
        super(R.layout.item_search_topic, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TopicSearchBean.ListBean listBean) {
        // Each bind sets the title text, so a recycled row never keeps the previous topic's name.
        holder.setText(R.id.tv_name,listBean.getTitle());


    }
}
