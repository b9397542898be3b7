/*
 * Exposes every id-bearing view of the activity_publish layout as a final field. These are a
 * RichTextEditor, an EditText, fourteen ImageViews, a JzvdStd player, a RatingBar, three
 * RelativeLayouts, a RecyclerView and eight TextViews. The concrete subclass fills them from one
 * scan of the view tree. The static factories all resolve to ViewDataBinding with the
 * activity_publish layout id, and use DataBindingUtil's default component when none is given. No
 * child binding is registered, because this layout embeds no other binding layout.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.richtext.RichTextEditor;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  /**
   * The subclass casts this slot to the app's RichTextEditor, so the view at et_new_content must
   * be that class.
   */
  @NonNull
  public final RichTextEditor etNewContent;

  @NonNull
  public final EditText etNewTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilmAction;

  @NonNull
  public final ImageView ivFontSetting;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivImageAction;

  @NonNull
  public final ImageView ivRemoveGood;

  @NonNull
  public final ImageView ivRemoveMovie;

  @NonNull
  public final ImageView ivRemoveVideo;

  @NonNull
  public final ImageView ivSharp;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivThumbGood;

  @NonNull
  public final ImageView ivVideoAction;

  /**
   * JzvdStd comes from an external video player library and is cast from the tree like the other
   * views.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final RatingBar rbScore;

  @NonNull
  public final RelativeLayout rlGoodsArea;

  @NonNull
  public final RelativeLayout rlMovieArea;

  @NonNull
  public final RelativeLayout rlVideoArea;

  @NonNull
  public final RecyclerView rvTopic;

  /**
   * The field name follows the layout id top_bar_titile, so its spelling stays in step with that
   * id.
   */
  @NonNull
  public final TextView topBarTitile;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvNewGroup;

  @NonNull
  public final TextView tvNewTime;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in the order the fields are declared above. Many share a type, so swapping two
   * ImageView arguments would compile and silently store the wrong views.
   */
  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichTextEditor etNewContent, EditText etNewTitle, ImageView ivBack, ImageView ivFilmAction,
      ImageView ivFontSetting, ImageView ivGoods, ImageView ivImageAction, ImageView ivRemoveGood,
      ImageView ivRemoveMovie, ImageView ivRemoveVideo, ImageView ivSharp, ImageView ivSwitch,
      ImageView ivThumb, ImageView ivThumbGood, ImageView ivVideoAction, JzvdStd jzVideo,
      RatingBar rbScore, RelativeLayout rlGoodsArea, RelativeLayout rlMovieArea,
      RelativeLayout rlVideoArea, RecyclerView rvTopic, TextView topBarTitile,
      TextView tvGoodsPrice, TextView tvMovieName, TextView tvNewGroup, TextView tvNewTime,
      TextView tvPublish, TextView tvTemp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewContent = etNewContent;
    this.etNewTitle = etNewTitle;
    this.ivBack = ivBack;
    this.ivFilmAction = ivFilmAction;
    this.ivFontSetting = ivFontSetting;
    this.ivGoods = ivGoods;
    this.ivImageAction = ivImageAction;
    this.ivRemoveGood = ivRemoveGood;
    this.ivRemoveMovie = ivRemoveMovie;
    this.ivRemoveVideo = ivRemoveVideo;
    this.ivSharp = ivSharp;
    this.ivSwitch = ivSwitch;
    this.ivThumb = ivThumb;
    this.ivThumbGood = ivThumbGood;
    this.ivVideoAction = ivVideoAction;
    this.jzVideo = jzVideo;
    this.rbScore = rbScore;
    this.rlGoodsArea = rlGoodsArea;
    this.rlMovieArea = rlMovieArea;
    this.rlVideoArea = rlVideoArea;
    this.rvTopic = rvTopic;
    this.topBarTitile = topBarTitile;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvMovieName = tvMovieName;
    this.tvNewGroup = tvNewGroup;
    this.tvNewTime = tvNewTime;
    this.tvPublish = tvPublish;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_publish under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent: the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view and casts it, which assumes the view is the root of
    // an activity_publish layout.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
