/*
 * Feeds a banner widget from a list of HomeBannersResponse.HeadBannerListBean entries.
 * onCreateHolder builds a bare ImageView that fills its parent and center-crops its content, with
 * no inflated layout. onBindView has Glide load each entry's banner URL into that view.
 */
package com.galvenex.fangjilu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvenex.fangjilu.models.HomeBannersResponse;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeBannersResponse.HeadBannerListBean, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<HomeBannersResponse.HeadBannerListBean> datas) {
        super(datas);
    }

    /**
     * Holds the same ImageView as its itemView, kept as a field so binding needs no findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView view){
            super(view);
            this.imageView = view;
        }

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为匹配父窗体，这里是一个大坑
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Center crop fills the banner area and trims the image to the view's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBannersResponse.HeadBannerListBean data, int position, int size) {
        // No placeholder is set, so the page stays blank until the image loads.
        Glide.with(holder.itemView)
                .load(data.getBannerUrl())
                .into(holder.imageView);
    }
}
