/*
 * Describes the topic search layout as typed view fields and provides inflate and bind factories
 * tied to R.layout.activity_search_topic. It carries eight views. The concrete subclass supplies
 * them through the protected constructor after the library has inflated or located the layout.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivitySearchTopicBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters come in field-name order, and each is stored unchanged in a final field.
   */
  protected ActivitySearchTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClear, LinearLayout llEmpty,
      RecyclerView rvSearchResults, TextView tvCreate, TextView tvHot, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llEmpty = llEmpty;
    this.rvSearchResults = rvSearchResults;
    this.tvCreate = tvCreate;
    this.tvHot = tvHot;
    this.tvSearch = tvSearch;
  }

  /**
   * Delegates with the default component. With attachToRoot true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchTopicBinding>inflateInternal(inflater, R.layout.activity_search_topic, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent supplying layout parameters.
   */
  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; root is null and attaching is off.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchTopicBinding>inflateInternal(inflater, R.layout.activity_search_topic, null, false, component);
  }

  /**
   * For a view already inflated from activity_search_topic; the library result is cast to this
   * class.
   */
  public static ActivitySearchTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchTopicBinding)bind(component, view, R.layout.activity_search_topic);
  }
}
