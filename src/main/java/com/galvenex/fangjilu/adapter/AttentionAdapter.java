/*
 * Binds each followed-feed post into adapter_my_review_layout: the author's avatar and name, a
 * title or summary, counters, and either a video cover or the post's images. A single
 * RequestOptions is built on the first bind and reused by every later image load. The image area
 * is first filled from the image list. For a post with no video URL it is then cleared and
 * refilled with larger tiles. For a post with a video the images are hidden and only the cover
 * loads. Avatar taps open UserInfoActivity, and taps on the more icon go to the registered
 * listener.
 */
package com.galvenex.fangjilu.adapter;

import android.content.Intent;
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
import com.galvenex.fangjilu.bean.AttentionBean;
import com.galvenex.fangjilu.ui.UserInfoActivity;
import com.galvenex.fangjilu.utils.AppUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.TextUtil;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AttentionAdapter extends BaseQuickAdapter<AttentionBean.ListBean, BaseViewHolder> {
    /**
     * Receives the holder's adapter position as read at tap time, which is
     * RecyclerView.NO_POSITION if the holder is no longer bound to a row.
     */
    public interface OnMoreClickListener {
        void onClick(int position);
    }
    /**
     * Null until setOnMoreClickListener is called; while it is null, taps on the more icon do
     * nothing.
     */
    OnMoreClickListener onMoreClickListener;
    /**
     * Created on the first convert call and then shared by every image load in this adapter, so
     * the 5dp corner size is worked out once from the first bind's context.
     */
    private RequestOptions options;

    public AttentionAdapter(@Nullable List<AttentionBean.ListBean> data) {

        super(R.layout.adapter_my_review_layout, data);

    }
    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener){
        this.onMoreClickListener = onMoreClickListener;
    }
    @Override
    protected void convert(@NotNull BaseViewHolder holder, AttentionBean.ListBean item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        LinearLayout llImageArea = holder.getView(R.id.ll_image_area);
        if (options == null) {
            RoundedCornersTransform transform =
                    new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_video)
                    .transform(transform);
        }
        // Holders are recycled, so tiles added for the post previously bound to this holder must
        // be removed before new ones are added.
        llImageArea.removeAllViews();
        ImageView ivSingle = holder.getView(R.id.iv_image_single);
        // Calls size() on the image list, so the list must not be null; an empty list takes the
        // else branch, hides the single image and adds no tiles.
        if (item.getPostImgList().size() == 1) {
            ivSingle.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap().load(item.getPostImgList().get(0).getImg()).apply(options).into(ivSingle);
        } else {
            ivSingle.setVisibility(View.GONE);
            for (int i = 0; i < item.getPostImgList().size(); i++) {
                ImageView imageView = new ImageView(getContext());
                // Each tile gets its own 96x63dp params with 7dp margins on the left and right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dip2px(getContext(), 96),
                        AppUtil.dip2px(getContext(), 63));
                params.setMargins(AppUtil.dip2px(getContext(), 7), 0, AppUtil.dip2px(getContext(), 7), 0);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).asBitmap().load(item.getPostImgList().get(i).getImg()).apply(options).into(imageView);
                llImageArea.addView(imageView);
            }
        }
        // A null or empty title hides the title view and shows the summary in tv_content, because
        // setGone with false makes the view visible.
        if(TextUtils.isEmpty(item.getTitle())){
            tvTitle.setVisibility(View.GONE);
            holder.setGone(R.id.tv_content, false).setText(R.id.tv_content, item.getSummary());
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_content, true);
            // The two leading spaces give the ImageSpan a character to cover at index 0..1, so the
            // flag draws in front of the title with one space after it; "Hi" becomes "  Hi" and
            // the first space is drawn as the icon.
            SpannableString spannableString = new SpannableString("  " + item.getTitle());
            // Type 3 gets the review flag and type 2 the article flag; other types show the plain
            // title.
            if(item.getPostType() == 3){
                Drawable drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_flag_review);
                // The top bound is 1 instead of 0, so the icon is drawn 1px lower and 1px shorter
                // than its intrinsic size.
                drawable.setBounds(0, 1, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_CENTER);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.append(spannableString);
                tvTitle.setText(spannableString);
            }else if (item.getPostType() == 2){
                Drawable drawable = ResUtils.getResources().getDrawable(R.mipmap.icon_flag_article);
                drawable.setBounds(0, 1, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_CENTER);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.append(spannableString);
                tvTitle.setText(spannableString);
            }else{
                tvTitle.setText(item.getTitle());
            }
        }

        // The avatar uses its own circle crop and avatar placeholder instead of the shared rounded
        // options.
        Glide.with(getContext()).load(item.getAvatarUrl()).placeholder(R.mipmap.placeholder_avatar).circleCrop().into((ImageView) holder.getView(R.id.iv_avatar));
        // A new listener is set on every bind, so the click uses the item now bound to this holder
        // rather than a recycled one.
        holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("userId",item.getUserId());
                getContext().startActivity(intent);
            }
        });
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onMoreClickListener != null){
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after rows above are inserted or removed.
                    onMoreClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_content, item.getSummary());
        holder.setText(R.id.tv_post_time, item.getTime());
        // These counters stay as written for video posts; for posts without a video, the else
        // branch below rewrites them with a leading space and takes the comment count from
        // getCommentNum instead of getReportNum.
        holder.setText(R.id.tv_view_num, item.getReadNum() + "");
        holder.setText(R.id.tv_like_num, " " + item.getLikeNum());
        holder.setText(R.id.tv_comment_num, item.getReportNum() + "");
        final RelativeLayout videoArea = holder.getView(R.id.rl_video_area);
        // A non-empty video URL selects the video layout whatever the image list holds, so the
        // image area and the single image are hidden.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            videoArea.setVisibility(View.VISIBLE);
            llImageArea.setVisibility(View.GONE);
            ivSingle.setVisibility(View.GONE);

            // The post's own cover is preferred, and getVideoCover is used only when it is empty.
            if(!TextUtil.isEmpty(item.getCover())){
                Glide.with(getContext()).load(item.getCover()).apply(options).into((ImageView) holder.getView(R.id.jz_video));
            }else{
                Glide.with(getContext()).load(item.getVideoCover()).apply(options).into((ImageView) holder.getView(R.id.jz_video));
            }

        } else {
            llImageArea.setVisibility(View.VISIBLE);
            videoArea.setVisibility(View.GONE);
            // This visibility is provisional; the image-count check below decides again whether
            // the single image shows.
            ivSingle.setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_like_num, " " + item.getLikeNum());
            holder.setText(R.id.tv_comment_num, " " + item.getCommentNum());
            holder.setText(R.id.tv_view_num, " " + item.getReadNum());
            // Removes the tiles added earlier in this same bind, so only the 98dp tiles below
            // remain.
            llImageArea.removeAllViews();
            if (item.getPostImgList().size() == 1) {
                ivSingle.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getPostImgList().get(0).getImg()).apply(options).into(ivSingle);
            } else {
                ivSingle.setVisibility(View.GONE);
                // One params object is shared by every tile in this row: 98x98dp with 5dp margins
                // on the left and right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dip2px(getContext(), 98),
                        AppUtil.dip2px(getContext(), 98));
                params.setMargins(AppUtil.dip2px(getContext(), 5), 0, AppUtil.dip2px(getContext(), 5), 0);
                for (int i = 0; i < item.getPostImgList().size(); i++) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getContext()).load(item.getPostImgList().get(i).getImg()).apply(options).into(imageView);
                    llImageArea.addView(imageView);
                }
            }
        }
    }
}
