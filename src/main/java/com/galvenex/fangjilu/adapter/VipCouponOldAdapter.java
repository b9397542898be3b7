/*
 * Binds coupon rows into a BaseQuickAdapter list using a layout with a "¥"-prefixed amount and a
 * Button as the action. convert fills in the texts, makes a RelativeLayout around the arrow toggle
 * the rules panel, and labels the button from getReceiving(). The button either posts QualityEvent
 * and opens MainActivity, or claims the coupon. receiveVoucher shows a loading dialog, enqueues
 * the receiveVoucher call and posts VipCouponEvent when the result has data.
 */
package com.galvenex.fangjilu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class VipCouponOldAdapter extends BaseQuickAdapter<CouponBean.ListDTO, BaseViewHolder> {
    public VipCouponOldAdapter(@Nullable List<CouponBean.ListDTO> data) {
        super(R.layout.adapter_vip_coupon_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CouponBean.ListDTO item) {
        // "¥" is put in front of the amount, and string concatenation makes the whole value text.
        // For example, an amount of 20 displays as "¥20".
        holder.setText(R.id.vip_coupon_amount, "¥" + item.getAmount());
        holder.setText(R.id.vip_coupon_fullAmount, "满" + item.getFullAmount() + "可用");
        holder.setText(R.id.vip_coupon_name, item.getName());

        // -1 in getTime() marks a coupon with no expiry. Unlike the other layout, no space follows
        // "有效期至" before the end date.
        if (item.getTime() == -1) {
            holder.setText(R.id.vip_coupon_time, "永久有效");
        } else {
            holder.setText(R.id.vip_coupon_time, "有效期至" + item.getEndDate());
        }
        holder.setText(R.id.vip_coupon_rules_content, item.getRemark());
        // The click target is the RelativeLayout, while the arrow image inside it,
        // vip_coupon_arrow, is looked up on each click so its icon can be swapped. A tag of true
        // means the rules are collapsed.
        RelativeLayout ivArrow = holder.getView(R.id.vip_coupon_arrow_rl);
        ivArrow.setTag(true);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click after a bind expands: the rules become visible, the arrow points
                // up and the tag turns false. The next click collapses them again.
                if ((boolean) ivArrow.getTag()) {
                    holder.setGone(R.id.vip_coupon_ll_rules, false);
                    ImageView imageView = holder.getView(R.id.vip_coupon_arrow);
                    imageView.setImageResource(R.mipmap.arrow_top);
                    ivArrow.setTag(false);

                } else {
                    holder.setGone(R.id.vip_coupon_ll_rules, true);
                    ImageView imageView = holder.getView(R.id.vip_coupon_arrow);
                    imageView.setImageResource(R.mipmap.arrow_btm);
                    ivArrow.setTag(true);
                }
            }
        });
        if (item.getReceiving()) {
            holder.setText(R.id.vip_coupon_bt, "去使用");
        } else {
            holder.setText(R.id.vip_coupon_bt, "立即领取");
        }
        Button button = holder.getView(R.id.vip_coupon_bt);
        // The action is chosen by comparing the label just set from getReceiving(). "去使用" opens
        // MainActivity, and any other label claims the coupon.
        if (button.getText().equals("去使用")) {
            holder.getView(R.id.vip_coupon_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new QualityEvent());
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    getContext().startActivity(intent);
                }
            });
        } else {
            holder.getView(R.id.vip_coupon_bt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The voucher id comes from the item captured when this row was bound.
                    receiveVoucher(item.getVoucherId());
                }
            });
        }

    }

    /**
     * The loading dialog is shown before the asynchronous request is queued. VipCouponEvent is
     * posted only when result.data is non-null, so other subscribers can react to a successful
     * claim.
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
