/*
 * Shows a grid of picked image paths in which the string "addPic" acts as a sentinel for the
 * add-picture slot. Real paths load through Glide with 5dp rounded corners and show a delete
 * button; the sentinel shows the add icon with the delete button hidden. Deleting an image edits
 * the adapter's own list and puts the sentinel back at the end when it was absent.
 */
package com.galvenex.fangjilu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReleasePostAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReleasePostAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_release_post_layout, data);
    }
    @Override
    protected void convert(@NotNull final BaseViewHolder baseViewHolder, String path) {
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
            if (TextUtils.equals("addPic",path)) {
                baseViewHolder.setGone(R.id.iv_del, true);
                iv_img.setImageResource(R.mipmap.add_pic);
            } else {
                baseViewHolder.setGone(R.id.iv_del, false);
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
                roundedCornersTransform.setNeedCorner(true, true, true, true);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.placeholder_home_top).transform(roundedCornersTransform);
                Glide.with(getContext()).asBitmap().load(path).apply(requestOptions).into(iv_img);
            }
        // A fresh listener is set on every bind, and it reads the holder's position at click time
        // rather than when the row was bound.
        baseViewHolder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list already ends with the sentinel, only the tapped entry goes: [a, b,
                // addPic] minus a gives [b, addPic]. Otherwise the list had no add slot, so after
                // the removal the sentinel is appended and the whole list is refreshed, since both
                // a removal and an insertion happened.
                if (TextUtils.equals("addPic",getData().get(getData().size() - 1))){
                    getData().remove(baseViewHolder.getAdapterPosition());
                    notifyItemRemoved(baseViewHolder.getAdapterPosition());
                }else {
                    getData().remove(baseViewHolder.getAdapterPosition());
                    getData().add("addPic");
                    notifyDataSetChanged();
                }

            }
        });
    }
}
