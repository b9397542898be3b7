/*
 * Binds film entries to a list through BaseQuickAdapter, which inflates adapter_film_item for each
 * row and calls convert with the row's holder and item. convert loads the cover with rounded
 * corners and sets the film name.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.FilmBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 影视列表
 */
public class MediaAdapter extends BaseQuickAdapter<FilmBean.ListDTO, BaseViewHolder> {

    /**
     * Created on the first convert call and reused for every later row of this adapter.
     */
    RequestOptions options;

    public MediaAdapter(@Nullable List<FilmBean.ListDTO> data) {
        super(R.layout.adapter_film_item, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FilmBean.ListDTO item) {
        if (options == null) {
            // Uses a 5dp radius on all four corners, converted to pixels with the adapter's
            // context. The placeholder shows until the cover has loaded.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            options = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_home_top)
                    .transform(roundedCornersTransform);
        }
        Glide.with(getContext()).asBitmap()
                .load(item.getCover())
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_name,item.getName());
    }
}
