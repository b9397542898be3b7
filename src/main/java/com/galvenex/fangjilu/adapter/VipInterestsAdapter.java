/*
 * Binds interest items into a list, where each row shows a title, a detail text and an icon loaded
 * by Glide from the item's icon source.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.VipInterestsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VipInterestsAdapter extends BaseQuickAdapter<VipInterestsBean, BaseViewHolder> {
    public VipInterestsAdapter(@Nullable List<VipInterestsBean> data) {
        super(R.layout.adapter_vip_interests_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VipInterestsBean vipInterestsBean) {
        holder.setText(R.id.tv_title, vipInterestsBean.getTitle());
        holder.setText(R.id.tv_detail, vipInterestsBean.getContent());
        ImageView imageView = holder.getView(R.id.icon);
        // The load is tied to the adapter's context. into() cancels any earlier request on this
        // recycled ImageView before starting the new one.
        Glide.with(getContext()).load(vipInterestsBean.getIcon()).into(imageView);
    }
}
