/*
 * Binds user posts. Each row shows the avatar, nickname, time, content, counters and either a
 * video cover or the post images, and its more button and title are hidden. Images are laid out in
 * two passes. The first pass fills the single-image view or builds a strip of 96x63dp views. The
 * video/non-video branch then sets visibility again. For posts without video it rebuilds the strip
 * with 98x98dp views and rewrites the counters. The rounded-corner options are shared by all image
 * loads.
 */
package com.galvenex.fangjilu.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.TwitteBean;
import com.galvenex.fangjilu.utils.AppUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.TextUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TwitteAdapter extends BaseQuickAdapter<TwitteBean.ListBean, BaseViewHolder> {

    /**
     * Created on the first bind and reused. It rounds all four corners at 5dp and uses the video
     * placeholder.
     */
    private RequestOptions options;

    public TwitteAdapter(@Nullable List<TwitteBean.ListBean> data) {
        super(R.layout.adapter_my_review_layout, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, TwitteBean.ListBean item) {
        LinearLayout llImageArea = helper.getView(R.id.ll_image_area);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // In this library's setGone, true hides the view, so the more button never shows here.
        helper.setGone(R.id.iv_more,true);
        if (options == null) {
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_video)
                    .transform(transform);
        }
        Glide.with(getContext()).load(item.getAvatarUrl())
                .placeholder(R.mipmap.placeholder_avatar)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        ImageView ivImageSingle = helper.getView(R.id.iv_image_single);
        // getPostImgList must be non-null. One image goes to the single view; zero or several go
        // to the strip, which stays empty for zero.
        if (item.getPostImgList().size() == 1) {
            ivImageSingle.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap()
                    .load(item.getPostImgList().get(0).getImg()).apply(options).into(ivImageSingle);
        } else {
            ivImageSingle.setVisibility(View.GONE);
            // Clearing is needed because a recycled row still holds the previous post's image
            // views, and new ones would be appended after them.
            llImageArea.removeAllViews();
            for (int i = 0; i < item.getPostImgList().size(); i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtil.dip2px(getContext(), 96), AppUtil.dip2px(getContext(), 63));
                layoutParams.setMargins(AppUtil.dip2px(getContext(), 7), 0, AppUtil.dip2px(getContext(), 7), 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).asBitmap()
                        .load(item.getPostImgList().get(i).getImg()).apply(options).into(imageView);
                llImageArea.addView(imageView);
            }

        }
        // setGone false makes the content visible; the next line hides the title.
        helper.setGone(R.id.tv_content,false).setText(R.id.tv_content, item.getContent());
        helper.setGone(R.id.tv_title,true);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_post_time, item.getTime());
        // These counters stand for video posts. The comment slot shows getReportNum here, while
        // the non-video branch overwrites all three with a leading space and uses getCommentNum.
        helper.setText(R.id.tv_view_num, "" + item.getReadNum());
        helper.setText(R.id.tv_like_num, " " + item.getLikeNum());
        helper.setText(R.id.tv_comment_num, "" + item.getReportNum());
        RelativeLayout rlVideoArea = helper.getView(R.id.rl_video_area);
        // A non-empty video URL hides both image areas and shows the video cover. getCover is
        // used, or getVideoCover when the cover is empty.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            rlVideoArea.setVisibility(View.VISIBLE);
            llImageArea.setVisibility(View.GONE);
            ivImageSingle.setVisibility(View.GONE);
            if(!TextUtil.isEmpty(item.getCover())){
                Glide.with(getContext()).load(item.getCover()).apply(options).into((ImageView) helper.getView(R.id.jz_video));
            }else {
                Glide.with(getContext()).load(item.getVideoCover()).apply(options).into((ImageView) helper.getView(R.id.jz_video));
            }
        } else {
            llImageArea.setVisibility(View.VISIBLE);
            rlVideoArea.setVisibility(View.GONE);
            // Set visible here, then decided again below by whether there is exactly one image.
            ivImageSingle.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_like_num, " " + item.getLikeNum());
            helper.setText(R.id.tv_comment_num, " " + item.getCommentNum());
            helper.setText(R.id.tv_view_num, " " + item.getReadNum());
            // The strip from the first pass is thrown away and rebuilt, so for non-video posts
            // only these 98x98dp views remain.
            llImageArea.removeAllViews();
            if (item.getPostImgList().size() == 1) {
                ivImageSingle.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getPostImgList().get(0).getImg()).apply(options).into(ivImageSingle);
            } else {
                ivImageSingle.setVisibility(View.GONE);
                // One LayoutParams object with 5dp side margins is shared by every image view in
                // the strip.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtil.dip2px(getContext(), 98), AppUtil.dip2px(getContext(), 98));
                layoutParams.setMargins(AppUtil.dip2px(getContext(), 5), 0, AppUtil.dip2px(getContext(), 5), 0);
                for (int i = 0; i < item.getPostImgList().size(); i++) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getContext()).load(item.getPostImgList().get(i).getImg()).apply(options).into(imageView);
                    llImageArea.addView(imageView);
                }
            }
        }
    }
}
