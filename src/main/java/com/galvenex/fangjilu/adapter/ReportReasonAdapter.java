/*
 * Lists report reasons, each row showing the reason's name and a checked or unchecked icon taken
 * from the bean's checked flag.
 */
package com.galvenex.fangjilu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.models.ReportReasonBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {

    public ReportReasonAdapter(@Nullable List<ReportReasonBean> data) {
        super(R.layout.adapter_reason_report_layout, data);
    }



    @Override
    protected void convert(@NotNull BaseViewHolder holder, ReportReasonBean reportReasonBean) {

        holder.setText(R.id.tv_content, reportReasonBean.name);
        ImageView imageView = holder.getView(R.id.iv_select);
        // The icon follows the flag only when the row is rebound, so code that toggles checked
        // must also notify the adapter for the change to show.
        imageView.setImageResource(reportReasonBean.checked ? R.mipmap.checked : R.mipmap.uncheak);
    }
}
