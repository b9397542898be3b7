/*
 * Declares the typed view holder for the activity_point_mapping_second layout. It has twenty
 * public final view fields, set once by the protected constructor, and static factories that
 * either inflate the layout or wrap a view that is already inflated. Each inflate and bind
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins hand R.layout.activity_point_mapping_second
 * to ViewDataBinding, which returns the concrete subclass.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.R;

public abstract class ActivityPointMappingSecondBinding extends ViewDataBinding {
  /**
   * Paired with cinemaAddressSecond. The unsuffixed and Second-suffixed fields form two matching
   * sets of four labels: name, address, minimum audience and ticket price.
   */
  @NonNull
  public final TextView cinemaAddress;

  @NonNull
  public final TextView cinemaAddressSecond;

  @NonNull
  public final TextView cinemaMinAudience;

  @NonNull
  public final TextView cinemaMinAudienceSecond;

  @NonNull
  public final TextView cinemaName;

  @NonNull
  public final TextView cinemaNameSecond;

  @NonNull
  public final TextView cinemaTicketPrice;

  @NonNull
  public final TextView cinemaTicketPriceSecond;

  @NonNull
  public final Button pointMappingSecondBack;

  @NonNull
  public final RelativeLayout pointMappingSecondFirstChoiceCinema;

  @NonNull
  public final LinearLayout pointMappingSecondFirstChoiceCinemaConfirm;

  @NonNull
  public final TextView pointMappingSecondLocation;

  @NonNull
  public final Button pointMappingSecondNext;

  @NonNull
  public final RelativeLayout pointMappingSecondSecondChoiceCinema;

  @NonNull
  public final LinearLayout pointMappingSecondSecondChoiceCinemaConfirm;

  @NonNull
  public final RelativeLayout pointMappingSecondSecondWatchTime;

  @NonNull
  public final TextView pointMappingSecondTimeTv;

  @NonNull
  public final ImageView topbarBack;

  @NonNull
  public final TextView topbarTitle;

  @NonNull
  public final TextView tvCenter;

  /**
   * Only subclasses call this, and ActivityPointMappingSecondBindingImpl passes a local field
   * count of zero. Parameters follow alphabetical field order, not layout order. Most are
   * TextView, so swapping two of them would still compile but would silently bind the wrong label.
   */
  protected ActivityPointMappingSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cinemaAddress, TextView cinemaAddressSecond,
      TextView cinemaMinAudience, TextView cinemaMinAudienceSecond, TextView cinemaName,
      TextView cinemaNameSecond, TextView cinemaTicketPrice, TextView cinemaTicketPriceSecond,
      Button pointMappingSecondBack, RelativeLayout pointMappingSecondFirstChoiceCinema,
      LinearLayout pointMappingSecondFirstChoiceCinemaConfirm,
      TextView pointMappingSecondLocation, Button pointMappingSecondNext,
      RelativeLayout pointMappingSecondSecondChoiceCinema,
      LinearLayout pointMappingSecondSecondChoiceCinemaConfirm,
      RelativeLayout pointMappingSecondSecondWatchTime, TextView pointMappingSecondTimeTv,
      ImageView topbarBack, TextView topbarTitle, TextView tvCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cinemaAddress = cinemaAddress;
    this.cinemaAddressSecond = cinemaAddressSecond;
    this.cinemaMinAudience = cinemaMinAudience;
    this.cinemaMinAudienceSecond = cinemaMinAudienceSecond;
    this.cinemaName = cinemaName;
    this.cinemaNameSecond = cinemaNameSecond;
    this.cinemaTicketPrice = cinemaTicketPrice;
    this.cinemaTicketPriceSecond = cinemaTicketPriceSecond;
    this.pointMappingSecondBack = pointMappingSecondBack;
    this.pointMappingSecondFirstChoiceCinema = pointMappingSecondFirstChoiceCinema;
    this.pointMappingSecondFirstChoiceCinemaConfirm = pointMappingSecondFirstChoiceCinemaConfirm;
    this.pointMappingSecondLocation = pointMappingSecondLocation;
    this.pointMappingSecondNext = pointMappingSecondNext;
    this.pointMappingSecondSecondChoiceCinema = pointMappingSecondSecondChoiceCinema;
    this.pointMappingSecondSecondChoiceCinemaConfirm = pointMappingSecondSecondChoiceCinemaConfirm;
    this.pointMappingSecondSecondWatchTime = pointMappingSecondSecondWatchTime;
    this.pointMappingSecondTimeTv = pointMappingSecondTimeTv;
    this.topbarBack = topbarBack;
    this.topbarTitle = topbarTitle;
    this.tvCenter = tvCenter;
  }

  /**
   * With attachToRoot true, the new hierarchy is also added to root. With a null root, no parent
   * layout params are applied.
   */
  @NonNull
  public static ActivityPointMappingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which may be null, and lets ViewDataBinding inflate the
   * layout and return the matching subclass instance.
   */
  @Deprecated
  @NonNull
  public static ActivityPointMappingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointMappingSecondBinding>inflateInternal(inflater, R.layout.activity_point_mapping_second, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached and gets no parent layout params.
   */
  @NonNull
  public static ActivityPointMappingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointMappingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, the same as the single-argument overload
    // above.
    return ViewDataBinding.<ActivityPointMappingSecondBinding>inflateInternal(inflater, R.layout.activity_point_mapping_second, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component, instead of inflating
   * a new one.
   */
  public static ActivityPointMappingSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointMappingSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is checked against the layout id and returns a general ViewDataBinding, which
    // is downcast here to this type.
    return (ActivityPointMappingSecondBinding)bind(component, view, R.layout.activity_point_mapping_second);
  }
}
