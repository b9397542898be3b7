/*
 * Holds typed references to the views of the activity_delete_account_confirm layout: an EditText,
 * an ImageView and three TextViews. Each sits in a public final field that the constructor sets.
 * The inflate overloads create a new tree from that layout, and the bind overloads wrap an
 * existing one. Overloads without a component pass DataBindingUtil's default component. This
 * layout has no included binding, so nothing is registered as contained.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivityDeleteAccountConfirmBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvBtnLogin;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNotice;

  /**
   * tvBtnLogin, tvGetCode and tvNotice are all TextViews, so passing them out of order compiles
   * but wires the wrong views.
   */
  protected ActivityDeleteAccountConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, ImageView ivArrow, TextView tvBtnLogin,
      TextView tvGetCode, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivArrow = ivArrow;
    this.tvBtnLogin = tvBtnLogin;
    this.tvGetCode = tvGetCode;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static ActivityDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding. attachToRoot decides
    // whether the new tree is added to root or only measured against it.
    return ViewDataBinding.<ActivityDeleteAccountConfirmBinding>inflateInternal(inflater, R.layout.activity_delete_account_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountConfirmBinding>inflateInternal(inflater, R.layout.activity_delete_account_confirm, null, false, component);
  }

  public static ActivityDeleteAccountConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteAccountConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by layout id. The cast assumes that id maps to this binding type.
    return (ActivityDeleteAccountConfirmBinding)bind(component, view, R.layout.activity_delete_account_confirm);
  }
}
