/*
 * Binds film search results into rows with a rounded cover, the name, a numeric score, a star
 * rating and a one-line info string. RequestOptions with 6dp corners is built once on the first
 * bind and reused for all rows.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.MovieSearchBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchMediaAdapter extends BaseQuickAdapter<MovieSearchBean.ListBean, BaseViewHolder> {

    private RequestOptions options;

    public SearchMediaAdapter(@Nullable List<MovieSearchBean.ListBean> data) {
        super(R.layout.item_search_media, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MovieSearchBean.ListBean item) {
        if (options == null) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 6));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            options = new RequestOptions().placeholder(R.mipmap.placeholder_home_top).transform(roundedCornersTransform);
        }

        Glide.with(getContext()).asBitmap().load(item.getCover())
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_score, item.getScore() + "");
        // Joins the country, episode count and per-episode runtime in minutes into Chinese text;
        // country X, 12 episodes and 45 minutes give "X/共12集/单集片长45分钟".
        holder.setText(R.id.tv_movie_info, item.getCountryName() + "/共" + item.getSeriesNum() + "集/单集片长" + item.getRuntime() + "分钟");
        RatingBar ratingBar = holder.getView(R.id.rb_score);
        // Halves the score for the rating bar, so a score of 8.6 fills 4.3.
        ratingBar.setRating((float) (item.getScore() / 2.0));

    }

}
