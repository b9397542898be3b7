/*
 * Holds typed references to the views of the activity_un_vip layout, along with static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in a ViewDataBinding helper keyed by R.layout.activity_un_vip, and that helper picks the
 * concrete subclass for the layout. The subclass finds the views and fills the final fields
 * through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

/**
 * The fields are public and final, so callers read views straight off the binding instead of
 * calling findViewById, and a field cannot be pointed at another view after construction.
 */
public abstract class ActivityUnVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView topbarBack;

  @NonNull
  public final TextView topbarTitle;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvTejia;

  @NonNull
  public final LinearLayout unVipLl;

  @NonNull
  public final TextView vipCardinfo;

  @NonNull
  public final RelativeLayout vipCouponLl;

  @NonNull
  public final RelativeLayout vipGiftLl;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RecyclerView vipInterests;

  @NonNull
  public final TextView vipNickname;

  @NonNull
  public final RelativeLayout vipNubticketLl;

  @NonNull
  public final RelativeLayout vipPrivilegeLl;

  @NonNull
  public final RelativeLayout vipPrivilegesLl;

  @NonNull
  public final LinearLayout vipToPay;

  /**
   * Views arrive in the same order as the fields are declared. Several arguments share a type,
   * such as the TextViews and RelativeLayouts, so passing two of them in swapped order would still
   * compile but would attach the wrong view to each field.
   */
  protected ActivityUnVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, ImageView topbarBack, TextView topbarTitle, TextView tvActivity,
      TextView tvCoupon, TextView tvTejia, LinearLayout unVipLl, TextView vipCardinfo,
      RelativeLayout vipCouponLl, RelativeLayout vipGiftLl, ImageView vipIcon,
      RecyclerView vipInterests, TextView vipNickname, RelativeLayout vipNubticketLl,
      RelativeLayout vipPrivilegeLl, RelativeLayout vipPrivilegesLl, LinearLayout vipToPay) {
    // The component, root view and local field count go unchanged to ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.topbarBack = topbarBack;
    this.topbarTitle = topbarTitle;
    this.tvActivity = tvActivity;
    this.tvCoupon = tvCoupon;
    this.tvTejia = tvTejia;
    this.unVipLl = unVipLl;
    this.vipCardinfo = vipCardinfo;
    this.vipCouponLl = vipCouponLl;
    this.vipGiftLl = vipGiftLl;
    this.vipIcon = vipIcon;
    this.vipInterests = vipInterests;
    this.vipNickname = vipNickname;
    this.vipNubticketLl = vipNubticketLl;
    this.vipPrivilegeLl = vipPrivilegeLl;
    this.vipPrivilegesLl = vipPrivilegesLl;
    this.vipToPay = vipToPay;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
   * has set one.
   */
  @NonNull
  public static ActivityUnVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root, if given,
   * only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityUnVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnVipBinding>inflateInternal(inflater, R.layout.activity_un_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view has no parent yet.
   */
  @Deprecated
  @NonNull
  public static ActivityUnVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnVipBinding>inflateInternal(inflater, R.layout.activity_un_vip, null, false, component);
  }

  public static ActivityUnVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the helper chooses the binding type from R.layout.activity_un_vip, so
   * the view is expected to be the root of that layout.
   */
  @Deprecated
  public static ActivityUnVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnVipBinding)bind(component, view, R.layout.activity_un_vip);
  }
}
