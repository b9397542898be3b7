/*
 * Binds activity listings. Each row shows the image, title, name, address, participant count,
 * price with "起", time range and tag chips, plus an ended marker once the end time has passed.
 * Distance is shown from the device's last GPS fix, which is read during binding and kept in
 * fields for later rows; until a fix exists the distance is hidden. When the list holds exactly
 * six items, the last row shows a jump view that posts QualityEvent and opens MainActivity.
 */
package com.galvenex.fangjilu.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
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
import com.galvenex.fangjilu.event.QualityEvent;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.utils.DateUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.DistanceUtils;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VipActivityAdapter extends BaseQuickAdapter<ActiveBean.ListBean, BaseViewHolder> {

    public static final int TYPE_IMAGE = 1;
    /**
     * 0 marks "no location yet". While latitude stays 0, each bind tries the lookup again, and
     * the distance is hidden.
     */
    private double latitude = 0d;
    /**
     * Set together with latitude from the same fix.
     */
    private double longitude = 0d;
    /**
     * Created on the first bind. "#.#" keeps at most one decimal, so 3.46 shows as "3.5" and 2.0
     * as "2".
     */
    private DecimalFormat df;
    /**
     * Holds the same list reference given to the base adapter.
     */
    private List<ActiveBean.ListBean> data;

    public VipActivityAdapter(@Nullable List<ActiveBean.ListBean> data) {
        super(R.layout.adapter_vip_activity_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActiveBean.ListBean item) {
        if(latitude == 0d){
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            // Without fine or coarse location permission no fix is read, and the distance is
            // hidden.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Only the GPS provider's last known fix is read; no update is requested. When it
                // is null, latitude stays 0 and the next bind tries again.
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    // 获取纬度
                    latitude = location.getLatitude();
                    // 获取经度
                    longitude = location.getLongitude();
                }
            }
        }

        if (df == null) {
            df = new DecimalFormat("#.#");
        }
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 5));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder_home_top)
                .transform(transform);
        Glide.with(getContext()).load(item.getItemPic()).apply(options).into((ImageView) helper.getView(R.id.iv_thumb));
        // Computed even without a fix, against (0, 0); the result is then hidden by the setGone
        // call further down. The device position is passed first, then the item's, each as
        // longitude then latitude.
        double distance = DistanceUtils.getDistance(longitude, latitude, item.getLongitude(), item.getLatitude());
        helper.setText(R.id.tv_title, item.getItemTitle());
        //最后一个时候显示
        if(getData().size() == 6){
            // With six items the positions are 0 to 5, so only position 5 shows the jump view.
            if(helper.getAdapterPosition() == getData().size()-1){
                helper.setGone(R.id.vip_jump_quality,false);
                helper.getView(R.id.vip_jump_quality).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event is posted before MainActivity is started from the adapter's
                        // context.
                        EventBus.getDefault().post(new QualityEvent());
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        getContext().startActivity(intent);
                    }
                });
            }else {
                helper.setGone(R.id.vip_jump_quality,true);
            }
        }
        helper.setText(R.id.tv_distance, df.format(distance)+"km");
        // Hidden exactly while no fix has been read, that is, while latitude is 0.
        helper.setGone(R.id.tv_distance, latitude == 0d);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_sale_num, item.getCollagePcount()+"");
        helper.setText(R.id.tv_cost, item.getSalePrice() + "起");
        helper.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
        LinearLayout llTags = helper.getView(R.id.ll_tags);
        // The end time is converted to milliseconds; when it is at or before the current time, the
        // ended marker is shown.
        if(DateUtil.dateToStamp(item.getEndTime())<=System.currentTimeMillis()){
            helper.setGone(R.id.iv_ending,false);
        }else {
            helper.setGone(R.id.iv_ending,true);
        }
        // Cleared first so a recycled row does not keep the previous item's tags and add new ones
        // after them.
        llTags.removeAllViews();
        // One LayoutParams with a 10px right margin is shared by all chips. Chip padding is in
        // pixels, and setTextSize(12) is in sp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,0,10,0);
        // A null tag list leaves the tag area empty.
        if (item.getTagSOS() != null) {
            for (ActiveBean.ListBean.TagSOSBean tagSOSBean : item.getTagSOS()) {
                TextView textView = new TextView(getContext());
                textView.setText(tagSOSBean.getName());
                textView.setPadding(15,3,15,3);
                textView.setTextSize(12);
                textView.setLayoutParams(lp);
                textView.setBackgroundResource(R.drawable.shape_sign);
                llTags.addView(textView);
            }
        }
    }
}
