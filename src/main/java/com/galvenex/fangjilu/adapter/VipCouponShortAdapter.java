/*
 * Binds a short coupon list into a BaseQuickAdapter with the same fields, rules toggle and
 * claim-or-use button as the other coupon adapters. When the list holds exactly six coupons, the
 * last row also shows a link to CouponCenterActivity. convert resets the rules panel to collapsed
 * on each bind, then sets the toggle, the button label and the button action from getReceiving().
 * receiveVoucher shows a loading dialog, enqueues the receiveVoucher request and posts
 * VipCouponEvent when the result carries data.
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
import com.galvenex.fangjilu.ui.CouponCenterActivity;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VipCouponShortAdapter extends BaseQuickAdapter<CouponBean.ListDTO, BaseViewHolder> {

    /**
     * The list passed to super, which may be null. convert reads the size from getData(), the list
     * the rows are bound from.
     */
    private List<CouponBean.ListDTO> data;

    /**
     * The same list is passed to BaseQuickAdapter and kept in the field.
     */
    public VipCouponShortAdapter(@Nullable List<CouponBean.ListDTO> data) {
        super(R.layout.adapter_vip_coupon_short_layout, data);
        this.data = data;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, CouponBean.ListDTO item) {
        // Concatenating with "¥" makes the amount a string. An amount of 50 with a full amount of
        // 200 shows "¥50" and "满200可用" (usable on spends of 200).
        holder.setText(R.id.vip_coupon_amount, "¥" + item.getAmount());
        holder.setText(R.id.vip_coupon_fullAmount, "满" + item.getFullAmount() + "可用");
        holder.setText(R.id.vip_coupon_name, item.getName());

        // A time of -1 shows "永久有效" (permanently valid). Any other value shows "有效期至" (valid
        // until) joined directly to the end date.
        if (item.getTime() == -1) {
            holder.setText(R.id.vip_coupon_time, "永久有效");
        } else {
            holder.setText(R.id.vip_coupon_time, "有效期至" + item.getEndDate());
        }
        holder.setText(R.id.vip_coupon_rules_content, item.getRemark());
        RelativeLayout ivArrow = holder.getView(R.id.vip_coupon_arrow_rl);
        // The tag on the arrow container means collapsed when true. It is reset on every bind, with
        // the rules hidden and the arrow down, so the first click expands the rules.
        ivArrow.setTag(true);
        // Hiding the rules and setting the down arrow here keeps the view in step with the tag
        // reset above, even when a recycled view was left expanded.
        holder.setGone(R.id.vip_coupon_ll_rules, true);
        holder.setImageResource(R.id.vip_coupon_arrow, R.mipmap.arrow_btm);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips three things together: the rules visibility, the arrow icon and
                // the tag. The tag is read back on the next click to decide the direction.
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
        // getReceiving() true labels the button "去使用" (use). False labels it "立即领取" (claim now),
        // and that label later selects the claim action.
        if (item.getReceiving()) {
            holder.setText(R.id.vip_coupon_bt, "去使用");
        } else {
            holder.setText(R.id.vip_coupon_bt, "立即领取");
        }

        // The coupon-center link is handled only when getData() holds exactly six items. For
        // example, with six items the row at position 5 shows the link and rows 0 to 4 hide it.
        // With any other size this block leaves the link's visibility as the layout or a recycled
        // view had it.
        if (getData().size() == 6) {
            if (holder.getAdapterPosition() == getData().size() - 1) {
                // 跳转至领券中心
                holder.setGone(R.id.vip_jump_couponcenter, false);
                holder.getView(R.id.vip_jump_couponcenter).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // QualityEvent is posted before CouponCenterActivity is started with the
                        // adapter's context.
                        EventBus.getDefault().post(new QualityEvent());
                        Intent intent = new Intent(getContext(), CouponCenterActivity.class);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                holder.setGone(R.id.vip_jump_couponcenter, true);
            }
        }
        Button button = holder.getView(R.id.vip_coupon_bt);
        // The label set above decides the listener: "去使用" posts QualityEvent and opens
        // MainActivity, and anything else claims the coupon. Setting a listener on every bind
        // replaces one left on a recycled view.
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
                    receiveVoucher(item.getVoucherId());
                }
            });
        }

    }

    /**
     * The voucher id goes in as the only "voucherId" parameter. The loading dialog is shown before
     * the call is queued, and VipCouponEvent is posted only when result.data is non-null.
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
