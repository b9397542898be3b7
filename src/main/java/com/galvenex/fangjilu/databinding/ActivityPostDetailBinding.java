/*
 * Declares the typed view holder for activity_post_detail. It has eighteen view fields plus
 * topBar, a nested binding for an included top bar, and the protected constructor sets all of them
 * once. The inflate and bind overloads without a component forward to deprecated twins using
 * DataBindingUtil.getDefaultComponent(). Those twins pass R.layout.activity_post_detail to
 * ViewDataBinding, which returns the concrete subclass. topBar is itself a ViewDataBinding,
 * registered as a contained child, and the subclass forwards invalidation, pending checks and the
 * lifecycle owner to it.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvenex.fangjilu.R;

public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMyAvatar;

  /**
   * ivOne, ivTwo and ivThree use the makeramen RoundedImageView type rather than plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivOne;

  @NonNull
  public final RoundedImageView ivThree;

  @NonNull
  public final RoundedImageView ivTwo;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvImgs;

  /**
   * A nested binding, not a View: reach its views through its own fields and its root view through
   * getRoot().
   */
  @NonNull
  public final IncludeTopBarBinding topBar;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final ImageView zan;

  /**
   * Arguments arrive in alphabetical field order. Most are TextView, so swapping two would still
   * compile but would bind the wrong label.
   */
  protected ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, ImageView ivAvatar, ImageView ivMyAvatar, RoundedImageView ivOne,
      RoundedImageView ivThree, RoundedImageView ivTwo, LinearLayout llImg, RecyclerView rvComments,
      RecyclerView rvImgs, IncludeTopBarBinding topBar, TextView tvAddComment,
      TextView tvCommentNum, TextView tvLikeNum, TextView tvName, TextView tvSend, TextView tvTime,
      TextView tvTitle, TextView tvTopic, ImageView zan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivAvatar = ivAvatar;
    this.ivMyAvatar = ivMyAvatar;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llImg = llImg;
    this.rvComments = rvComments;
    this.rvImgs = rvImgs;
    this.topBar = topBar;
    // Must follow the assignment above. It registers topBar as a child of this binding, and before
    // that assignment the field is still null.
    setContainedBinding(this.topBar);
    this.tvAddComment = tvAddComment;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.zan = zan;
  }

  /**
   * With attachToRoot true, the hierarchy is also added to root. A null root means no parent
   * layout params are applied.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit binding component, which may be null, and lets ViewDataBinding inflate the
    // layout and build the subclass.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, R.layout.activity_post_detail, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating, using the default component.
   */
  public static ActivityPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding returned for this layout id is downcast to this type.
    return (ActivityPostDetailBinding)bind(component, view, R.layout.activity_post_detail);
  }
}
