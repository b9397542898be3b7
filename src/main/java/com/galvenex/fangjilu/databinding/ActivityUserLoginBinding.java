/*
 * Holds typed references to the views of the activity_user_login layout: a phone input, an
 * agreement row, a login button, a notice and third-party login icons. It also provides static
 * factories that inflate the layout or attach to an existing view of it. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.activity_user_login, which builds the concrete subclass
 * that finds the views and fills the final fields through the protected constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

/**
 * The public final fields let callers reach each view directly, with no findViewById call, and
 * cannot be reassigned after construction.
 */
public abstract class ActivityUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBtnLogin;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvThirdLogin;

  /**
   * The views come in field declaration order. The four ImageViews and four TextViews share types,
   * so swapping two of them would compile but would bind the wrong views.
   */
  protected ActivityUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, ImageView ivAgreement, ImageView ivQq, ImageView ivSina, ImageView ivWechat,
      LinearLayout llAgreement, RelativeLayout rlAgreement, TextView tvAgreement,
      TextView tvBtnLogin, TextView tvNotice, TextView tvThirdLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivAgreement = ivAgreement;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWechat = ivWechat;
    this.llAgreement = llAgreement;
    this.rlAgreement = rlAgreement;
    this.tvAgreement = tvAgreement;
    this.tvBtnLogin = tvBtnLogin;
    this.tvNotice = tvNotice;
    this.tvThirdLogin = tvThirdLogin;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, null, false, component);
  }

  public static ActivityUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding type is chosen from R.layout.activity_user_login, so the
    // view should be the root of that layout.
    return (ActivityUserLoginBinding)bind(component, view, R.layout.activity_user_login);
  }
}
