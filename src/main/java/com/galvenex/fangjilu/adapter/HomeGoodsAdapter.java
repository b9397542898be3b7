/*
 * Shows a mixed feed of posts and films. BaseMultiItemQuickAdapter picks the layout for each item
 * from getItemType(): 1 selects the image-post layout and 2 the film layout. The first convert
 * call builds three shared Glide RequestOptions, and every later bind reuses them. A post row
 * shows the author avatar (tap opens UserInfoActivity), a flagged or plain title or a summary,
 * then either a video cover or its images, and a more button. That button reports the row position
 * to the OnMoreClickListener. A film row shows cover, name, details line, star rating, counts,
 * score and summary.
 */
package com.galvenex.fangjilu.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.HomeListBean;
import com.galvenex.fangjilu.ui.UserInfoActivity;
import com.galvenex.fangjilu.utils.AppUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.TextUtil;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeGoodsAdapter
        extends BaseMultiItemQuickAdapter<HomeListBean.ListBean, BaseViewHolder> {

    /**
     * Values of getItemType() that pick the layout; each is registered with addItemType in the
     * constructor.
     */
    public static final int TYPE_POST = 1;
    public static final int TYPE_FILM = 2;
    /**
     * Used for each image in a multi-image post; built on the first bind.
     */
    private RequestOptions options;
    /**
     * Called with the row's adapter position when a post's more button is tapped; may stay null.
     */
    OnMoreClickListener onMoreClickListener;
    /**
     * Used for video covers and for a post's single image.
     */
    private RequestOptions optionsVideo;
    /**
     * Used for the film cover.
     */
    private RequestOptions filmOptions;

    public HomeGoodsAdapter(@Nullable List<HomeListBean.ListBean> data) {
        super(data);
        addItemType(TYPE_POST, R.layout.adapter_home_image_layout);
        addItemType(TYPE_FILM, R.layout.adapter_home_film_layout);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(final @NotNull BaseViewHolder helper, HomeListBean.ListBean item) {

        // All three option sets are created once, when first null, and then shared by every row.
        // They pass 5, 6 and 6 dp, converted to pixels, to RoundedCornersTransform with all four
        // corners flagged, and differ only in placeholder.
        if(filmOptions == null){
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
            transform.setNeedCorner(true, true, true, true);
            filmOptions = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_home_top)
                    .transform(transform);
        }

        if(options == null){
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 6));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_post_small)
                    .transform(transform);
        }
        if(optionsVideo == null){
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 6));
            transform.setNeedCorner(true, true, true, true);
            optionsVideo = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_video)
                    .transform(transform);
        }

        if (TYPE_POST == item.getItemType()) {
            // Each bind sets a new avatar click listener, so a recycled row opens the profile of
            // the post it now shows.
            Glide.with(getContext()).load(item.getPost().getAvatarUrl()).placeholder(R.mipmap.placeholder_avatar).into(((ImageView) helper.getView(R.id.iv_avatar)));
            helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("userId", item.getPost().getUserId());
                    getContext().startActivity(intent);
                }
            });
            TextView tvTitle = helper.getView(R.id.tv_title);
            // With no title, the title view is hidden and the summary is shown instead; setGone
            // with false makes the summary visible.
            if (TextUtils.isEmpty(item.getPost().getTitle())) {
                tvTitle.setVisibility(View.GONE);
                helper.setGone(R.id.tv_summary, false).setText(R.id.tv_summary, item.getPost().getSummary());
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                // With a title, the summary is hidden (setGone true) and the title view carries
                // the text.
                helper.setGone(R.id.tv_summary, true);
                // The two leading spaces reserve room for the flag: the image span covers the
                // first one, and the second stays as a gap before the title.
                SpannableString spanString = new SpannableString("  " + item.getPost().getTitle());
                // Type 3 gets the review flag and type 2 the article flag; other types show the
                // plain title.
                if (item.getPost().getPostType() == 3) {
                    Drawable drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_flag_review);
                    // The top edge is offset by 1 px, so the flag draws one pixel lower than its
                    // intrinsic box.
                    drawable.setBounds(0, 1, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                    // Spans only index 0 to 1, the first space, so the title text itself is
                    // untouched.
                    spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.append(spanString);
                    tvTitle.setText(spanString);
                } else if (item.getPost().getPostType() == 2) {
                    Drawable drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_flag_article);
                    drawable.setBounds(0, 1, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                    spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.append(spanString);
                    tvTitle.setText(spanString);
                } else {
                    // Other post types set the plain title with no leading spaces or flag.
                    tvTitle.setText(item.getPost().getTitle());
                }
            }

            helper.setText(R.id.tv_name, item.getPost().getNickName());
            helper.setText(R.id.tv_post_time, item.getPost().getTime());
            RelativeLayout rlVideoArea = helper.getView(R.id.rl_video_area);
            ImageView ivImageSingle = helper.getView(R.id.iv_image_single);
            LinearLayout llImageArea = helper.getView(R.id.ll_image_area);

            // A non-empty video URL shows only the video area, and both image views are hidden.
            if (!TextUtils.isEmpty(item.getPost().getVideoUrl())) {
                rlVideoArea.setVisibility(View.VISIBLE);
                llImageArea.setVisibility(View.GONE);
                ivImageSingle.setVisibility(View.GONE);
                // The post cover is preferred; getVideoCover is used only when the cover is empty.
                if (!TextUtil.isEmpty(item.getPost().getCover())) {
                    Glide.with(getContext()).load(item.getPost().getCover()).apply(optionsVideo).into(((ImageView) helper.getView(R.id.jz_video)));
                } else {
                    Glide.with(getContext()).load(item.getPost().getVideoCover()).apply(optionsVideo).into(((ImageView) helper.getView(R.id.jz_video)));
                }
            } else {
                llImageArea.setVisibility(View.VISIBLE);
                rlVideoArea.setVisibility(View.GONE);
                ivImageSingle.setVisibility(View.VISIBLE);
                // A space is put before each count. These counts are written only in this
                // non-video branch, so video rows keep whatever those views already held.
                helper.setText(R.id.tv_like_num, " "+item.getPost().getLikeNum());
                helper.setText(R.id.tv_comment_num, " "+item.getPost().getCommentNum());
                helper.setText(R.id.tv_view_num, " "+item.getPost().getReadNum());
                // The row may be recycled from another post, so the old thumbnails are removed
                // before new ones are added; without this they would pile up.
                llImageArea.removeAllViews();
                // Exactly one image goes into the single large view with the video placeholder
                // options.
                if (item.getPost().getPostImgList().size() == 1) {
                    ivImageSingle.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(item.getPost().getPostImgList().get(0).getImg()).apply(optionsVideo).into(ivImageSingle);
                } else {
                    // This branch runs for zero images too: the loop then adds nothing, and the
                    // row shows an empty image strip.
                    ivImageSingle.setVisibility(View.GONE);
                    // Every thumbnail shares this one params object: 98 dp square with 5 dp left
                    // and right margins, so each image takes 108 dp of width in the strip.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dip2px(getContext(), 98f), AppUtil.dip2px(getContext(), 98f));
                    params.setMargins(AppUtil.dip2px(getContext(), 5f), 0, AppUtil.dip2px(getContext(), 5f), 0);
                    for (int i = 0; i < item.getPost().getPostImgList().size(); i++) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(getContext()).load(item.getPost().getPostImgList().get(i).getImg()).apply(options).into(imageView);
                        llImageArea.addView(imageView);
                    }
                }
            }

            helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMoreClickListener != null) {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it matches the row's current place in the list.
                        onMoreClickListener.onClick(helper.getAdapterPosition());
                    }
                }
            });
        }
        else if(TYPE_FILM == item.getItemType()){
            // The film branch uses the movie sub-object and the filmOptions placeholder.
            Glide.with(getContext())
                    .load(item.getMovie().getCover())
                    .apply(filmOptions)
                    .into(((ImageView) helper.getView(R.id.iv_thumb)));
            helper.setText(R.id.tv_name, item.getMovie().getName());
            // Builds country/共N集/runtime, e.g. country "X", 12 episodes and runtime "45" give
            // "X/共12集/45". The rating bar after it gets score/2.0, so a score of 8 shows a rating
            // of 4.
            helper.setText(R.id.tv_content,
                    item.getMovie().getCountryName()+"/共" + item.getMovie().getSeriesNum()+"集" + "/" +  item.getMovie().getRuntime());

            ((RatingBar)helper.getView(R.id.rb_score)).setRating((float)(item.getMovie().getScore()/2.0));
            // Concatenating with "" turns the number into a string, which keeps it out of the
            // setText overload that takes a resource id.
            helper.setText(R.id.tv_want_watch, ""+item.getMovie().getWantNum());
            helper.setText(R.id.tv_watched, ""+item.getMovie().getWatchedNum());
            helper.setText(R.id.tv_score, ""+ item.getMovie().getScore());
            helper.setText(R.id.tv_intro, ""+ item.getMovie().getSummary());

        }
    }

    /**
     * Formats a count of seconds as colon-separated parts without zero padding, skipping any
     * leading part that is zero. For example, 3725 gives 1 hour, then 125 % 3600 / 60 = 2 minutes,
     * then 5 seconds, so "1:2:5". A zero minute part is skipped even after hours, so 3605 gives
     * "1:5", and 59 gives "59".
     */
    public String timeUint(int time){
        StringBuffer sb = new StringBuffer();
        int part = time / (60*60);
        if(part > 0){
            sb.append(part+":");
        }

        // part holds the hours above, the minutes here and the seconds below.
        part = time % (60*60) / 60;
        if(part>0){
            sb.append(part+":");
        }
        // The seconds are always appended, even when zero, so 0 gives "0".
        part = time % (60*60) % 60 ;
        sb.append(part);
        return sb.toString();
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onClick(int position);
    }
}
