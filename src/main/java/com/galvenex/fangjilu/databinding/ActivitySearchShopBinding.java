/*
 * Gives typed access to the views of the shop search layout and offers inflate and bind factories
 * that all resolve to R.layout.activity_search_shop. The layout work happens in
 * ViewDataBinding.inflateInternal and in the library bind call. This class only casts their
 * results and stores the views handed over by its concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivitySearchShopBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvSearchRecord;

  @NonNull
  public final TextView shopExpand;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvSearch;

  /**
   * Views come in already cast and are kept in final fields, so they do not change after
   * construction.
   */
  protected ActivitySearchShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, RecyclerView rvSearchRecord, TextView shopExpand,
      TextView tvClearAll, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rvSearchRecord = rvSearchRecord;
    this.shopExpand = shopExpand;
    this.tvClearAll = tvClearAll;
    this.tvSearch = tvSearch;
  }

  /**
   * Uses the default component from DataBindingUtil. root gives layout parameters and, when
   * attachToRoot is true, receives the inflated tree.
   */
  @NonNull
  public static ActivitySearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchShopBinding>inflateInternal(inflater, R.layout.activity_search_shop, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the root has no parent layout parameters.
   */
  @NonNull
  public static ActivitySearchShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchShopBinding>inflateInternal(inflater, R.layout.activity_search_shop, null, false, component);
  }

  /**
   * Meant for a view inflated from activity_search_shop; the library result is cast to this type.
   */
  public static ActivitySearchShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchShopBinding)bind(component, view, R.layout.activity_search_shop);
  }
}
