/*
 * Binds ticket entries. Each row gets its title, ticket number and creation time as text, plus an
 * image with all four corners rounded at 5dp over a placeholder.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.TicketBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TicketAdapter extends BaseQuickAdapter<TicketBean.ListDTO, BaseViewHolder> {

    /**
     * Holds the same list reference that is handed to the base adapter.
     */
    private List<TicketBean.ListDTO> data;

    public TicketAdapter(@Nullable List<TicketBean.ListDTO> data) {
        super(R.layout.adapter_number_ticket_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TicketBean.ListDTO item) {
        // Joining with "" turns non-string values into text; a null value shows as "null".
        helper.setText(R.id.tv_name,"" + item.getTitle());
        helper.setText(R.id.tv_ticket_num,"" + item.getTicketNo());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The transform and options are built anew on every bind rather than cached.
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder_home_top)
                .transform(transform);
        Glide.with(getContext()).load(item.getImage()).apply(options).into((ImageView) helper.getView(R.id.iv_thumb));

    }

}
