/*
 * Declares the one view of the activity_point_mapping_confirm layout, a confirm Button, and static
 * factories that inflate or bind it. All overloads route to ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_point_mapping_confirm and then cast to this type. DataBindingUtil's
 * default component is used unless a component is passed.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivityPointMappingConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button pointMappingConfirmBtn;

  /**
   * _localFieldCount is passed through to the base class, which sizes its table of observed fields
   * from it.
   */
  protected ActivityPointMappingConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button pointMappingConfirmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointMappingConfirmBtn = pointMappingConfirmBtn;
  }

  @NonNull
  public static ActivityPointMappingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the inflate itself happens in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointMappingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointMappingConfirmBinding>inflateInternal(inflater, R.layout.activity_point_mapping_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointMappingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointMappingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the inflated root comes back detached.
    return ViewDataBinding.<ActivityPointMappingConfirmBinding>inflateInternal(inflater, R.layout.activity_point_mapping_confirm, null, false, component);
  }

  public static ActivityPointMappingConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointMappingConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_point_mapping_confirm layout.
    return (ActivityPointMappingConfirmBinding)bind(component, view, R.layout.activity_point_mapping_confirm);
  }
}
