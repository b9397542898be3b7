/*
 * Exposes the fourteen views with ids in the activity_vip_pay layout as final public fields, which
 * the subclass constructor fills once. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_vip_pay, and the bind overloads wrap a
 * view that is already inflated. The variants without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so callers get an instance
 * only through these factories.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivityVipPayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAgreement;

    @NonNull
    public final ImageView payAliCheck;

    @NonNull
    public final ImageView payWechatCheck;

    @NonNull
    public final TextView vipAgreement;

    @NonNull
    public final RelativeLayout vipAgreementRl;

    @NonNull
    public final TextView vipCardinfo;

    @NonNull
    public final TextView vipConfirmPay;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final TextView vipNickname;

    @NonNull
    public final RelativeLayout vipPayAlipay;

    @NonNull
    public final RelativeLayout vipPayWechatpay;

    @NonNull
    public final RecyclerView vipPlans;

    @NonNull
    public final TextView vipPrePrice;

    @NonNull
    public final TextView vipPrice;

    /**
     * Takes the views in alphabetical field order, not layout order, and the subclass must pass
     * its array slots in exactly this order or the fields point at the wrong views; the subclass
     * passes 0 for _localFieldCount.
     */
    protected ActivityVipPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAgreement, ImageView payAliCheck, ImageView payWechatCheck,
        TextView vipAgreement, RelativeLayout vipAgreementRl, TextView vipCardinfo,
        TextView vipConfirmPay, ImageView vipIcon, TextView vipNickname,
        RelativeLayout vipPayAlipay, RelativeLayout vipPayWechatpay, RecyclerView vipPlans,
        TextView vipPrePrice, TextView vipPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAgreement = ivAgreement;
        this.payAliCheck = payAliCheck;
        this.payWechatCheck = payWechatCheck;
        this.vipAgreement = vipAgreement;
        this.vipAgreementRl = vipAgreementRl;
        this.vipCardinfo = vipCardinfo;
        this.vipConfirmPay = vipConfirmPay;
        this.vipIcon = vipIcon;
        this.vipNickname = vipNickname;
        this.vipPayAlipay = vipPayAlipay;
        this.vipPayWechatpay = vipPayWechatpay;
        this.vipPlans = vipPlans;
        this.vipPrePrice = vipPrePrice;
        this.vipPrice = vipPrice;
    }

    /**
     * Inflates with the default component: attachToRoot true adds the layout to root, while false
     * only uses root to resolve layout params.
     */
    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVipPayBinding>inflateInternal(inflater, R.layout.activity_vip_pay, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and layout params from a parent
     * are not applied.
     */
    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityVipPayBinding>inflateInternal(inflater, R.layout.activity_vip_pay, null, false, component);
    }

    /**
     * Wraps a view that is already the root of an inflated activity_vip_pay layout instead of
     * inflating a new one.
     */
    public static ActivityVipPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_vip_pay layout for the result to have this
        // type.
        return (ActivityVipPayBinding)bind(component, view, R.layout.activity_vip_pay);
    }
}
