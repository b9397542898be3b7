/*
 * Binds HomeTopBean entries to adapter_home_navigator_layout tiles whose content depends on
 * getTargetType(). Type 2 shows the movie's cover and name, and type 3 shows the item's cover and
 * title. Glide loads the cover with a rounded-corner transform and a placeholder.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.HomeTopBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeNavigationAdapter extends BaseQuickAdapter<HomeTopBean, BaseViewHolder> {

    public HomeNavigationAdapter(@Nullable List<HomeTopBean> data) {
        super(R.layout.adapter_home_navigator_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeTopBean item) {
        // A new transform and RequestOptions are built on each bind, with 6 dp converted to pixels
        // and all four corners flagged.
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 6));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder_home_top)
                .transform(transform);
        TextView tvScore = helper.getView(R.id.tv_score);

        // Only target types 2 and 3 set anything; for any other type, or when the matching
        // sub-object is null, the tile's views are left as they were.
        if(item.getTargetType() ==2){
            if(item.getMovie() != null){
                // Glide.with(View) ties the load to the lifecycle of the screen holding the tile.
                // Only this branch falls back to the placeholder image when the load fails.
                Glide.with(helper.itemView).load(item.getMovie().getCover()).apply(options)
                        .error(R.mipmap.placeholder_home_top)
                        .into(((ImageView) helper.getView(R.id.iv_thumb)));
                helper.setText(R.id.tv_title, item.getMovie().getName());
            }
        }else if(item.getTargetType() ==3){
            if(item.getItem() != null){
                Glide.with(helper.itemView).load(item.getItem().getCover()).apply(options)
                        .into(((ImageView) helper.getView(R.id.iv_thumb)));
                helper.setText(R.id.tv_title, item.getItem().getTitle());
            }
        }
    }



}
