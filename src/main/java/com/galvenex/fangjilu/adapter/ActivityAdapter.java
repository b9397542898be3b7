/*
 * Binds activity entries to rows showing a rounded thumbnail, title, name, address, sales count,
 * price, time span, tag chips, an ended badge, and the distance from the device. The device
 * position comes from the last GPS fix, read during binding. It is read only after the stored
 * "agreement" value is "1" and both location permissions are granted. The position is cached in
 * fields shared by every row, so one fix serves all later binds.
 */
package com.galvenex.fangjilu.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.utils.DateUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.DistanceUtils;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.SPFUtil;

import java.text.DecimalFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ActivityAdapter extends BaseQuickAdapter<ActiveBean.ListBean, BaseViewHolder> {
    public static final int TYPE_IMAGE=1;
    private DecimalFormat df;
    /**
     * Zero latitude means no fix has been found yet; the distance is hidden until then.
     */
    private double latitude=0,longitude=0;

    public ActivityAdapter(@Nullable List<ActiveBean.ListBean> data) {
        super(R.layout.adapter_activity_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActiveBean.ListBean entity) {
        // This is retried on every row bind until a non-null fix arrives. Until then, the distance
        // is hidden.
        if (latitude==0){
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            // No location is read unless the stored agreement value is exactly "1", and both fine
            // and coarse permission must be granted.
            if ("1".equals(SPFUtil.getStringValue("agreement"))){
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Only the cached GPS fix is read; no updates are requested, so the result can
                    // be null, which leaves latitude at zero.
                    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
            }
        }
        // Created once and reused for every row. "#.#" keeps at most one decimal, so 3.46 prints
        // as "3.5" and 12.0 as "12".
        if (df==null){
            df=new DecimalFormat("#.#");
        }
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(),5));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder_home_top)
                .transform(transform);
        Glide.with(getContext())
                .load(entity.getItemPic())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_thumb));

        // Arguments go longitude first, then latitude, for the device and then the entry.
        double distance = DistanceUtils.getDistance(longitude, latitude, entity.getLongitude(), entity.getLatitude());
        helper.setText(R.id.tv_title,entity.getItemTitle());
        helper.setText(R.id.tv_distance,df.format(distance)+"km");
        // The text is always set, but the view stays hidden while no fix exists.
        helper.setGone(R.id.tv_distance,latitude==0);
        helper.setText(R.id.tv_name,entity.getName());
        helper.setText(R.id.tv_address,entity.getAddress());
        helper.setText(R.id.tv_sale_num,entity.getSoldVolume()+"");
        helper.setText(R.id.tv_cost,entity.getSalePrice()+"起");
        helper.setText(R.id.tv_time,entity.getStartTime()+"-"+entity.getEndTime());
        LinearLayout ll_tags = helper.getView(R.id.ll_tags);
        // The ended badge is shown when the end time is at or before the current time, and hidden
        // otherwise.
        if (DateUtil.dateToStamp(entity.getEndTime()) <= System.currentTimeMillis()) {
            helper.setGone(R.id.iv_ending,false);
        } else {
            helper.setGone(R.id.iv_ending,true);
        }
        // Rows are recycled, so tags from an earlier item must be cleared or they would pile up.
        ll_tags.removeAllViews();
        // One params object, with a 10px right margin, is shared by all tags in the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 10, 0);
        // A null tag list leaves the tag row empty.
        if (entity.getTagSOS() != null) {
            for (ActiveBean.ListBean.TagSOSBean tagsBean : entity.getTagSOS()) {
                TextView textView = new TextView(getContext());
                textView.setText(tagsBean.getName());
                textView.setPadding(15,3,15,3);
                textView.setTextSize(12);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.shape_sign);
                ll_tags.addView(textView);
            }
        }
    }
}
