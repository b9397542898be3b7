/*
 * Hosts the home screen: a ViewPager driven by a bottom tab group, a publish button that opens a
 * popup, and start-up work for the whole app. init wires the tabs and buttons, then runs initSDK
 * either at once or, while the service agreement is not yet accepted, only after that dialog is
 * dismissed; cancelling the dialog closes the activity. Login state is read from the "userId"
 * preference each time it is needed. It gates the fourth tab and the publish popup, and onResume
 * refreshes the cached user profile when it is set. EventBus subscriptions, registered in onCreate
 * and removed in onDestroy, let other screens switch the selected tab.
 */
package com.galvenex.fangjilu.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.HomeFragmentPagerAdapter;
import com.galvenex.fangjilu.databinding.ActivityMainBinding;
import com.galvenex.fangjilu.dialogs.ServiceAgreementDialog;
import com.galvenex.fangjilu.dialogs.UpdateVersionDialog;
import com.galvenex.fangjilu.event.LocationEvent;
import com.galvenex.fangjilu.event.LogoutEvent;
import com.galvenex.fangjilu.event.QualityEvent;
import com.galvenex.fangjilu.event.ZanEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.UpdateVersionResponse;
import com.galvenex.fangjilu.models.UserInfoResponse;
import com.galvenex.fangjilu.richtext.IImageLoader;
import com.galvenex.fangjilu.richtext.XRichText;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.utils.TransformationScale;
import com.galvenex.fangjilu.widgets.PublishPupupWindow;
import com.galvenex.fangjilu.widgets.TabButtonGroup;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;
    PublishPupupWindow pop;
    private HomeFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * Time of the last back press that showed the exit toast. It is 0 until then, so the first
     * press always shows the toast.
     */
    private long mExitTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        init();
        // Registration comes after init, so events delivered here always find the binding and tab
        // group already set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from login or another screen refreshes the
        // stored profile whenever a userId is saved.
        if (!TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
            getUserInfo();
        }
    }

    /**
     * Other screens post these events to switch tabs: ZanEvent and LogoutEvent select tab 0, and
     * QualityEvent selects tab 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanEvent(ZanEvent event) {
        binding.tabGroup.setCurPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualityEvent(QualityEvent event) {
        binding.tabGroup.setCurPosition(2);
    }


    private void init() {
        // Keeps pages up to four positions away from the current one alive, so moving among tabs
        // 0–3 does not recreate them.
        binding.viewPager.setOffscreenPageLimit(4);
        myFragmentPagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myFragmentPagerAdapter);
        binding.tabGroup.setViewPager(binding.viewPager);
        binding.tabGroup.setOnTabChangeListener(new TabButtonGroup.OnTabChangeListener() {
            @Override
            public void onChanged(int position) {
                // Tabs 0–2 switch directly. Tab 3 needs a stored userId; without one, the login
                // screen opens and no tab change is made.
                switch (position) {
                    case 0:
                        binding.tabGroup.setCurPosition(position);
                        break;
                    case 1:
                        binding.tabGroup.setCurPosition(position);
                        break;
                    case 2:
                        binding.tabGroup.setCurPosition(position);
                        break;
                    case 3:
                        if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                            Intent intent = new Intent(MainActivity.this, UserLoginActivity.class);
                            startActivity(intent);
                        } else {
                            binding.tabGroup.setCurPosition(position);
                        }
                        break;
                }
            }
        });
        binding.ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop is assigned at the end of init, after this listener is set; the click
                // handler reads it only when the button is pressed.
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    startActivity(new Intent(MainActivity.this, UserLoginActivity.class));
                } else {
                    pop.showAtLocation(binding.llContent, Gravity.NO_GRAVITY, 0, 0);
                }
            }
        });

        // Only the exact value "1" counts as agreed. A missing or different value shows the
        // agreement dialog.
        String isAgree = SPFUtil.getStringValue("agreement");
        if (!"1".equals(isAgree)) {
            //未同意服务协议
            ServiceAgreementDialog agreementDialog = new ServiceAgreementDialog(this);
            agreementDialog.setOnCancelListener(new ServiceAgreementDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    // Declining the agreement finishes the home screen.
                    finish();
                }
            });
            agreementDialog.show();
            agreementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // SDK start-up waits until the dialog is dismissed and then a further second,
                    // so it does not run while the agreement is still on screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initSDK();
                        }
                    }, 1000);
                }
            });
        } else {
            initSDK();
        }


        pop = new PublishPupupWindow(MainActivity.this);
        pop.setOnVideoClickListener(()->{
            Intent intent = new Intent(MainActivity.this, PublishActivity.class);
            startActivity(intent);
        });
    }

    private void initSDK() {
        // Starts the push SDK, installs the rich-text image loader, and posts a LocationEvent for
        // whatever subscriber handles location.
        PushManager.getInstance().initialize(this); //个推
        initImageLoader();  //初始化图片库
        EventBus.getDefault().post(new LocationEvent());
    }


    private void initImageLoader() {
        XRichText.getInstance().setImageLoader(new IImageLoader() {
            @Override
            public void loadImage(final String imagePath, final ImageView tv, int imageHeight) {
                Log.e("---", "imageHeight: " + imageHeight);
                // Remote http/https paths are first fetched as a bitmap. When that fetch
                // completes, the path is requested again, with placeholder and error images, into
                // a TransformationScale for the target view. Other paths go straight to that
                // second request.
                if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                    // Glide is bound to the application context rather than the activity, so these
                    // loads are not tied to this activity's lifecycle.
                    Glide.with(MainActivity.this.getApplicationContext())
                            .asBitmap()
                            .load(imagePath)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Glide.with(MainActivity.this.getApplicationContext())
                                            .asBitmap()
                                            .load(imagePath)
                                            .placeholder(R.mipmap.placeholder_video)
                                            .error(R.mipmap.placeholder_video)
                                            .into(new TransformationScale(tv));
                                }
                            });
                } else {
                    Glide.with(MainActivity.this.getApplicationContext())
                            .asBitmap()
                            .load(imagePath)
                            .placeholder(R.mipmap.placeholder_video)
                            .error(R.mipmap.placeholder_video)
                            .into(new TransformationScale(tv));
                }
            }
        });
    }

    public void getUserInfo() {
        //获取个人信息
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE
                .jhUser()
                .enqueue(new RequestCallback<HttpResult<UserInfoResponse>>() {
                    @Override
                    public void onSuccess(HttpResult<UserInfoResponse> result) {
                        // The whole response data is serialized with Gson and stored under
                        // "userInfo" for other screens to read.
                        String data = new Gson().toJson(result.data);
                        SPFUtil.saveStringValue("userInfo", data);
                    }
                });
    }

    // 检查版本更新
    private void getVersion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("versionNum", DensityUtil.getAppVersionName(this));
        // The current version name is sent to the check endpoint. The update dialog appears only
        // when the response data is non-null and reports that an update is needed.
        HttpManager.getInstance().SERVICE
                .checkVersion(DensityUtil.getAppVersionName(this))
                .enqueue(new RequestCallback<HttpResult<UpdateVersionResponse>>() {
                    @Override
                    public void onSuccess(HttpResult<UpdateVersionResponse> result) {
                        UpdateVersionResponse data = result.data;
                        if (data != null && data.isNeedUpdate()) {
                            new UpdateVersionDialog(MainActivity.this, data)
                                    .show();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        binding.tabGroup.setCurPosition(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. A press at time t shows the toast and stores
            // t; a second press at t+1500 finishes the activity, while one at t+2500 shows the
            // toast again and restarts the window. Returning true consumes the back key in both
            // cases.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.showMsg("再按一次退出APP");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
