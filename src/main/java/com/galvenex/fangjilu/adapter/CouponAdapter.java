/*
 * Binds coupon cards: name, validity text, amount, the threshold for use and the rules text. Each
 * bind shows the rules collapsed, and the arrow's tag records whether the next tap should open or
 * close them. The "go use" button posts a QualityEvent on the default EventBus and then starts
 * MainActivity.
 */
package com.galvenex.fangjilu.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.event.QualityEvent;
import com.galvenex.fangjilu.models.CouponsResponse;
import com.galvenex.fangjilu.ui.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CouponAdapter extends BaseQuickAdapter<CouponsResponse.CouponBean, BaseViewHolder> {
    public CouponAdapter(@Nullable List<CouponsResponse.CouponBean> data) {
        super(R.layout.adapter_coupon_layout, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, CouponsResponse.CouponBean item) {
        holder.setText(R.id.tv_card_name, item.name);
        // A null or empty endDate shows "永久有效"; otherwise the date follows "有效期至 ".
        holder.setText(R.id.tv_valid_period, TextUtils.isEmpty(item.endDate)?"永久有效":"有效期至 " + item.endDate);
        holder.setText(R.id.tv_amount, item.amount);
        // For example, a fullAmount of 100 shows "满100可用".
        holder.setText(R.id.tv_full_amount, "满" + item.fullAmount + "可用");
        holder.setText(R.id.tv_rules_content, item.remark);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        // Tag true means the rules are hidden and the next tap expands them. It is reset to true
        // on every bind, with the rules, round piece and arrow shown collapsed.
        ivArrow.setTag(true);
        holder.setGone(R.id.ll_rules, true);
        holder.setGone(R.id.iv_btm_round, false);
        ivArrow.setImageResource(R.mipmap.arrow_btm);
        // The tap reads the tag rather than a field, so each row keeps its own state; true shows
        // the rules and the up arrow, hides the round piece and sets the tag to false, and false
        // does the reverse.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if((boolean) ivArrow.getTag()){
                    holder.setGone(R.id.ll_rules, false);
                    holder.setGone(R.id.iv_btm_round, true);
                    ivArrow.setImageResource(R.mipmap.arrow_top);
                    ivArrow.setTag(false);
                }else{
                    holder.setGone(R.id.ll_rules, true);
                    holder.setGone(R.id.iv_btm_round, false);
                    ivArrow.setImageResource(R.mipmap.arrow_btm);
                    ivArrow.setTag(true);
                }
            }
        });
        holder.getView(R.id.tv_go_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before MainActivity is started from the adapter's context.
                EventBus.getDefault().post(new QualityEvent());
                Intent intent = new Intent(getContext(), MainActivity.class);
                getContext().startActivity(intent);
            }
        });

    }

}
