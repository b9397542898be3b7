/*
 * Draws shop filter options whose background drawable and text color follow each item's checked
 * flag: shape_shop_filter_checked with #ff22948c text when checked, shape_shop_filter_uncheck with
 * #ff333333 text otherwise.
 */
package com.galvenex.fangjilu.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ShopFilterBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopFilterAdapter extends BaseQuickAdapter<ShopFilterBean.ItemsDTO, BaseViewHolder> {

    public ShopFilterAdapter(@Nullable List<ShopFilterBean.ItemsDTO> data) {
        super(R.layout.adapter_shop_filter_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShopFilterBean.ItemsDTO itemsDTO) {
        holder.setText(R.id.tv_name,itemsDTO.getName());
        RelativeLayout rl = holder.getView(R.id.shop_filter_rl);
        // Setting both the background and the color in each branch keeps recycled rows from
        // carrying another item's state; the checked flags live in the data and change only
        // through the caller.
        if (itemsDTO.getChecked()) {
            rl.setBackgroundResource(R.drawable.shape_shop_filter_checked);
            holder.setTextColor(R.id.tv_name,Color.parseColor("#ff22948c"));
        } else {
            rl.setBackgroundResource(R.drawable.shape_shop_filter_uncheck);
            holder.setTextColor(R.id.tv_name,Color.parseColor("#ff333333"));
        }
    }
}
