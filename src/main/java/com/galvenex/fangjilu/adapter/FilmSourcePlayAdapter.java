/*
 * Shows one image per play-list entry: for each FilmInfoBean.PlayListDTO bound by
 * BaseQuickAdapter, Glide loads the entry's logo URL as a bitmap into the film_video1 view of an
 * adapter_film_sourceplay_layout row.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.FilmInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilmSourcePlayAdapter extends BaseQuickAdapter<FilmInfoBean.PlayListDTO, BaseViewHolder> {

    public FilmSourcePlayAdapter(@Nullable List<FilmInfoBean.PlayListDTO> data) {
        super(R.layout.adapter_film_sourceplay_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FilmInfoBean.PlayListDTO item) {
        // No placeholder or error image is given, so the view shows nothing until the bitmap
        // arrives or if it fails to load.
        Glide.with(getContext())
               .asBitmap()
               .load(item.getLogoUrl())
               .into(((ImageView)helper.findView(R.id.film_video1)));
    }
}
