/*
 * Draws second-level shop categories, each row holding an icon loaded by Glide and the category
 * name.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ShopCategoryBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopCategorySecondAdapter extends BaseQuickAdapter<ShopCategoryBean.ListDTO.KidFrontCategorySOsDTO, BaseViewHolder> {

    /**
     * Built on the first bind with only a placeholder and no corner transform, then reused by
     * every later row.
     */
    RequestOptions options;

    public ShopCategorySecondAdapter(@Nullable List<ShopCategoryBean.ListDTO.KidFrontCategorySOsDTO> data) {
        super(R.layout.adapter_shop_category_second_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShopCategoryBean.ListDTO.KidFrontCategorySOsDTO kidFrontCategorySOsDTO) {
        if (options == null) {
            options = new RequestOptions().placeholder(R.mipmap.placeholder_good_bg);
        }
        // Glide shows placeholder_good_bg while the icon loads, and because the request is tied to
        // the ImageView, a recycled row's old request is replaced.
        Glide.with(getContext()).load(kidFrontCategorySOsDTO.getIcon()).apply(options).into((ImageView) holder.getView(R.id.iv_thumb));

        holder.setText(R.id.tv_name, kidFrontCategorySOsDTO.getName());

    }
}
