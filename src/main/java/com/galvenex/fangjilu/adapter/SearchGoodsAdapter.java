/*
 * Binds goods (ActiveBean.ListBean) into search result rows with a rounded picture, the name, a
 * trimmed price and a remove button whose visibility depends on the tag given at construction.
 * Taps on the remove button pass the row's adapter position to the listener set through
 * setViewClickListener, which must be set before the first tap.
 */
package com.galvenex.fangjilu.adapter;

import android.view.View;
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

public class SearchGoodsAdapter extends BaseQuickAdapter<ActiveBean.ListBean, BaseViewHolder> {

    private RequestOptions options;
    /**
     * Compared with "1" on every bind, so it must be non-null; "1" hides the remove button and any
     * other value shows it.
     */
    private String tag;
    private OnTagClickListener onTagClickListener;

    public void setViewClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public SearchGoodsAdapter(@Nullable List<ActiveBean.ListBean> data, String tag) {
        super(R.layout.item_search_goods, data);
        this.tag = tag;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ActiveBean.ListBean item) {
        if (options == null) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 6));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            options = new RequestOptions().placeholder(R.mipmap.placeholder_home_top).transform(roundedCornersTransform);
        }
        Glide.with(getContext()).asBitmap().load(item.getItemPic()).apply(options).into((ImageView) holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_title, item.getName());
        String salePrice = item.getSalePrice() + "";
        if (salePrice != null) {
            // Strips zeros only when the text holds a decimal point after its first character:
            // "12.50" becomes "12.5", "10.00" becomes "10." and then "10", while "100" is left
            // whole.
            if (salePrice.indexOf(".") > 0) {
                //正则表达
                salePrice = salePrice.replaceAll("0+?$", "");
                //如最后一位是.则去掉
                salePrice = salePrice.replaceAll("[.]$", "");
            }
        }
        holder.setText(R.id.tv_goods_price, "￥" + salePrice);
        if (tag.equals("1")) {
            holder.setGone(R.id.iv_remove_good, true);
        } else {
            holder.setVisible(R.id.iv_remove_good, true);
        }
        // The callback receives the position at click time, so it still matches the row after
        // earlier rows were removed.
        holder.getView(R.id.iv_remove_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagClickListener.onTagClick(holder.getAdapterPosition());
            }
        });
    }
}
