/*
 * Exposes the activity_release_post layout's views as final fields. These are an EditText, a
 * TagFlowLayout, two ImageViews, three TextViews, a RelativeLayout and two RecyclerViews, plus an
 * included top bar binding. The subclass hands them to the protected constructor after one scan of
 * the view tree. Every static factory resolves to ViewDataBinding with the activity_release_post
 * layout id and uses DataBindingUtil's default component when none is supplied.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityReleasePostBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  /**
   * TagFlowLayout comes from an external flow layout library. The subclass's cast requires that
   * class at id_flow_layout.
   */
  @NonNull
  public final TagFlowLayout idFlowLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCha;

  @NonNull
  public final TextView releasePostSearch;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final RecyclerView rvTopic;

  /**
   * This field holds a binding object, not a view; its views live inside the included top bar
   * layout.
   */
  @NonNull
  public final IncludeTopBarBinding topBar;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvName;

  protected ActivityReleasePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TagFlowLayout idFlowLayout, ImageView ivAvatar, ImageView ivCha,
      TextView releasePostSearch, RelativeLayout rlTopic, RecyclerView rvPics,
      RecyclerView rvTopic, IncludeTopBarBinding topBar, TextView tvCommunityName,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.idFlowLayout = idFlowLayout;
    this.ivAvatar = ivAvatar;
    this.ivCha = ivCha;
    this.releasePostSearch = releasePostSearch;
    this.rlTopic = rlTopic;
    this.rvPics = rvPics;
    this.rvTopic = rvTopic;
    this.topBar = topBar;
    // Must run after topBar is assigned because it passes that field; its position relative to the
    // other assignments does not matter.
    setContainedBinding(this.topBar);
    this.tvCommunityName = tvCommunityName;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityReleasePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleasePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_release_post under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityReleasePostBinding>inflateInternal(inflater, R.layout.activity_release_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReleasePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleasePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned root view to a parent.
    return ViewDataBinding.<ActivityReleasePostBinding>inflateInternal(inflater, R.layout.activity_release_post, null, false, component);
  }

  public static ActivityReleasePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleasePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_release_post layout.
    return (ActivityReleasePostBinding)bind(component, view, R.layout.activity_release_post);
  }
}
