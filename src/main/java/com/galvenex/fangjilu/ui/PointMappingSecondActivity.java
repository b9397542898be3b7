/*
 * Runs the second step of a point-mapping booking. The user picks a primary and a backup cinema
 * from a list screen, a watch time within a date range, and then sends an apply request. Device
 * location is read once permission allows, and its city and coordinates are passed to each cinema
 * list launch. The chosen cinema comes back through CinemaEvent on the event bus, keyed by the
 * same isFirst tag the launch used. The bus is registered in onCreate and unregistered in
 * onDestroy, so events are only received while the activity exists.
 */
package com.galvenex.fangjilu.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityPointMappingSecondBinding;
import com.galvenex.fangjilu.event.CinemaEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.LocationUtils;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PointMappingSecondActivity extends BaseActivity {
    ActivityPointMappingSecondBinding binding;
    /**
     * Nonzero when the launching intent marks a long-term reservation; in that case the end bound
     * is fixed in code instead of read from the extras.
     */
    private int flag;
    /**
     * Lower and upper bounds handed to TimeSelector, in the same "yyyy-MM-dd HH:mm" pattern as the
     * fixed far-future end value.
     */
    private String startDate;
    private String endDate;
    /**
     * Filled by the location callbacks and forwarded to the cinema list screen; until a callback
     * fires they stay null and 0.0, and those are the values the list receives.
     */
    private String locality;
    private double geoLongitude;
    private double geoLatitude;
    /**
     * Ids of the primary and backup cinema, set from CinemaEvent; both are sent in the apply
     * request, and bakCinemaId stays null if no backup was picked.
     */
    private String cinemaId;
    private String bakCinemaId;
    /**
     * Ticket price of the primary cinema only; the backup cinema's price is displayed but never
     * stored.
     */
    private double expectPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_point_mapping_second);
        EventBus.getDefault().register(this);

        binding.tvCenter.setText("选影院&时间");
        flag = getIntent().getIntExtra("isLongTermReservation", 0);
        startDate = getIntent().getStringExtra("start");
        if (flag == 0) {
            endDate = getIntent().getStringExtra("end");
        } else {
            // Long-term bookings get no end from the caller, so the selector's upper bound is
            // pushed to a far-future value.
            endDate = "9999-12-31 00:00";
        }

        // The dispatcher runs only when neither fine nor coarse location is granted; if either one
        // is held, the address callback is registered straight away.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PointMappingSecondActivityPermissionsDispatcher.needPermissionWithPermissionCheck(PointMappingSecondActivity.this);
        } else {
            // The callback delivers the city name for display and the coordinates separately; both
            // feed the cinema list intents below.
            LocationUtils.getInstance(this).setAddressCallback(new LocationUtils.AddressCallback() {
                @Override
                public void onGetAddress(Address address) {
                    locality = address.getLocality();
                    binding.pointMappingSecondLocation.setText(locality);
                    // 下划线
                    binding.pointMappingSecondLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }

                @Override
                public void onGetLocation(double latitude, double longitude) {
                    LogUtils.eTag("定位经纬度", latitude, longitude);
                    geoLongitude = longitude;
                    geoLatitude = latitude;
                }
            });
        }

        // The four cinema buttons differ only by isFirst: "0" opens the list for the primary
        // choice and "1" for the backup, and onCinemaEvent routes the picked cinema back by that
        // same tag. Once a cinema is chosen, the ...Confirm views replace the plain ones, so both
        // must open the list.
        binding.pointMappingSecondFirstChoiceCinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(PointMappingSecondActivity.this, PointMappingCinemaListActivity.class);
               intent.putExtra("isFirst", "0");
               intent.putExtra("locality", locality);
               intent.putExtra("geoLongitude", geoLongitude);
               intent.putExtra("geoLatitude", geoLatitude);
               startActivity(intent);
            }
        });
        binding.pointMappingSecondFirstChoiceCinemaConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PointMappingSecondActivity.this, PointMappingCinemaListActivity.class);
                intent.putExtra("isFirst", "0");
                intent.putExtra("locality", locality);
                intent.putExtra("geoLongitude", geoLongitude);
                intent.putExtra("geoLatitude", geoLatitude);
                startActivity(intent);
            }
        });
        binding.pointMappingSecondSecondChoiceCinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PointMappingSecondActivity.this, PointMappingCinemaListActivity.class);
                intent.putExtra("isFirst", "1");
                intent.putExtra("locality", locality);
                intent.putExtra("geoLongitude", geoLongitude);
                intent.putExtra("geoLatitude", geoLatitude);
                startActivity(intent);
            }
        });
        binding.pointMappingSecondSecondChoiceCinemaConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PointMappingSecondActivity.this, PointMappingCinemaListActivity.class);
                intent.putExtra("isFirst", "1");
                intent.putExtra("locality", locality);
                intent.putExtra("geoLongitude", geoLongitude);
                intent.putExtra("geoLatitude", geoLatitude);
                startActivity(intent);
            }
        });
        binding.pointMappingSecondSecondWatchTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is bounded by startDate and endDate; the chosen time text goes
                // straight into the view that the next button checks and that recommendList sends
                // as expectTime.
                TimeSelector timeSelector = new TimeSelector(PointMappingSecondActivity.this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        binding.pointMappingSecondTimeTv.setText(time);
                    }
                }, startDate, endDate);
                timeSelector.setIsLoop(false);
                timeSelector.show();
            }
        });
        binding.pointMappingSecondBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PointMappingSecondActivity.this.finish();
            }
        });
        binding.pointMappingSecondNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a missing primary cinema is reported before a missing time,
                // and the request is sent only when both views hold text. The backup cinema is not
                // required.
                if (TextUtils.isEmpty(binding.cinemaName.getText())) {
                    ToastUtil.showMsg("请选择影院");
                    return;
                } else if (TextUtils.isEmpty(binding.pointMappingSecondTimeTv.getText().toString())) {
                    ToastUtil.showMsg("请选择时间");
                    return;
                } else if (!TextUtils.isEmpty(binding.cinemaName.getText())
                        && !TextUtils.isEmpty(binding.pointMappingSecondTimeTv.getText().toString())) {
                    recommendList();
                }
            }
        });
    }

    /**
     * Assembles the apply request from three sources. The stored user id is used for both
     * applicantId and createId. The launching intent's extras supply expectCount, movieId and
     * movieName. The selections held in fields and views supply the rest. Cinema names go in as
     * the views' CharSequence values, while expectTime is converted to a String.
     */
    private void recommendList() {
        Map<String, Object> map = new HashMap<>();
        map.put("applicantId", SPFUtil.getStringValue("userId"));
        map.put("bakCinemaId", bakCinemaId);
        map.put("bakCinemaName", binding.cinemaNameSecond.getText());
        map.put("cinemaId", cinemaId);
        map.put("cinemaName", binding.cinemaName.getText());
        map.put("createId", SPFUtil.getStringValue("userId"));
        map.put("expectCount", getIntent().getStringExtra("expectCount"));
        map.put("expectPrice", expectPrice);
        map.put("expectTime", binding.pointMappingSecondTimeTv.getText().toString());
        map.put("movieId", getIntent().getStringExtra("movieId"));
        map.put("movieName", getIntent().getStringExtra("movieName"));

        NetworkUtils.showLoadingDialog();
        // Moves to the confirm screen only when both the response and its data are non-null;
        // otherwise nothing more happens here.
        HttpManager.getInstance().SERVICE.jhPointApply(map).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result != null) {
                    if (result.data != null) {
                        Intent intent = new Intent(PointMappingSecondActivity.this, PointMappingConfirmActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm" string into the 'T'-separated form with a literal Z appended,
     * so a value ending in " 19:30" becomes one ending in "T19:30Z". Both formats use the default
     * time zone, so the clock time is copied unchanged, not converted to UTC.
     */
    private String getDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        Date parsed = null;
        try {
            parsed = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(parsed);
    }

    /**
     * Runs on the main thread because it updates views. An isFirst of "0" fills the primary card
     * and records cinemaId and expectPrice; any other value fills the backup card and records only
     * bakCinemaId. Prices and head counts are concatenated as they are, so a price of 35.0 shows
     * as 35.0 between the prefix and the unit text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCinemaEvent(CinemaEvent eventBusData) {
        if (eventBusData.getIsFirst().equals("0")) {
            cinemaId = eventBusData.getCinema().getId();
            expectPrice = eventBusData.getCinema().getTicketPrice();
            binding.pointMappingSecondFirstChoiceCinema.setVisibility(View.GONE);
            binding.pointMappingSecondFirstChoiceCinemaConfirm.setVisibility(View.VISIBLE);
            binding.cinemaName.setText(eventBusData.getCinema().getName());
            binding.cinemaAddress.setText(eventBusData.getCinema().getAddress());
            binding.cinemaMinAudience.setText("约" + eventBusData.getCinema().getMinAudience() + "人成团");
            binding.cinemaTicketPrice.setText("约" + eventBusData.getCinema().getTicketPrice() + "元/人");
        } else {
            bakCinemaId = eventBusData.getCinema().getId();
            binding.pointMappingSecondSecondChoiceCinema.setVisibility(View.GONE);
            binding.pointMappingSecondSecondChoiceCinemaConfirm.setVisibility(View.VISIBLE);
            binding.cinemaNameSecond.setText(eventBusData.getCinema().getName());
            binding.cinemaAddressSecond.setText(eventBusData.getCinema().getAddress());
            binding.cinemaMinAudienceSecond.setText("约" + eventBusData.getCinema().getMinAudience() + "人成团");
            binding.cinemaTicketPriceSecond.setText("约" + eventBusData.getCinema().getTicketPrice() + "元/人");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the event bus would keep holding,
        // and delivering to, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Proceeds at once, so the system permission dialog appears without any explanation shown
     * first.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onShowRationale(PermissionRequest request) {
        request.proceed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The dispatcher handles the result first; the address callback is then registered
        // whatever the outcome, including for request codes other than the location one.
        PointMappingSecondActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        LocationUtils.getInstance(this).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address address) {
                locality = address.getLocality();
                binding.pointMappingSecondLocation.setText(locality);
                // 下划线
                binding.pointMappingSecondLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }

            @Override
            public void onGetLocation(double latitude, double longitude) {
                LogUtils.eTag("定位经纬度", latitude, longitude);
                geoLongitude = longitude;
                geoLatitude = latitude;
            }
        });
    }

    /**
     * Invoked by the dispatcher on grant but does nothing, so location setup relies on
     * onRequestPermissionsResult.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needPermission() {

    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onPermissionDenied() {

    }
}
