/*
 * Gives callers typed access to the three TextViews of dialog_update_version_layout. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.dialog_update_version_layout,
 * and the bind overloads wrap a root that is already inflated. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
 * Typed handles to the dialog_update_version_layout views. Each one is set once in the constructor and is
 * never null.
 */
public abstract class DialogUpdateVersionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass passes slots 2, 3 and 1 here, so content, update and version map back to
   * tv_content, tv_update and tv_version.
   */
  protected DialogUpdateVersionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvUpdate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root is used only for
   * layout params.
   */
  @NonNull
  public static DialogUpdateVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionLayoutBinding>inflateInternal(inflater, R.layout.dialog_update_version_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static DialogUpdateVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionLayoutBinding>inflateInternal(inflater, R.layout.dialog_update_version_layout, null, false, component);
  }

  /**
   * Wraps an existing root instead of inflating one, using the default component.
   */
  public static DialogUpdateVersionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateVersionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_update_version_layout layout, or the cast fails.
    return (DialogUpdateVersionLayoutBinding)bind(component, view, R.layout.dialog_update_version_layout);
  }
}
