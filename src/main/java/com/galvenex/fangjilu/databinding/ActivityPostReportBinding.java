/*
 * Declares the typed view holder for activity_post_report: an EditText, a RecyclerView, two
 * TextViews, and topBar, a nested binding for an included top bar. The protected constructor
 * assigns all of them once. Static inflate and bind overloads without a component forward to
 * deprecated twins with DataBindingUtil.getDefaultComponent(). Those twins pass
 * R.layout.activity_post_report to ViewDataBinding to get the concrete subclass.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

public abstract class ActivityPostReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  /**
   * A nested binding rather than a View; its root view is reached through getRoot().
   */
  @NonNull
  public final IncludeTopBarBinding topBar;

  @NonNull
  public final TextView tvCount;

  /**
   * Parameters follow alphabetical field order. submit and tvCount are both TextView, so swapping
   * them would still compile but would bind the wrong view.
   */
  protected ActivityPostReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, RecyclerView recyclerView, TextView submit, IncludeTopBarBinding topBar,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.topBar = topBar;
    // Registers topBar as a child binding. It must come after the field is assigned, or null would
    // be registered.
    setContainedBinding(this.topBar);
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivityPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the hierarchy is also added to root. A null root applies no parent
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Accepts an explicit, possibly null, binding component and lets ViewDataBinding inflate the
    // layout and build the subclass.
    return ViewDataBinding.<ActivityPostReportBinding>inflateInternal(inflater, R.layout.activity_post_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the result is never attached.
    return ViewDataBinding.<ActivityPostReportBinding>inflateInternal(inflater, R.layout.activity_post_report, null, false, component);
  }

  public static ActivityPostReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding found for this layout id is downcast to this type.
    return (ActivityPostReportBinding)bind(component, view, R.layout.activity_post_report);
  }
}
