/*
 * Declares the typed view fields for the fragment_mine layout and the static entry points that
 * produce a binding for it. The inflate overloads inflate R.layout.fragment_mine through
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. The short overloads
 * supply DataBindingUtil's default component and delegate to the deprecated overloads that take it
 * explicitly. The class is abstract: a subclass collects the views and hands them to the protected
 * constructor, which stores each reference exactly once.
 */
package com.galvenex.fangjilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Every field is final and assigned only in the constructor, so a binding points at the same
     * views for its whole life.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarBg;

    @NonNull
    public final ImageView ivAvatarVip;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llFans;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final LinearLayout llJudge;

    @NonNull
    public final LinearLayout llMyDigit;

    @NonNull
    public final LinearLayout llMyOrder;

    @NonNull
    public final LinearLayout llSample;

    @NonNull
    public final LinearLayout llTwitte;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final ImageView mineVipIcon;

    @NonNull
    public final TextView mineVipTv;

    @NonNull
    public final RelativeLayout newsCenter;

    /**
     * Declared as a plain View, so only View methods are reachable through it without a cast.
     */
    @NonNull
    public final View newsCenterPoint;

    @NonNull
    public final LinearLayout rlGoData;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvFansNum;

    @NonNull
    public final TextView tvFollowNum;

    @NonNull
    public final TextView tvMineTitle;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvOrdersNum;

    @NonNull
    public final TextView tvSampleNum;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout vip;

    /**
     * Parameters are in alphabetical order of field name, and callers must pass the views in
     * exactly that order. Adjacent parameters of the same type are easy to swap without a compile
     * error, such as the seven LinearLayouts from llFans to llTwitte, or the six TextViews from
     * tvFansNum to tvSampleNum.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ImageView ivAdd, ImageView ivAvatar, ImageView ivAvatarBg,
        ImageView ivAvatarVip, ImageView ivMore, LinearLayout llFans, LinearLayout llFollow,
        LinearLayout llJudge, LinearLayout llMyDigit, LinearLayout llMyOrder, LinearLayout llSample,
        LinearLayout llTwitte, MarqueeView marqueeView, ImageView mineVipIcon, TextView mineVipTv,
        RelativeLayout newsCenter, View newsCenterPoint, LinearLayout rlGoData, TabLayout tabLayout,
        TextView tvFansNum, TextView tvFollowNum, TextView tvMineTitle, TextView tvNickname,
        TextView tvOrdersNum, TextView tvSampleNum, ViewPager viewPager, LinearLayout vip) {
        // Java requires the base constructor to run first, so the fields below are still unset
        // while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivAdd = ivAdd;
        this.ivAvatar = ivAvatar;
        this.ivAvatarBg = ivAvatarBg;
        this.ivAvatarVip = ivAvatarVip;
        this.ivMore = ivMore;
        this.llFans = llFans;
        this.llFollow = llFollow;
        this.llJudge = llJudge;
        this.llMyDigit = llMyDigit;
        this.llMyOrder = llMyOrder;
        this.llSample = llSample;
        this.llTwitte = llTwitte;
        this.marqueeView = marqueeView;
        this.mineVipIcon = mineVipIcon;
        this.mineVipTv = mineVipTv;
        this.newsCenter = newsCenter;
        this.newsCenterPoint = newsCenterPoint;
        this.rlGoData = rlGoData;
        this.tabLayout = tabLayout;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.tvMineTitle = tvMineTitle;
        this.tvNickname = tvNickname;
        this.tvOrdersNum = tvOrdersNum;
        this.tvSampleNum = tvSampleNum;
        this.viewPager = viewPager;
        this.vip = vip;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root, as
        // LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding typed as
        // FragmentMineBinding, passing component through unchanged.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so the result is attached nowhere and the root's layout
        // parameters are not resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a hierarchy.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        // Uses the default component and leaves the cast to the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated fragment_mine layout.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
