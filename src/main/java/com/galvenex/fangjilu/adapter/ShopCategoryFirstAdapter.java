/*
 * Draws the first-level shop category list, where the bean's checked flag picks the row style: a
 * white background with #ff22948c text when checked, a #fff8f8f8 background with #ff464646 text
 * otherwise.
 */
package com.galvenex.fangjilu.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ShopCategoryBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopCategoryFirstAdapter extends BaseQuickAdapter<ShopCategoryBean.ListDTO, BaseViewHolder> {

    public ShopCategoryFirstAdapter(@Nullable List<ShopCategoryBean.ListDTO> data) {
        super(R.layout.adapter_shop_category_fitst_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShopCategoryBean.ListDTO categoryBean) {

        holder.setText(R.id.shap_category_first_name,categoryBean.getName());

        // Both branches set both colors, so a recycled row never keeps the previous row's style;
        // the selected row changes only after the caller updates the flags and notifies the
        // adapter.
        if (categoryBean.getChecked()) {
            RelativeLayout rl = holder.getView(R.id.shap_category_first_rl);
            rl.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.setTextColor(R.id.shap_category_first_name, Color.parseColor("#ff22948c"));
        } else {
            RelativeLayout rl = holder.getView(R.id.shap_category_first_rl);
            rl.setBackgroundColor(Color.parseColor("#fff8f8f8"));
            holder.setTextColor(R.id.shap_category_first_name, Color.parseColor("#ff464646"));

        }
    }
}
