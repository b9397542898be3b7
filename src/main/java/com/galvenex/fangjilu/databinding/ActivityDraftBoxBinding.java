/*
 * Holds typed references to the views of the activity_draft_box layout: a FrameLayout, a
 * RecyclerView, a SmartRefreshLayout, and the binding of an included top bar. The inflate
 * overloads build the tree from R.layout.activity_draft_box, and the bind overloads wrap one that
 * already exists. Overloads without a component forward with DataBindingUtil's default component.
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

public abstract class ActivityDraftBoxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout noDataContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeTopBarBinding topBar;

  /**
   * Each view parameter here has a distinct type, so a misplaced argument fails to compile rather
   * than wiring the wrong view.
   */
  protected ActivityDraftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout noDataContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      IncludeTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataContainer = noDataContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    // Registers the included top bar as a child of this binding. The subclass then observes it as
    // local field 0.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftBoxBinding>inflateInternal(inflater, R.layout.activity_draft_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftBoxBinding>inflateInternal(inflater, R.layout.activity_draft_box, null, false, component);
  }

  public static ActivityDraftBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDraftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDraftBoxBinding)bind(component, view, R.layout.activity_draft_box);
  }
}
