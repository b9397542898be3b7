/*
 * Binds each topic's title into the item_search_topic row layout. BaseQuickAdapter handles row
 * creation and list handling.
 */
package com.galvenex.fangjilu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.models.TopicResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Topic rows of the hot topic list. Only the title is bound.
 */
public class PostTopicAdapter extends BaseQuickAdapter<TopicResponse, BaseViewHolder> {

    public PostTopicAdapter(@Nullable List<TopicResponse> data) {
        super(R.layout.item_search_topic, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TopicResponse topicResponse) {
        // Unlike the chosen-topic tags, the title is shown as is, without a # prefix.
        holder.setText(R.id.tv_name, topicResponse.getTitle());
    }
}
