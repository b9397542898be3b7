/*
 * Declares typed view references for the goods search layout and the static ways to obtain them.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.activity_search_goods, and bind hands an existing view to the library lookup for the
 * same layout. The library, not this class, supplies the concrete subclass that fills these
 * fields.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivitySearchGoodsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final FrameLayout noDataContainer;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvSearch;

  /**
   * Subclasses pass views already cast to these types, and the fields are final, so they stay
   * fixed for the binding's lifetime.
   */
  protected ActivitySearchGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClear, FrameLayout noDataContainer,
      RecyclerView rvSearchResults, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.noDataContainer = noDataContainer;
    this.rvSearchResults = rvSearchResults;
    this.tvSearch = tvSearch;
  }

  /**
   * Uses the default component set through DataBindingUtil. root supplies layout parameters, and
   * when attachToRoot is true the inflated tree is also added to it.
   */
  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsBinding>inflateInternal(inflater, R.layout.activity_search_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsBinding>inflateInternal(inflater, R.layout.activity_search_goods, null, false, component);
  }

  /**
   * The view must be the root of an activity_search_goods layout; the library result is cast to
   * this type.
   */
  public static ActivitySearchGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchGoodsBinding)bind(component, view, R.layout.activity_search_goods);
  }
}
