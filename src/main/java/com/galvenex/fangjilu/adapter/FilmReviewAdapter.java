/*
 * Binds collected review posts to rows. Each row shows the author's avatar, either a title with a
 * post-type icon or a plain summary, read, like and comment counts, and either a video cover or
 * the post's images. Two option sets are built on the first bind and kept for all rows: 5dp
 * corners for post images and covers, 18dp for avatars. The image area is filled twice in one
 * bind. A first pass goes by image count, and a second pass goes by whether the post has a video
 * cover and rebuilds the thumbnails, so the second pass decides what finally shows.
 */
package com.galvenex.fangjilu.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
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
import com.galvenex.fangjilu.bean.CollectionFilmBean;
import com.galvenex.fangjilu.utils.AppUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.TextUtil;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 收藏的影评
 *
 */
public class FilmReviewAdapter extends BaseQuickAdapter<CollectionFilmBean.ListBean, BaseViewHolder> {

    public FilmReviewAdapter(@Nullable List<CollectionFilmBean.ListBean> data) {
        super(R.layout.adapter_my_review_layout, data);
    }

    /**
     * Shared by post images and video covers; created on the first bind.
     */
    private RequestOptions options;

    /**
     * Avatar options with the larger 18dp corner radius, also created once.
     */
    private RequestOptions avatarOptions;

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CollectionFilmBean.ListBean item) {
        final TextView mTitle = helper.getView(R.id.tv_title);
        final LinearLayout rl_image_preview = helper.getView(R.id.ll_image_area);
        if (options == null) {
            // 圆角
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions().placeholder(R.mipmap.placeholder_video).transform(transform);
        }
        if (avatarOptions == null) {
            // 圆角
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 18));
            transform.setNeedCorner(true, true, true, true);
            avatarOptions = new RequestOptions().placeholder(R.mipmap.placeholder_avatar).transform(transform);
        }
        Glide.with(getContext()).asBitmap().load(item.getAvatarUrl()).apply(avatarOptions).into((ImageView) helper.getView(R.id.iv_avatar));
        ImageView ivSingleImg = helper.getView(R.id.iv_image_single);
        //图片区域 1张或者大于1张
        if (item.getPostImgList().size() == 1) {
            ivSingleImg.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap().load(item.getPostImgList().get(0).getImg()).apply(options).into(ivSingleImg);

        } else {
            ivSingleImg.setVisibility(View.GONE);
            // Cleared first because a recycled row still holds the thumbnails of its previous
            // item.
            rl_image_preview.removeAllViews();
            for (int i = 0; i < item.getPostImgList().size(); i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams ImgParams = new LinearLayout.LayoutParams(AppUtil.dip2px(getContext(), 96), AppUtil.dip2px(getContext(), 63));
                ImgParams.setMargins(AppUtil.dip2px(getContext(), 7), 0, AppUtil.dip2px(getContext(), 7), 0);
                imageView.setLayoutParams(ImgParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).asBitmap().load(item.getPostImgList().get(i).getImg()).apply(options).into(imageView);
                rl_image_preview.addView(imageView);
            }
        }
        // An empty or null title hides the title view and shows the summary in tv_content; a
        // non-empty title hides tv_content instead.
        if (TextUtils.isEmpty(item.getTitle())) {
            mTitle.setVisibility(View.GONE);
            helper.setGone(R.id.tv_content, false);
            helper.setText(R.id.tv_content, item.getSummary());
        } else {
            mTitle.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_content, true);
            // The two leading spaces give the icon a character to replace at index 0 and leave a
            // space between the icon and the title.
            SpannableString ss = new SpannableString("  " + item.getTitle());
            //自定义Bitmap（矢量图），需要对图片设置大小，图太大，会导致前面显示不了
            if (item.getPostType() == 3) {
                Drawable drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_flag_review);
                // An ImageSpan draws its drawable only within set bounds; the intrinsic size keeps
                // the icon at its resource size, offset 1 from the top.
                drawable.setBounds(0, 1, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // 2：居中对齐
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                // The span covers only the first character, so the title after the spaces stays as
                // text.
                ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTitle.append(ss);
                mTitle.setText(ss);
            } else if (item.getPostType() == 2) {
                Drawable drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_flag_article);
                drawable.setBounds(0, 1, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // 2：居中对齐
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTitle.append(ss);
                mTitle.setText(ss);
            } else {
                mTitle.setText(item.getTitle());
            }
        }
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        helper.setText(R.id.tv_name, item.getNickName());
        // tv_content shows only for an untitled item, and then holds its summary.
        helper.setText(R.id.tv_content, item.getSummary());
        helper.setText(R.id.tv_post_time, item.getTime());
        // Counts become text through concatenation, since setText with a bare int is taken as a
        // string resource id.
        helper.setText(R.id.tv_view_num, item.getReadNum() + "");
        helper.setText(R.id.tv_like_num, " " + item.getLikeNum());
        // Video items keep these three counters. The image branch below rewrites them with a
        // leading space.
        helper.setText(R.id.tv_comment_num, item.getCommentNum() + "");
        // A non-empty video cover switches the row to video mode and hides both image views;
        // otherwise the images are shown.
        RelativeLayout rl_video_area = helper.getView(R.id.rl_video_area);
        if (!TextUtils.isEmpty(item.getVideoCover())) {
            //视频区域显示
            rl_video_area.setVisibility(View.VISIBLE);
            rl_image_preview.setVisibility(View.GONE);
            ivSingleImg.setVisibility(View.GONE);
            //加载视频封面
            if (!TextUtil.isEmpty(item.getCover())) {
                Glide.with(getContext()).load(item.getCover()).apply(options).into((ImageView) helper.getView(R.id.jz_video));
            } else {
                Glide.with(getContext()).load(item.getVideoCover()).apply(options).into((ImageView) helper.getView(R.id.jz_video));
            }
        } else {
            //图片显示
            rl_image_preview.setVisibility(View.VISIBLE);
            rl_video_area.setVisibility(View.GONE);
            ivSingleImg.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_like_num, " " + item.getLikeNum());
            helper.setText(R.id.tv_comment_num, " " + item.getCommentNum());
            helper.setText(R.id.tv_view_num, " " + item.getReadNum());
            // Clears the thumbnails added in the first pass, so the 98dp squares below replace the
            // 96x63dp ones.
            rl_image_preview.removeAllViews();
            // With zero images, the single view made visible just above is hidden again and no
            // thumbnails are added, leaving the image area empty.
            if (item.getPostImgList().size() == 1) {
                ivSingleImg.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getPostImgList().get(0).getImg()).apply(options).into(ivSingleImg);
            } else {
                ivSingleImg.setVisibility(View.GONE);
                // One LayoutParams object is shared by every thumbnail in this loop: 98x98dp with
                // 5dp side margins.
                LinearLayout.LayoutParams ImgParams = new LinearLayout.LayoutParams(AppUtil.dip2px(getContext(), 98), AppUtil.dip2px(getContext(), 98));
                ImgParams.setMargins(AppUtil.dip2px(getContext(), 5), 0, AppUtil.dip2px(getContext(), 5), 0);
                for (int i = 0; i < item.getPostImgList().size(); i++) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(ImgParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // These loads use Glide's default Drawable type rather than asBitmap as in the
                    // first pass.
                    Glide.with(getContext()).load(item.getPostImgList().get(i).getImg()).apply(options).into(imageView);
                    rl_image_preview.addView(imageView);
                }
            }
        }

    }
}
