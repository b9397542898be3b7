/*
 * Declares the three typed view fields of the fragment_vip_coupon layout and the static ways to
 * obtain its binding. inflate inflates R.layout.fragment_vip_coupon through
 * ViewDataBinding.inflateInternal, and bind wraps an existing root. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenex.fangjilu.R;

/**
 * Typed handles to the fragment_vip_coupon views. Each one is set once in the constructor and is
 * never null.
 */
public abstract class FragmentVipCouponBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout noDataContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters come in alphabetical order of field name, and callers must pass the views in that
   * order. Each has a distinct type, so a swap fails to compile.
   */
  protected FragmentVipCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout noDataContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataContainer = noDataContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as
    // FragmentVipCouponBinding, passing component through unchanged.
    return ViewDataBinding.<FragmentVipCouponBinding>inflateInternal(inflater, R.layout.fragment_vip_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the returned root is attached nowhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipCouponBinding>inflateInternal(inflater, R.layout.fragment_vip_coupon, null, false, component);
  }

  public static FragmentVipCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_vip_coupon layout, or the cast fails.
    return (FragmentVipCouponBinding)bind(component, view, R.layout.fragment_vip_coupon);
  }
}
