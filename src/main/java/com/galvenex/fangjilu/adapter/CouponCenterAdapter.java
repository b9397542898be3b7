/*
 * Binds coupon items into rows of a quick-adapter list, showing name, validity, amount, minimum
 * spend and rules text, with a rules panel that opens and closes on tapping the arrow. Each row's
 * action button depends on whether the coupon is already received. A received coupon's button
 * posts a QualityEvent and opens MainActivity. Any other coupon's button calls receiveVoucher,
 * which asks the server for the voucher and posts a VipCouponEvent when the reply carries data.
 * The expand state between taps is kept only in the arrow view's tag.
 */
package com.galvenex.fangjilu.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.CouponBean;
import com.galvenex.fangjilu.event.QualityEvent;
import com.galvenex.fangjilu.event.VipCouponEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponBean.ListDTO, BaseViewHolder> {


    /**
     * Every row inflates adapter_coupon_layout, so every view id looked up in convert has to exist
     * in that layout.
     */
    public CouponCenterAdapter(@Nullable List<CouponBean.ListDTO> data) {
        super(R.layout.adapter_coupon_layout, data);

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CouponBean.ListDTO listDTO) {
        baseViewHolder.setText(R.id.tv_card_name,listDTO.getName());
        // A time of -1 marks a coupon without expiry and shows the permanent-validity text; any
        // other value shows the valid-until prefix followed by the end date.
        baseViewHolder.setText(R.id.tv_valid_period,listDTO.getTime()==-1?"永久有效":"有效期至 "+listDTO.getEndDate());
        baseViewHolder.setText(R.id.tv_amount,""+listDTO.getAmount());
        baseViewHolder.setText(R.id.tv_full_amount,"满"+listDTO.getFullAmount()+"可用");
        baseViewHolder.setText(R.id.tv_rules_content,listDTO.getRemark());

        ImageView ivArrow = baseViewHolder.getView(R.id.iv_arrow);
        // A coupon already received gets the use label and any other gets the claim-now label; the
        // check further down reads this label back to pick the click action.
        if (listDTO.getReceiving()){
            baseViewHolder.setText(R.id.tv_go_use,"去使用");

        }else {
            baseViewHolder.setText(R.id.tv_go_use,"立即领取");
        }
        // The tag is reset to true on every bind, so the first tap after a bind, on a new or a
        // recycled row, always takes the expand branch.
        ivArrow.setTag(true);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag true means expand: the rules panel is shown, the bottom round image is
                // hidden and the arrow points up, then the tag flips so the next tap collapses
                // everything again.
                if ((boolean)ivArrow.getTag()){
                    baseViewHolder.setGone(R.id.ll_rules,false);
                    baseViewHolder.setGone(R.id.iv_btm_round,true);
                    ivArrow.setImageResource(R.mipmap.arrow_top);
                    ivArrow.setTag(false);
                }else {
                    baseViewHolder.setGone(R.id.ll_rules,true);
                    baseViewHolder.setGone(R.id.iv_btm_round,false);
                    ivArrow.setImageResource(R.mipmap.arrow_btm);
                    ivArrow.setTag(true);
                }
            }
        });

        // Compares against the label set above, so the branch follows getReceiving(): true leads
        // to the use action, false to claiming the voucher.
        if (((TextView)baseViewHolder.getView(R.id.tv_go_use)).getText().equals("去使用")){
            baseViewHolder.getView(R.id.tv_go_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new QualityEvent());
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    getContext().startActivity(intent);
                }
            });
        }else {
            baseViewHolder.getView(R.id.tv_go_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receiveVoucher(listDTO.getVoucherId());
                }
            });
        }
    }

    /**
     * Sends the voucher id as the only request parameter and opens the loading dialog before the
     * call is queued; a VipCouponEvent is posted only when the success reply has non-null data, so
     * a reply without data changes nothing here.
     */
    private void receiveVoucher(String voucherId){
        Map<String, Object> params = new HashMap<>();
        params.put("voucherId", voucherId);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.receiveVoucher(params).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if(httpResult.data != null){
                    EventBus.getDefault().post(new VipCouponEvent());

                }
            }
        });
    }
}
