/*
 * Binds coupon records from a coupons response into rows showing name, validity, a price with a
 * yuan sign, the minimum spend and the rules text, with a collapsible rules panel. Unlike rows
 * that carry a claim step, every row's action button here does the same thing: it posts a
 * QualityEvent and opens MainActivity.
 */
package com.galvenex.fangjilu.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class CouponNewAdapter extends BaseQuickAdapter<CouponsResponse.CouponBean, BaseViewHolder> {

    public CouponNewAdapter(@Nullable List<CouponsResponse.CouponBean> data) {
        super(R.layout.adapter_coupon_new_layout, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CouponsResponse.CouponBean listDTO) {
        baseViewHolder.setText(R.id.tv_card_name,listDTO.name);
        // An empty or null endDate counts as permanent validity; any other value is shown after
        // the valid-until prefix.
        baseViewHolder.setText(R.id.tv_valid_period,TextUtils.isEmpty(listDTO.endDate)?"永久有效":"有效期至 "+listDTO.endDate);
        baseViewHolder.setText(R.id.tv_amount,"¥"+listDTO.amount);
        baseViewHolder.setText(R.id.tv_full_amount,"满"+listDTO.fullAmount+"可用");
        baseViewHolder.setText(R.id.tv_rules_content,listDTO.remark);
        RelativeLayout ivArrow = baseViewHolder.getView(R.id.vip_coupon_arrow_rl);

        // The clickable area is the arrow's parent layout, and its tag holds the expand state. The
        // tag is reset to true on each bind, so the next tap shows the rules panel and turns the
        // inner arrow image up, and the tap after that hides the panel again.
        ivArrow.setTag(true);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((boolean)ivArrow.getTag()){
                    baseViewHolder.setGone(R.id.vip_coupon_ll_rules,false);
                    ((ImageView)baseViewHolder.getView(R.id.vip_coupon_arrow)).setImageResource(R.mipmap.arrow_top);
                    ivArrow.setTag(false);
                }else {
                    baseViewHolder.setGone(R.id.vip_coupon_ll_rules,true);
                    ((ImageView)baseViewHolder.getView(R.id.vip_coupon_arrow)).setImageResource(R.mipmap.arrow_btm);
                    ivArrow.setTag(true);
                }
            }
        });



        // The same action is bound whatever the coupon's state, so no field of the item changes
        // what the button does.
        baseViewHolder.getView(R.id.tv_go_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new QualityEvent());
                Intent intent = new Intent(getContext(), MainActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
}
