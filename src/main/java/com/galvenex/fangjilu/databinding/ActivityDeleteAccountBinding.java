/*
 * Holds typed references to the views of the activity_delete_account layout: two TextViews, two
 * Buttons and the binding of an included top bar. Each reference sits in a public final field that
 * the constructor sets once. The inflate overloads build a new view tree from
 * R.layout.activity_delete_account, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument forward to the ones that take one, passing
 * DataBindingUtil's default component. A concrete subclass finds each view and passes them all to
 * the constructor.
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

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityDeleteAccountTvagree;

  @NonNull
  public final Button btnRest;

  @NonNull
  public final Button callService;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final IncludeTopBarBinding topBar;

  /**
   * Views are passed by position. Both Buttons share a type, and so do both TextViews, so swapping
   * two of them still compiles but wires the wrong view.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityDeleteAccountTvagree, Button btnRest, Button callService,
      TextView privacyPolicy, IncludeTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDeleteAccountTvagree = activityDeleteAccountTvagree;
    this.btnRest = btnRest;
    this.callService = callService;
    this.privacyPolicy = privacyPolicy;
    this.topBar = topBar;
    // Links the included top bar's binding to this one as its containing binding, so the nested
    // layout is rebound along with this binding.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new root comes back detached, and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  public static ActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view by layout id. The cast assumes the library returns this
    // binding type for activity_delete_account.
    return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
  }
}
