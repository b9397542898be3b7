/*
 * Declares the views of the activity_point_mapping_first layout, plus static factories for
 * inflating or binding it. The views are a next Button, a MultiLineRadioGroup from the app's
 * widgets package and a centre TextView. Every overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_point_mapping_first and casts the result. The two-argument forms
 * supply DataBindingUtil's default component.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.widgets.MultiLineRadioGroup;

public abstract class ActivityPointMappingFirstBinding extends ViewDataBinding {
  @NonNull
  public final Button pointMappingFirstNext;

  @NonNull
  public final MultiLineRadioGroup radioGroup;

  @NonNull
  public final TextView tvCenter;

  /**
   * The views arrive already found by the subclass and are kept as final fields. The field count
   * goes to the base class unchanged.
   */
  protected ActivityPointMappingFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button pointMappingFirstNext, MultiLineRadioGroup radioGroup,
      TextView tvCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointMappingFirstNext = pointMappingFirstNext;
    this.radioGroup = radioGroup;
    this.tvCenter = tvCenter;
  }

  @NonNull
  public static ActivityPointMappingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload below performs the inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointMappingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointMappingFirstBinding>inflateInternal(inflater, R.layout.activity_point_mapping_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointMappingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointMappingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned detached.
    return ViewDataBinding.<ActivityPointMappingFirstBinding>inflateInternal(inflater, R.layout.activity_point_mapping_first, null, false, component);
  }

  public static ActivityPointMappingFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointMappingFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should already be the root of an inflated activity_point_mapping_first layout.
    return (ActivityPointMappingFirstBinding)bind(component, view, R.layout.activity_point_mapping_first);
  }
}
