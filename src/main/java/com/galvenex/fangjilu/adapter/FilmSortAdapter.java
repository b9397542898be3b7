/*
 * Binds a list of strings to adapter_film_sort_layout rows through BaseQuickAdapter, writing each
 * string into film_sort_name in white.
 */
package com.galvenex.fangjilu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilmSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FilmSortAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_film_sort_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {

        helper.setText(R.id.film_sort_name,item);
        // The colour is set again on every bind, so each row shows white text whatever the layout
        // declares.
        helper.setTextColor(R.id.film_sort_name, Color.parseColor("#FFFFFF"));

    }
}
