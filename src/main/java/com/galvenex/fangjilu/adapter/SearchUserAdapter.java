/*
 * Binds user search results into rows with the nickname, the personal signature and an avatar
 * loaded through Glide.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.SearchUserBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean.ListBean, BaseViewHolder> {

    public SearchUserAdapter(@Nullable List<SearchUserBean.ListBean> data) {
        super(R.layout.adapter_search_user_item_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SearchUserBean.ListBean listBean) {
        holder.setText(R.id.tv_title, listBean.getNickName());
        holder.setText(R.id.tv_autograph, listBean.getUserAutograph());
        // The avatar gets no rounded-corner transform and no asBitmap call; placeholder_avatar
        // shows until the image arrives, and loading into the same ImageView replaces a recycled
        // row's earlier request.
        Glide.with(getContext()).load(listBean.getAvatarUrl()).placeholder(R.mipmap.placeholder_avatar).into((ImageView) holder.getView(R.id.iv_avatar));
    }
}
