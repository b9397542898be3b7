/*
 * Binds each favourited film to a row: a cover image with 5dp rounded corners, the name, a summary
 * line and a detail line built from country, episode count and runtime.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.FavMovieBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 收藏的电影
 *
 */
public class FavMovieAdapter extends BaseQuickAdapter<FavMovieBean.ListBean, BaseViewHolder> {

    public FavMovieAdapter(@Nullable List<FavMovieBean.ListBean> data) {
        super(R.layout.adapter_home_film_layout, data);
    }

    /**
     * Created lazily on the first bind and shared by all later rows.
     */
    private RequestOptions options;

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FavMovieBean.ListBean item) {
        if (options == null) {
            // 圆角
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions().placeholder(R.mipmap.placeholder_home_top).transform(transform);
        }

        Glide.with(getContext()).asBitmap()
                .load(item.getCover())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_name, item.getName());
        // Concatenating with an empty string turns the summary into text whatever its type.
        helper.setText(R.id.tv_intro, "" + item.getSummary());
        // Example: country 中国, seriesNum 24 and runtime 45 give 中国/共24集/45.
        helper.setText(R.id.tv_content, item.getCountryName() + "/共" + item.getSeriesNum() + "集/" + item.getRuntime());

    }
}
