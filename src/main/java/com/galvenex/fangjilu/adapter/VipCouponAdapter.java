/*
 * Binds coupon rows into a BaseQuickAdapter list. convert fills in the name, validity, amount,
 * spending threshold and remark, wires an arrow that shows or hides the rules panel, and gives the
 * action button one of two actions. The button either opens MainActivity or claims the coupon. A
 * claim goes through receiveVoucher, which shows a loading dialog, enqueues the receiveVoucher
 * request and posts VipCouponEvent on the default EventBus when the response carries data.
 */
package com.galvenex.fangjilu.adapter;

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

public class VipCouponAdapter extends BaseQuickAdapter<CouponBean.ListDTO, BaseViewHolder> {
    public VipCouponAdapter(@Nullable List<CouponBean.ListDTO> data) {
        super(R.layout.adapter_coupon_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CouponBean.ListDTO item) {
        baseViewHolder.setText(R.id.tv_card_name, item.getName());
        // A time of -1 means the coupon never expires and shows "永久有效" (permanently valid). Any
        // other value shows "有效期至 " (valid until) followed by getEndDate().
        baseViewHolder.setText(R.id.tv_valid_period, item.getTime() == -1 ? "永久有效" : "有效期至 " + item.getEndDate());
        // Concatenating with "" turns the amount into a String, so the CharSequence overload of
        // setText is the one called.
        baseViewHolder.setText(R.id.tv_amount, item.getAmount() + "");
        baseViewHolder.setText(R.id.tv_full_amount, "满" + item.getFullAmount() + "可用");
        baseViewHolder.setText(R.id.tv_rules_content, item.getRemark());
        final ImageView ivArrow = baseViewHolder.getView(R.id.iv_arrow);
        // getReceiving() picks the label: true gives "去使用" (use) and false gives "立即领取" (claim
        // now). The click handler below is chosen by reading this label back.
        if (item.getReceiving()) {
            baseViewHolder.setText(R.id.tv_go_use, "去使用");
        } else {
            baseViewHolder.setText(R.id.tv_go_use, "立即领取");
        }
        // A tag of true means the next click expands the rules. The tag is set to true on every
        // bind.
        ivArrow.setTag(true);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding shows ll_rules, hides iv_btm_round, points the arrow up and stores
                // false. The else branch reverses all four steps.
                if ((boolean) ivArrow.getTag()) {
                    baseViewHolder.setGone(R.id.ll_rules, false);
                    baseViewHolder.setGone(R.id.iv_btm_round, true);
                    ivArrow.setImageResource(R.mipmap.arrow_top);
                    ivArrow.setTag(false);
                } else {
                    baseViewHolder.setGone(R.id.ll_rules, true);
                    baseViewHolder.setGone(R.id.iv_btm_round, false);
                    ivArrow.setImageResource(R.mipmap.arrow_btm);
                    ivArrow.setTag(true);
                }
            }
        });
        TextView tvGo = baseViewHolder.getView(R.id.tv_go_use);
        // The button's text was set just above from getReceiving(), so comparing it keeps the
        // label and the action matched. A new listener is set on every bind, which replaces the
        // one left on a recycled view.
        if (tvGo.getText().equals("去使用")) {
            baseViewHolder.getView(R.id.tv_go_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // QualityEvent is posted first, then MainActivity is started with the
                    // adapter's context.
                    EventBus.getDefault().post(new QualityEvent());
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    getContext().startActivity(intent);
                }
            });
        } else {
            baseViewHolder.getView(R.id.tv_go_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is captured at bind time, so the claim is sent with the voucher id of
                    // the coupon this row was bound to.
                    receiveVoucher(item.getVoucherId());
                }
            });
        }


    }

    /**
     * Sends voucherId as the only request parameter. onSuccess posts VipCouponEvent only when
     * result.data is non-null, so a response without data posts no event.
     */
    private void receiveVoucher(String voucherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("voucherId", voucherId);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.receiveVoucher(params).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.data != null) {
                    EventBus.getDefault().post(new VipCouponEvent());

                }
            }
        });
    }
}
