/*
 * Binds membership plan rows. convert shows the duration text, the price, the original price
 * struck through, and a recommend badge driven by getIsBest(). It also picks a selected or
 * unselected background and color from getChecked(). Selection is read only from each item, so
 * changing the checked plan means updating the items and rebinding.
 */
package com.galvenex.fangjilu.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.VipPlans;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VipPlansAdapter extends BaseQuickAdapter<VipPlans, BaseViewHolder> {
    private String yearType;

    public VipPlansAdapter(@Nullable List<VipPlans> data) {
        super(R.layout.adapter_vip_plans_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VipPlans vipPlans) {
        // Duration types 1, 2 and 3 map to 天 (day), 月 (month) and 年 (year). Any other value leaves
        // yearType as the last row bound set it, because the field is shared by all rows.
        if (vipPlans.getDurationType() == 1) {
            yearType = "天";
        } else if (vipPlans.getDurationType() == 2) {
            yearType = "月";
        } else if (vipPlans.getDurationType() == 3) {
            yearType = "年";
        }
        holder.setText(R.id.vip_plans_duration, vipPlans.getDurationStr());
        // Concatenating with "" makes the price a String, so the CharSequence overload of setText
        // is used.
        holder.setText(R.id.vip_plans_price, vipPlans.getPrice() + "");
        holder.setText(R.id.vip_plans_price_pre, "￥" + vipPlans.getOrgPrice());

        TextView tvPre = holder.getView(R.id.vip_plans_price_pre);
        // The strike-through flag goes on the TextView's Paint, so the original price is drawn
        // crossed out on every bind.
        tvPre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // isBest 0 hides the badge with setVisible, which keeps its space, and 1 shows it. Other
        // values leave the badge as the recycled view had it.
        if (vipPlans.getIsBest() == 0) {
            holder.setVisible(R.id.vip_plans_recommend, false);
        } else if (vipPlans.getIsBest() == 1) {
            holder.setVisible(R.id.vip_plans_recommend, true);
        }

        // Both branches set the background and the original-price color, so a recycled row never
        // keeps the other state.
        if (vipPlans.getChecked()) {
            LinearLayout linearLayout = holder.getView(R.id.vip_pay_first);
            linearLayout.setBackgroundResource(R.drawable.shape_vip_pay_select);
            holder.setTextColor(R.id.vip_plans_price_pre, Color.parseColor("#ff22948c"));
        }else {
            LinearLayout linearLayout = holder.getView(R.id.vip_pay_first);
            linearLayout.setBackgroundResource(R.drawable.shape_vip_pay_unselect);
            holder.setTextColor(R.id.vip_plans_price_pre,Color.parseColor("#ffa6a5a5"));
        }




    }
}
