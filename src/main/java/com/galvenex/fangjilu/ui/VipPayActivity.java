/*
 * Screen for buying a VIP membership plan. It shows the logged-in user's avatar, nickname and
 * membership state from the cached login JSON, loads plans from the server into a horizontal list,
 * and lets the user pick a plan and a payment channel. Plan taps and the server load both keep the
 * checked flags, the displayed prices and checkNum in step, and vipPay later reads checkNum, the
 * shown price and type. Payment is only requested once the agreement tag is true. The server reply
 * then either counts as already paid or starts an Alipay or WeChat payment.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.VipPlansAdapter;
import com.galvenex.fangjilu.bean.VipPayBean;
import com.galvenex.fangjilu.bean.VipPlans;
import com.galvenex.fangjilu.databinding.ActivityVipPayBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.models.PayResult;
import com.galvenex.fangjilu.pay.AliPayUtil;
import com.galvenex.fangjilu.pay.WXPayUtil;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class VipPayActivity extends BaseActivity implements View.OnClickListener {

    ActivityVipPayBinding binding;
    /**
     * Index into plansList of the chosen plan; it stays 0 until a plan is flagged best by the
     * server or tapped.
     */
    private int checkNum;
    /**
     * The adapter is built on this same list, which is refilled in place and never replaced, so
     * notifyDataSetChanged picks up new data.
     */
    private List<VipPlans> plansList = new ArrayList<>();
    private VipPlansAdapter vipPlansAdapter;
    private String vipExpTime;
    private String avatarUrl;
    private String nickName;
    /**
     * Payment channel sent to the server: "1" for Alipay, the default set in onCreate, and "0" for
     * WeChat.
     */
    private String type;
    private VipPlans data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = "1";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_pay);
        getVipInfo();
        // The tag holds whether the agreement is accepted; seeding it with false lets the Boolean
        // casts in onClick and clickAgreement unbox without meeting a null.
        binding.ivAgreement.setTag(false);
        binding.vipPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Login details are cached as JSON; when none are stored, avatar and nickname stay as laid
        // out and the card keeps the default text set just below.
        String loginInfo = SPFUtil.getStringValue("loginInfo");
        binding.vipCardinfo.setText("当前尚未开通会员");
        if (!TextUtils.isEmpty(loginInfo)) {
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loginInfo, LoginResponse.class);
            if (loginResponse != null) {
                Glide.with(this)
                        .load(loginResponse.getAvatarUrl())
                        .error(R.mipmap.placeholder_avatar)
                        .placeholder(R.mipmap.placeholder_avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(binding.vipIcon);
                binding.vipNickname.setText(loginResponse.getNickName());
                // Status mapping: null leaves the default text; 0 with an expiry time means
                // expired; 1 shows the expiry time followed by 过期; anything else, such as 0
                // without a time, reads as not yet opened.
                if (loginResponse.getIsVip() != null) {
                    if (loginResponse.getIsVip() == 0 && loginResponse.getVipExpTime() != null) {
                        binding.vipCardinfo.setText("会员已过期");
                    } else if (loginResponse.getIsVip() == 1) {
                        binding.vipCardinfo.setText(loginResponse.getVipExpTime() + "过期");
                    } else {
                        binding.vipCardinfo.setText("当前尚未开通会员");
                    }
                }
            }
        }

        vipPlansAdapter = new VipPlansAdapter(plansList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.vipPlans.setLayoutManager(linearLayoutManager);
        binding.vipPlans.setAdapter(vipPlansAdapter);
        vipPlansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Single selection: the tapped plan is checked and every other one cleared, then
                // the whole list is redrawn so the old check mark disappears.
                plansList.get(position).setChecked(true);
                for (int i = 0; i < plansList.size(); i++) {
                    if (i != position) {
                        plansList.get(i).setChecked(false);
                    }
                }
                vipPlansAdapter.notifyDataSetChanged();
                // vipPay sends this vipPrice text as the amount, so it has to be updated together
                // with checkNum to stay consistent with the chosen plan.
                binding.vipPrePrice.setText(plansList.get(position).getOrgPrice() + "");
                binding.vipPrice.setText(plansList.get(position).getPrice() + "");
                checkNum = position;
            }
        });
        binding.vipPayAlipay.setOnClickListener(this);
        binding.vipPayWechatpay.setOnClickListener(this);
        binding.vipAgreementRl.setOnClickListener(this);
        binding.vipConfirmPay.setOnClickListener(this);

        // The span runs from index 7 to 13, which covers 《会员协议》 with its brackets: the consent
        // phrase before it is seven characters long, and 13 is the full text length.
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("我已阅读并同意《会员协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.TRANSPARENT); //设置高亮色透明 -- 消除点击的背景色
                }
                // Opens the agreement in the in-app web view, which receives its page through the
                // title and url extras.
                Intent intent = new Intent(VipPayActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "会员协议");
                intent.putExtra("url", "https://app.vendor.example/protocol/#/pages/vip/vip");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        spanStr.setSpan(clickableSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        binding.vipAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.vipAgreement.setText(spanStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_pay_alipay:
                binding.payAliCheck.setImageResource(R.mipmap.pay_checked);
                binding.payWechatCheck.setImageResource(R.mipmap.pay_uncheck);
                type = "1";
                break;
            case R.id.vip_pay_wechatpay:
                binding.payAliCheck.setImageResource(R.mipmap.pay_uncheck);
                binding.payWechatCheck.setImageResource(R.mipmap.pay_checked);
                type = "0";
                break;
            case R.id.vip_agreement_rl:
                clickAgreement();
                break;
            case R.id.vip_confirm_pay:
                // Confirming is blocked until clickAgreement has set the tag to true; until then
                // the toast asks the user to read and accept the agreement.
                if (!((Boolean) binding.ivAgreement.getTag())) {
                    ToastUtil.showMsg("请阅读并同意会员协议内容");
                } else {
                    vipPay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Flips the accepted state, keeping the check icon's visibility and the tag in step, since the
     * tag is what the confirm button reads.
     */
    public void clickAgreement() {
        if ((Boolean) binding.ivAgreement.getTag()) {
            binding.ivAgreement.setVisibility(View.GONE);
            binding.ivAgreement.setTag(false);
        } else {
            binding.ivAgreement.setVisibility(View.VISIBLE);
            binding.ivAgreement.setTag(true);
        }
    }

    public void getVipInfo() {
        // Loads the plans and preselects the one whose isBest is 1: it is checked, its prices are
        // shown and its index is stored, while other plans are unchecked. A null data list leaves
        // the current plans untouched.
        HttpManager.getInstance().SERVICE.queryVipPlans().enqueue(new RequestCallback<HttpResult<List<VipPlans>>>() {
            @Override
            public void onSuccess(HttpResult<List<VipPlans>> result) {
                if (result.data != null) {
                    plansList.clear();
                    plansList.addAll(result.data);
                    for (int i = 0; i < plansList.size(); i++) {
                        if (plansList.get(i).getIsBest() == 1) {
                            plansList.get(i).setChecked(true);
                            binding.vipPrePrice.setText(plansList.get(i).getOrgPrice() + "");
                            binding.vipPrice.setText(plansList.get(i).getPrice() + "");
                            checkNum = i;
                        } else {
                            plansList.get(i).setChecked(false);
                        }
                    }
                    vipPlansAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends the chosen plan's itemId, the displayed price as amount and the channel held in type.
     * For example, after tapping the third plan with WeChat selected, itemId comes from
     * plansList.get(2) and payChannel is "0".
     */
    public void vipPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", binding.vipPrice.getText());
        params.put("itemId", plansList.get(checkNum).getItemId());
        params.put("payChannel", type);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.vipPay(params).enqueue(new RequestCallback<HttpResult<VipPayBean>>() {
            @Override
            public void onSuccess(HttpResult<VipPayBean> result) {
                // A reply without data does nothing. In each channel, a missing payment payload is
                // taken as the order being already paid: success toast, open VipActivity, close
                // this screen.
                if (result.data != null) {
                    if (type.equals("1")) {
                        if (result.data.getJhOrderPayZfbSO() == null) {
                            ToastUtil.showMsg("支付成功");
                            Intent intent = new Intent(VipPayActivity.this, VipActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Alipay path: the signed order string rsaPay is handed to AliPayUtil,
                            // and the listener acts on the result status it delivers.
                            AliPayUtil aliPayUtil = new AliPayUtil(VipPayActivity.this, result.data.getJhOrderPayZfbSO().getRsaPay());
                            aliPayUtil.setAliPayResultListener(new AliPayUtil.AliPayResultListener() {
                                @Override
                                public void payFinishListener(Message msg) {
                                    // msg.obj is cast to a string map for PayResult; a wrong type,
                                    // or a null status that makes the string switch throw, lands
                                    // in the catch and is only logged.
                                    try {
                                        @SuppressWarnings("unchecked")
                                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                                        String resultStatus = payResult.getResultStatus();

                                        switch (resultStatus) {
                                            // Only "9000" counts as paid and moves on to
                                            // VipActivity; "6001" shows the user-cancelled message
                                            // and keeps this screen open for another try; any
                                            // other status shows the failure message.
                                            case "9000":
                                                ToastUtil.showMsg("支付成功");
                                                Intent intent = new Intent(VipPayActivity.this, VipActivity.class);
                                                startActivity(intent);
                                                finish();
                                                break;
                                            case "6001":
                                                ToastUtil.showMsg("用户取消");
                                                break;
                                            default:
                                                ToastUtil.showMsg("支付失败");
                                                break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            aliPayUtil.pay();
                        }
                    } else {
                        if (result.data.getJhOrderPayWxSO() == null) {
                            ToastUtil.showMsg("支付成功");
                            Intent intent = new Intent(VipPayActivity.this, VipActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // WeChat path: the order object is serialised back to JSON for
                            // WXPayUtil, and this callback does not navigate afterwards.
                            Gson gson = new Gson();
                            WXPayUtil wxPayUtil = new WXPayUtil(VipPayActivity.this, gson.toJson(result.data.getJhOrderPayWxSO()));
                            wxPayUtil.pay();
                        }
                    }
                }
            }
        });
    }
}
