/*
 * Binds activity items as product cards. Each card shows the item picture with rounded corners and
 * a placeholder, the name, and the sale price with surplus trailing zeros trimmed.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopRecommendMoreAdapter extends BaseQuickAdapter<ActiveBean.ListBean, BaseViewHolder> {
    /**
     * Built on the first bind and reused for every later row.
     */
    RequestOptions options;
    public ShopRecommendMoreAdapter(@Nullable List<ActiveBean.ListBean> data) {
        super(R.layout.adapter_shop_recommend_more_item, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActiveBean.ListBean item) {
        if (options == null) {
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
            // Only the first two corner flags are set, so just those corners are rounded, with a
            // 5dp radius.
            transform.setNeedCorner(true, true, false, false);
            options = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_home_top)
                    .transform(transform);
        }
        Glide.with(getContext()).load(item.getItemPic()).apply(options).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getName());
        String price = item.getSalePrice() + "";
        // Trimming runs only when the text has a dot past the first character, so "100" keeps its
        // zeros. "12.50" becomes "12.5", and "12.00" becomes "12." and then "12".
        if(price != null && price.indexOf(".")>0){
            price = price.replaceAll("0+?$", "");//去掉多余的0
            price = price.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        helper.setText(R.id.price, "￥" + price);
    }
}
