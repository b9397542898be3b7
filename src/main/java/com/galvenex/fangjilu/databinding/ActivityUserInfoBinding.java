/*
 * Holds typed references to the views of the activity_user_info layout: an app bar with a banner
 * and counter rows, a toolbar, and a TabLayout above a ViewPager. It also provides static
 * factories that inflate that layout or attach to an existing view of it. Each factory ends in a
 * ViewDataBinding helper keyed by R.layout.activity_user_info, and that helper creates the
 * concrete subclass, which finds the views and passes them to the protected constructor. Overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;

/**
 * The public final fields give direct, fixed access to each view with no findViewById call and no
 * reassignment after construction.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintBanner;

  /**
   * The CoordinatorLayout that wraps the screen; the concrete subclass fills this field with the
   * layout's root view.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llJudge;

  @NonNull
  public final LinearLayout llSample;

  @NonNull
  public final LinearLayout llTwitte;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Despite its prefix, this field is a LinearLayout, not a RelativeLayout, so code that casts it
   * or sets layout parameters on it must use LinearLayout types.
   */
  @NonNull
  public final LinearLayout rlGoData;

  /**
   * The TabLayout and viewPager fields are separate views; this binding does not connect them, so
   * any tab-to-page linkage has to be set up by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEvaluationNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSampleNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTwitteNum;

  @NonNull
  public final TextView tvWaitNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The 27 view arguments follow the field declaration order. Many share a type, with eleven
   * TextViews and seven LinearLayouts, so a swapped pair would still compile but would bind the
   * wrong views.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintBanner, CoordinatorLayout container,
      ImageView ivAvatar, ImageView ivBack, ImageView ivMore, LinearLayout llFans,
      LinearLayout llFollow, LinearLayout llJudge, LinearLayout llSample, LinearLayout llTwitte,
      LinearLayout llWaitPay, RelativeLayout rlBanner, LinearLayout rlGoData, TabLayout tabLayout,
      Toolbar toolbar, TextView tvEvaluationNum, TextView tvFansNum, TextView tvFollow,
      TextView tvFollowNum, TextView tvMineTitle, TextView tvNickname, TextView tvSampleNum,
      TextView tvSign, TextView tvTwitteNum, TextView tvWaitNum, ViewPager viewPager) {
    // The component, root and local field count are handed to ViewDataBinding before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintBanner = constraintBanner;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llJudge = llJudge;
    this.llSample = llSample;
    this.llTwitte = llTwitte;
    this.llWaitPay = llWaitPay;
    this.rlBanner = rlBanner;
    this.rlGoData = rlGoData;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvEvaluationNum = tvEvaluationNum;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvMineTitle = tvMineTitle;
    this.tvNickname = tvNickname;
    this.tvSampleNum = tvSampleNum;
    this.tvSign = tvSign;
    this.tvTwitteNum = tvTwitteNum;
    this.tvWaitNum = tvWaitNum;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters when it is non-null.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, so the caller adds it
    // itself, for example through setContentView.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding type is chosen from R.layout.activity_user_info, so the
    // view should be the root of that layout.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
