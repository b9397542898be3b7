/*
 * Gives callers typed access to the three TextViews of dialog_service_agreement_layout. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_service_agreement_layout, and the bind overloads attach to a root that is
 * already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

/**
 * Typed handles to the dialog_service_agreement_layout views. Each one is set once in the constructor and is
 * never null.
 */
public abstract class DialogServiceAgreementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes slots 3, 2 and 1 here, so the order is agree, cancel, content rather than
   * layout order.
   */
  protected DialogServiceAgreementLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvCancel, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root is used only to
   * resolve layout params.
   */
  @NonNull
  public static DialogServiceAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServiceAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogServiceAgreementLayoutBinding>inflateInternal(inflater, R.layout.dialog_service_agreement_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogServiceAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServiceAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogServiceAgreementLayoutBinding>inflateInternal(inflater, R.layout.dialog_service_agreement_layout, null, false, component);
  }

  /**
   * Wraps an existing root instead of inflating one, using the default component.
   */
  public static DialogServiceAgreementLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServiceAgreementLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_service_agreement_layout layout, or the cast fails.
    return (DialogServiceAgreementLayoutBinding)bind(component, view, R.layout.dialog_service_agreement_layout);
  }
}
