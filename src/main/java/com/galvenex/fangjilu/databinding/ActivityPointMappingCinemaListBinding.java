/*
 * Declares the views of the activity_point_mapping_cinema_list layout, a ViewPager and a Material
 * TabLayout, plus static factories that inflate or bind that layout. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_point_mapping_cinema_list. When
 * no component is given, the default binding component is filled in.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPointMappingCinemaListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager newVpMain;

  @NonNull
  public final TabLayout newsTabLayout;

  /**
   * Stores the two views as final fields. No child binding is linked, since this layout has no
   * include.
   */
  protected ActivityPointMappingCinemaListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager newVpMain, TabLayout newsTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newVpMain = newVpMain;
    this.newsTabLayout = newsTabLayout;
  }

  @NonNull
  public static ActivityPointMappingCinemaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil; the four-argument overload does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointMappingCinemaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointMappingCinemaListBinding>inflateInternal(inflater, R.layout.activity_point_mapping_cinema_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointMappingCinemaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointMappingCinemaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the returned root is not attached to
    // any view tree.
    return ViewDataBinding.<ActivityPointMappingCinemaListBinding>inflateInternal(inflater, R.layout.activity_point_mapping_cinema_list, null, false, component);
  }

  public static ActivityPointMappingCinemaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointMappingCinemaListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which is expected to be the root of this layout.
    return (ActivityPointMappingCinemaListBinding)bind(component, view, R.layout.activity_point_mapping_cinema_list);
  }
}
