/*
 * Shows a post's images as a list through BaseQuickAdapter, which inflates
 * post_detail_img_adapter_layout per item; convert loads that item's image into the row with
 * Glide.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.models.PostListResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PostDetialImgAdapter extends BaseQuickAdapter<PostListResponse.ListBean.PostImgListBean, BaseViewHolder> {
    public PostDetialImgAdapter(@Nullable List<PostListResponse.ListBean.PostImgListBean> data) {
        super(R.layout.post_detail_img_adapter_layout, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PostListResponse.ListBean.PostImgListBean item) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // No placeholder or transform is applied. Glide cancels any earlier load into the same
        // recycled ImageView before starting this one.
        Glide.with(getContext()).load(item.getImg()).into(imageView);
    }
}
