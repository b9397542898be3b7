/*
 * Holds typed references to the 25 views of the activity_dynamic_info layout, each in a public
 * final field set once by the constructor. Here the top bar is not an included binding:
 * dynamicTopbar, topbarBack and topbarTitle are plain views of this layout, so no contained
 * binding is registered. The inflate overloads build the tree from R.layout.activity_dynamic_info,
 * and the bind overloads wrap an existing tree. Overloads without a component use
 * DataBindingUtil's default component. The class is abstract, so a subclass must resolve the views
 * and call the constructor.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenex.fangjilu.R;

public abstract class ActivityDynamicInfoBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of name, which is the same order the constructor
   * takes them in.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * The danamic prefix on these fields comes from the view ids.
   */
  @NonNull
  public final EditText danamicCommentEt;

  @NonNull
  public final FrameLayout danamicCommentNoDataContainer;

  @NonNull
  public final RecyclerView danamicCommentRecyclerView;

  @NonNull
  public final SmartRefreshLayout danamicCommentRefreshLayout;

  @NonNull
  public final Button danamicCommentSend;

  @NonNull
  public final LinearLayout dynamicInfoComment;

  @NonNull
  public final LinearLayout dynamicInfoDianzan;

  @NonNull
  public final ImageView dynamicInfoIv;

  /**
   * dynamicInfoIvList, dynamicInfoRv, dynamicInfoTopic and danamicCommentRecyclerView are all
   * RecyclerViews. Each shows no rows until it has its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView dynamicInfoIvList;

  @NonNull
  public final TextView dynamicInfoLikeNum;

  @NonNull
  public final TextView dynamicInfoNickname;

  @NonNull
  public final ImageView dynamicInfoPic;

  @NonNull
  public final RecyclerView dynamicInfoRv;

  @NonNull
  public final TextView dynamicInfoShareNum;

  @NonNull
  public final TextView dynamicInfoShort;

  @NonNull
  public final RecyclerView dynamicInfoTopic;

  @NonNull
  public final TextView dynamicInfoTv;

  @NonNull
  public final TextView dynamicLine;

  @NonNull
  public final RelativeLayout dynamicTopbar;

  @NonNull
  public final TextView isFollow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout recycleHeader;

  @NonNull
  public final ImageView topbarBack;

  @NonNull
  public final TextView topbarTitle;

  /**
   * The 25 parameters are positional and many share a type: eight TextViews, four ImageViews, four
   * RecyclerViews, three LinearLayouts and two RelativeLayouts. Swapping two of the same type
   * still compiles but wires the wrong view, so keep the order in step with the fields.
   */
  protected ActivityDynamicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, EditText danamicCommentEt, FrameLayout danamicCommentNoDataContainer,
      RecyclerView danamicCommentRecyclerView, SmartRefreshLayout danamicCommentRefreshLayout,
      Button danamicCommentSend, LinearLayout dynamicInfoComment, LinearLayout dynamicInfoDianzan,
      ImageView dynamicInfoIv, RecyclerView dynamicInfoIvList, TextView dynamicInfoLikeNum,
      TextView dynamicInfoNickname, ImageView dynamicInfoPic, RecyclerView dynamicInfoRv,
      TextView dynamicInfoShareNum, TextView dynamicInfoShort, RecyclerView dynamicInfoTopic,
      TextView dynamicInfoTv, TextView dynamicLine, RelativeLayout dynamicTopbar,
      TextView isFollow, ImageView ivMore, LinearLayout recycleHeader, ImageView topbarBack,
      TextView topbarTitle) {
    // No layout is included, so no setContainedBinding call follows these assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.danamicCommentEt = danamicCommentEt;
    this.danamicCommentNoDataContainer = danamicCommentNoDataContainer;
    this.danamicCommentRecyclerView = danamicCommentRecyclerView;
    this.danamicCommentRefreshLayout = danamicCommentRefreshLayout;
    this.danamicCommentSend = danamicCommentSend;
    this.dynamicInfoComment = dynamicInfoComment;
    this.dynamicInfoDianzan = dynamicInfoDianzan;
    this.dynamicInfoIv = dynamicInfoIv;
    this.dynamicInfoIvList = dynamicInfoIvList;
    this.dynamicInfoLikeNum = dynamicInfoLikeNum;
    this.dynamicInfoNickname = dynamicInfoNickname;
    this.dynamicInfoPic = dynamicInfoPic;
    this.dynamicInfoRv = dynamicInfoRv;
    this.dynamicInfoShareNum = dynamicInfoShareNum;
    this.dynamicInfoShort = dynamicInfoShort;
    this.dynamicInfoTopic = dynamicInfoTopic;
    this.dynamicInfoTv = dynamicInfoTv;
    this.dynamicLine = dynamicLine;
    this.dynamicTopbar = dynamicTopbar;
    this.isFollow = isFollow;
    this.ivMore = ivMore;
    this.recycleHeader = recycleHeader;
    this.topbarBack = topbarBack;
    this.topbarTitle = topbarTitle;
  }

  @NonNull
  public static ActivityDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDynamicInfoBinding>inflateInternal(inflater, R.layout.activity_dynamic_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicInfoBinding>inflateInternal(inflater, R.layout.activity_dynamic_info, null, false, component);
  }

  public static ActivityDynamicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_dynamic_info tree. The cast assumes the library returns
    // this binding type for that layout id.
    return (ActivityDynamicInfoBinding)bind(component, view, R.layout.activity_dynamic_info);
  }
}
