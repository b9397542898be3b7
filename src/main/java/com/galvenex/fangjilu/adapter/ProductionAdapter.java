/*
 * Binds each collected post (CollectionProductBean.ListBean) into a mine_order_layout row: a
 * rounded cover image loaded through Glide, the title, read, like and comment counts, a time
 * string and a status label. One RequestOptions instance is built on the first bind and shared by
 * every later row.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.CollectionProductBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProductionAdapter extends BaseQuickAdapter<CollectionProductBean.ListBean, BaseViewHolder> {

    /**
     * Null until the first convert call; from then on every row reuses it, so the 6dp corner
     * radius and the placeholder stay fixed for the adapter's lifetime.
     */
    private RequestOptions options;

    public ProductionAdapter(@Nullable List<CollectionProductBean.ListBean> data) {
        super(R.layout.mine_order_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CollectionProductBean.ListBean item) {
        if (options == null) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 6));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            options = new RequestOptions().placeholder(R.mipmap.placeholder_post).transform(roundedCornersTransform);
        }
        // asBitmap() makes Glide deliver the cover as a still bitmap, which the rounded-corner
        // transform in options then reshapes.
        Glide.with(getContext()).asBitmap().load(item.getCover()).apply(options).into((ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_title, item.getTitle() + "");
        helper.setText(R.id.tv_read_num, item.getReadNum() + "");
        helper.setText(R.id.tv_like_num, " " + item.getLikeNum());
        helper.setText(R.id.tv_comment_num, item.getCommentNum() + " ");
        helper.setText(R.id.tv_video_time, item.getTime());
        // Maps postStatus to a label: 1 under review, 2 taken down, 3 violation, 5 draft. 4 and
        // any other value clear the label, so a recycled row never keeps a stale status.
        if ((item.getPostStatus() == 1)) {
            helper.setText(R.id.tv_video_status, "审核中");
        } else if (item.getPostStatus() == 2) {
            helper.setText(R.id.tv_video_status, "下架");
        } else if (item.getPostStatus() == 3) {
            helper.setText(R.id.tv_video_status, "违规");
        } else if (item.getPostStatus() == 5) {
            helper.setText(R.id.tv_video_status, "草稿");
        } else {
            helper.setText(R.id.tv_video_status, "");
        }
    }
}
