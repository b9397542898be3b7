/*
 * Exposes the ticket list screen's views as final fields: a refresh layout, the recycler view
 * inside it, and a frame layout for the empty state. There is no variable and no include. All
 * inflate and bind factories end in ViewDataBinding with the activity_number_tickets layout id,
 * and the concrete subclass fills the fields from its mapped array.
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

import com.galvenex.fangjilu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNumberTicketsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ticketNoDataContainer;

  @NonNull
  public final RecyclerView ticketRecyclerView;

  /**
   * SmartRefreshLayout comes from the scwang refresh library, not from the platform.
   */
  @NonNull
  public final SmartRefreshLayout ticketRefreshLayout;

  protected ActivityNumberTicketsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout ticketNoDataContainer, RecyclerView ticketRecyclerView,
      SmartRefreshLayout ticketRefreshLayout) {
    // The subclass passes a local field count of 0, because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketNoDataContainer = ticketNoDataContainer;
    this.ticketRecyclerView = ticketRecyclerView;
    this.ticketRefreshLayout = ticketRefreshLayout;
  }

  @NonNull
  public static ActivityNumberTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
    // view joins root or only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNumberTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNumberTicketsBinding>inflateInternal(inflater, R.layout.activity_number_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNumberTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNumberTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root unattached and without container layout parameters.
    return ViewDataBinding.<ActivityNumberTicketsBinding>inflateInternal(inflater, R.layout.activity_number_tickets, null, false, component);
  }

  public static ActivityNumberTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNumberTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_number_tickets layout for the cast to
    // succeed.
    return (ActivityNumberTicketsBinding)bind(component, view, R.layout.activity_number_tickets);
  }
}
