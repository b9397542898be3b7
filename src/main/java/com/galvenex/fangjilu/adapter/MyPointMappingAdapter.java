/*
 * Binds point-mapping records to a list through BaseQuickAdapter, one item_pointmapping row per
 * MyPointMappingBean.ListDTO. convert loads the cover with rounded corners and fills in the movie
 * name, expected time and cinema name. It turns the record's state code into a label and text
 * color, and its expected-count code into a target head-count range.
 */
package com.galvenex.fangjilu.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.MyPointMappingBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyPointMappingAdapter extends BaseQuickAdapter<MyPointMappingBean.ListDTO, BaseViewHolder> {
    /**
     * state and targetNum are fields that convert fills while binding a row and then writes into
     * that row's views.
     */
    private String state;
    private String targetNum;

    public MyPointMappingAdapter(@Nullable List<MyPointMappingBean.ListDTO> data) {
        super(R.layout.item_pointmapping, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyPointMappingBean.ListDTO item) {
        // A new transform and option set are built on every bind, with a 5dp radius on all four
        // corners.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder_home_top)
                .transform(roundedCornersTransform);
        Glide.with(getContext()).asBitmap()
                .load(item.getCover())
                .apply(options)
                .into((ImageView) holder.getView(R.id.mypointmapping_iv_thumb));
        holder.setText(R.id.mypointmapping_tv_name,item.getMovieName());
        // The state code is compared as a string: "-1" is labelled pending review, "0" approved
        // and "1" rejected. getState() must be non-null, because equals is called on it.
        if (item.getState().equals("-1")) {
            state = "待审核";
        }
        if (item.getState().equals("0")) {
            state = "已通过";
        }
        if (item.getState().equals("1")) {
            state = "已驳回";
        }
        holder.setText(R.id.mypointmapping_tv_state,state);
        // The same three codes also pick the label's text color, one distinct color per state.
        if (item.getState().equals("-1")) {
            holder.setTextColor(R.id.mypointmapping_tv_state, Color.parseColor("#ff1f318f"));
        }
        if (item.getState().equals("0")) {
            holder.setTextColor(R.id.mypointmapping_tv_state,Color.parseColor("#ff333333"));
        }
        if (item.getState().equals("1")) {
            holder.setTextColor(R.id.mypointmapping_tv_state,Color.parseColor("#ffff4d4f"));
        }
        holder.setText(R.id.mypointmapping_tv_time,item.getExpectTime());
        holder.setText(R.id.mypointmapping_tv_address,item.getCinemaName());
        // Codes "1" to "6" pick a ten-wide bucket starting at 20 plus ten times the code, so "4"
        // gives 60~69 and is shown as a target of 60~69 people. getExpectCount() must be non-null.
        if (item.getExpectCount().equals("1")) {
            targetNum = "30~39";
            holder.setText(R.id.mypointmapping_tv_targetnum,"目标"+targetNum+"人");
        }
        if (item.getExpectCount().equals("2")) {
            targetNum = "40~49";
            holder.setText(R.id.mypointmapping_tv_targetnum,"目标"+targetNum+"人");
        }
        if (item.getExpectCount().equals("3")) {
            targetNum = "50~59";
            holder.setText(R.id.mypointmapping_tv_targetnum,"目标"+targetNum+"人");
        }
        if (item.getExpectCount().equals("4")) {
            targetNum = "60~69";
            holder.setText(R.id.mypointmapping_tv_targetnum,"目标"+targetNum+"人");
        }
        if (item.getExpectCount().equals("5")) {
            targetNum = "70~79";
            holder.setText(R.id.mypointmapping_tv_targetnum,"目标"+targetNum+"人");
        }
        if (item.getExpectCount().equals("6")) {
            targetNum = "80~89";
            holder.setText(R.id.mypointmapping_tv_targetnum,"目标"+targetNum+"人");
        }
        // Code "7" is open-ended, and its text already ends with the word for people, so nothing
        // is appended after it.
        if (item.getExpectCount().equals("7")) {
            targetNum = "90人以上";
            holder.setText(R.id.mypointmapping_tv_targetnum,"目标"+targetNum);
        }
    }
}
