package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ShopRecommendBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopRecommendAdapter extends BaseQuickAdapter<ShopRecommendBean, BaseViewHolder> {

    public ShopRecommendAdapter(@Nullable List<ShopRecommendBean> data) {
        super(R.layout.adapter_shop_recommend_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShopRecommendBean item) {
        // Only items whose banner status is 1 bind an image and title. Other statuses clear both,
        // so a recycled row shows nothing of its previous item.
        if(item.getBannerStatus() == 1){
            {
                Glide.with(getContext()).load(item.getBannerUrl()).into((ImageView) helper.getView(R.id.iv_thumb));
                helper.setText(R.id.tv_name, item.getTitle());
            }
        }else{
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_thumb));
            helper.setText(R.id.tv_name, "");
        }
    }
}
