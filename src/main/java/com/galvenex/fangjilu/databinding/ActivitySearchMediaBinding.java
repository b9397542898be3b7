/*
 * Exposes the view references of the media search layout, together with static factories that
 * build or attach them. Inflation always goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_search_media, and bind passes an already inflated view to the library with
 * that same layout id. The library supplies the concrete subclass that fills the fields.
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

public abstract class ActivitySearchMediaBinding extends ViewDataBinding {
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
   * All six views arrive already typed from the subclass and stay fixed, since the fields are
   * final.
   */
  protected ActivitySearchMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * When root is given it provides layout parameters, and attachToRoot true also adds the new tree
   * to it. The component is the default one held by DataBindingUtil.
   */
  @NonNull
  public static ActivitySearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMediaBinding>inflateInternal(inflater, R.layout.activity_search_media, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false for attaching, so the returned root is not in any hierarchy yet.
   */
  @NonNull
  public static ActivitySearchMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMediaBinding>inflateInternal(inflater, R.layout.activity_search_media, null, false, component);
  }

  /**
   * Expects the root of an activity_search_media layout; the library result is cast to this class.
   */
  public static ActivitySearchMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchMediaBinding)bind(component, view, R.layout.activity_search_media);
  }
}
