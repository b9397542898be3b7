/*
 * Drives the logged-in user's profile tab: a collapsing header with avatar, counts and membership
 * styling, two work tabs, an unread-news dot, an order badge and a scrolling list of membership
 * perks. Data arrives through asynchronous service calls whose callbacks write straight into the
 * data-bound views. The last profile is kept in a field that later decides which membership page a
 * click opens. Refresh calls run only while a user id is stored, and are triggered by visibility,
 * resume, a profile-edit event and returning from the profile editor. Scanning passes a permission
 * dispatcher before the capture screen opens, and launched screens report back through
 * onActivityResult by request code.
 */
package com.galvenex.fangjilu.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.king.zxing.CaptureActivity;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.MinePagerAdapter;
import com.galvenex.fangjilu.bean.UnReadNum;
import com.galvenex.fangjilu.bean.UserInfoBean;
import com.galvenex.fangjilu.bean.VipInterestsBean;
import com.galvenex.fangjilu.databinding.FragmentMineBinding;
import com.galvenex.fangjilu.event.InfoEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.models.OrderNumRepsonse;
import com.galvenex.fangjilu.models.ScanCodeResponse;
import com.galvenex.fangjilu.ui.FilmScoreActivity;
import com.galvenex.fangjilu.ui.MyDataActivity;
import com.galvenex.fangjilu.ui.MyFansActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.NewsCenterActivity;
import com.galvenex.fangjilu.ui.NumberTicketsActivity;
import com.galvenex.fangjilu.ui.PublishActivity;
import com.galvenex.fangjilu.ui.TwitteActivity;
import com.galvenex.fangjilu.ui.UnVipActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.ui.VipActivity;
import com.galvenex.fangjilu.utils.MyGlideEngine;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SDCardUtil;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.FUNPupupWindow;
import com.galvenex.fangjilu.widgets.PublishPupupWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

@RuntimePermissions
public class MineFragment extends Fragment implements View.OnClickListener {

    private FragmentMineBinding binding;
    private MinePagerAdapter adapter;
    /**
     * Last profile from getUserInfo; null until the first response arrives, and replaced by
     * whatever each later response carries, including null.
     */
    UserInfoBean data;
    /**
     * Tab captions, in the order of the pager pages.
     */
    String[] titles = {"我的作品", "喜欢的作品"};
    private PublishPupupWindow popup;
    /**
     * Request code for the capture screen; onActivityResult matches on it to read the scanned
     * text.
     */
    private final int SCAN_REQUEST_CODE = 100;
    /**
     * Reused buffer of perk titles handed to the marquee; cleared on each response so repeat loads
     * do not pile up.
     */
    private List<String> info = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Only the unread count is refreshed on resume; profile, order count and perks are
        // reloaded from setUserVisibleHint instead.
        if (!TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
            requestNews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible to a logged-in user, profile, order count and perks
        // are fetched again as independent calls; an empty stored user id skips all three.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                getUserInfo();
                getOrderInfo();
                getShopRecommendList();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // init reads binding, so it must follow the inflate.
        init();
        // Pairs with the unregister in onDestroy; onInfoEvent only receives events between the
        // two.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    private void requestNews() {
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getUnReadNum().enqueue(new RequestCallback<HttpResult<UnReadNum>>() {
            @Override
            public void onSuccess(HttpResult<UnReadNum> result) {
                if (result != null && result.data != null) {
                    // The dot shows when either kind of message is waiting, e.g. 0 interactions
                    // plus 2 notices gives 2 and shows it; INVISIBLE rather than GONE keeps the
                    // dot's space in the layout.
                    if ((result.data.getInteractNum() + result.data.getNoticeNum()) > 0) {
                        binding.newsCenterPoint.setVisibility(View.VISIBLE);
                    } else {
                        binding.newsCenterPoint.setVisibility(View.INVISIBLE);
                    }

                }


            }
        });
    }

    private void init() {
        adapter = new MinePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both tab fragments alive while switching.
        binding.viewPager.setOffscreenPageLimit(2);
        for (String title : titles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(title);
            binding.tabLayout.addTab(tab);
        }
        // Links tab selection and page swipes to each other.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int distance = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 when fully expanded down to minus the total scroll
                // range, so the title fades in over the first half of the collapse: with a range
                // of 400, an offset of -100 gives alpha 0.5, and -200 or further gives 1 after the
                // clamp.
                float alpha = (float) verticalOffset * -1 / distance * 2;
                alpha = alpha >= 1 ? 1 : alpha;
                binding.tvMineTitle.setAlpha(alpha);
            }
        });

        // Built once and reused for every add click.
        popup = new PublishPupupWindow(getContext());
        popup.setOnVideoClickListener(new PublishPupupWindow.OnVideoChoseListener() {
            @Override
            public void onClick() {
                // The chosen video comes back through onActivityResult under request code 200.
                Set<MimeType> set = MimeType.of(MimeType.MP4, MimeType.AVI, MimeType.MKV);
                callGallery(set);
            }
        });
        // Every registered view routes to onClick, which switches on the view id.
        binding.llJudge.setOnClickListener(this);
        binding.llMyOrder.setOnClickListener(this);
        binding.llTwitte.setOnClickListener(this);
        binding.rlGoData.setOnClickListener(this);
        binding.newsCenter.setOnClickListener(this);
        binding.llFans.setOnClickListener(this);
        binding.llSample.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.tvNickname.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
        binding.vip.setOnClickListener(this);
        binding.ivAvatarVip.setOnClickListener(this);
        binding.llMyDigit.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nickname:
                // Request code 300 makes onActivityResult reload the profile after the editor
                // returns OK.
                startActivityForResult(new Intent(getActivity(), MyDataActivity.class), 300);
                break;
            case R.id.news_center:
                startActivity(new Intent(getActivity(), NewsCenterActivity.class));
                break;
            case R.id.iv_back:
                // 回到顶部并展开AppBar
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
                // The jump is skipped when the header has no AppBarLayout behavior, and the offset
                // is reset only when the header is not already fully expanded.
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                        binding.appBarLayout.setExpanded(true, true);
                    }
                }
                break;
            case R.id.iv_more:
                // A new menu popup is created on every click; its scan entry runs the permission
                // check, which opens the capture screen once camera and storage access are
                // granted.
                FUNPupupWindow funPupupWindow = new FUNPupupWindow(getContext());
                funPupupWindow.setClickScanListener(new FUNPupupWindow.ClickScanListener() {
                    @Override
                    public void startScan() {
                        MineFragmentPermissionsDispatcher.needPermissionsWithPermissionCheck(MineFragment.this);
                    }
                });
                funPupupWindow.setFocusable(false);
                funPupupWindow.showAtLocation(binding.rlGoData, Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.iv_add:
                popup.showAtLocation(binding.rlGoData, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_follow:
                // Follow and fans open the same list screen; the type extra picks the list, 1 for
                // followed users and 0 for fans.
                Intent intent = new Intent(getActivity(), MyFansActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_fans:
                Intent fansIntent = new Intent(getActivity(), MyFansActivity.class);
                fansIntent.putExtra("type", 0);
                startActivity(fansIntent);
                break;
            case R.id.ll_sample:
                break;
            case R.id.ll_judge:
                startActivity(new Intent(getActivity(), FilmScoreActivity.class));
                break;
            case R.id.ll_my_order:
                // The order list is a web page shown without the native top bar.
                Intent orderIntent = new Intent();
                orderIntent.setClass(getContext(), MyWebViewActivity.class);
                orderIntent.putExtra("title", "订单列表");
                orderIntent.putExtra("showTopBar", false);
                orderIntent.putExtra("url", "https://app.shop.example/#/pages/orderlist/orderlist");
                startActivity(orderIntent);
                break;
            case R.id.ll_twitte:
                startActivity(new Intent(getActivity(), TwitteActivity.class));
                break;
            case R.id.vip:
                // Until the user info has loaded there is no membership to choose the page by.
                if (data == null) {
                    break;
                }
                // An isVip of 0 opens the join page; any other value opens the member page.
                if (data.getIsVip() == 0) {
                    startActivity(new Intent(getActivity(), UnVipActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                }
                break;
            case R.id.ll_my_digit:
                startActivity(new Intent(getActivity(), NumberTicketsActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Only one video may be picked, so onActivityResult reads the first returned item; the camera
     * option saves captures through the given file provider authority, and the result returns
     * under request code 200.
     */
    private void callGallery(Set<MimeType> set) {
        Matisse.from(this)
                .choose(MimeType.ofVideo())//只选视频
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)//可选的最大数
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))//图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像方向
                .thumbnailScale(0.85f)//缩放比例
                .theme(R.style.Matisse_Zhihu)//主题
                .imageEngine(new MyGlideEngine())//加载方式
                .capture(true) //是否提供拍照功能
                .captureStrategy(new CaptureStrategy(true, "com.example.matisse.fileprovider"))//存储到哪里
                .forResult(200);//请求码
    }

    public void getOrderInfo() {
        HttpManager.getInstance().SERVICE.orderNum().enqueue(new RequestCallback<HttpResult<OrderNumRepsonse>>() {
            @Override
            public void onSuccess(HttpResult<OrderNumRepsonse> result) {
                OrderNumRepsonse data = result.data;
                if (data != null) {
                    // The badge shows the number of orders in progress and hides when it is zero
                    // or less.
                    binding.tvOrdersNum.setVisibility(data.getProcessingNum() > 0 ? View.VISIBLE : View.GONE);
                    binding.tvOrdersNum.setText(String.valueOf(data.getProcessingNum()));
                }
            }
        });
    }

    public void getUserInfo() {
        HttpManager.getInstance().SERVICE.getUserInfo().enqueue(new RequestCallback<HttpResult<UserInfoBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {
                // Nothing is left to show once the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                // Stored before the null check, so a response without data clears the field and
                // the membership click then does nothing.
                data = result.data;
                if (data != null) {
                    Glide.with(Objects.requireNonNull(getContext()))
                            .load(data.getAvatarUrl())
                            .error(R.mipmap.placeholder_avatar)
                            .placeholder(R.mipmap.placeholder_avatar)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.ivAvatar);
                    // Falls back to the phone number when no nickname is set; a space is appended
                    // after the name.
                    binding.tvNickname.setText((TextUtils.isEmpty(data.getNickName()) ? data.getPhoneNumber() : data.getNickName()) + " ");
                    binding.tvSampleNum.setText(data.getWorkNum() + "");
                    binding.tvFansNum.setText(data.getFanNum() + "");
                    binding.tvFollowNum.setText(data.getFollowingNum() + "");
                    // The stored login JSON is read here and rewritten below with the fresh avatar
                    // and phone, so later readers of it see current values.
                    String json = SPFUtil.getStringValue("loginInfo");
                    SPFUtil.saveStringValue("phone", data.getPhoneNumber());
                    // An isVip of 0 gets the non-member images, colours and join prompt; any other
                    // value gets the member set.
                    if (data.getIsVip() == 0) {
                        //非会员
                        binding.mineVipIcon.setImageResource(R.mipmap.fang_no_vip);
                        binding.mineVipTv.setText("加入会员");
                        binding.mineVipTv.setTextColor(Color.parseColor("#ffa6a5a5"));
                        binding.ivAvatarBg.setImageResource(R.mipmap.iv_avatar_unvip_bg);
                        binding.ivAvatarVip.setImageResource(R.mipmap.placeholder_avatar_unvip);
                        binding.tvNickname.setTextColor(Color.parseColor("#ff2e3138"));
                    } else {
                        binding.mineVipIcon.setImageResource(R.mipmap.fang_vip);
                        binding.mineVipTv.setText("会员中心");
                        binding.mineVipTv.setTextColor(Color.parseColor("#ff22948c"));
                        binding.ivAvatarBg.setImageResource(R.mipmap.iv_avatar_vip_bg);
                        binding.ivAvatarVip.setImageResource(R.mipmap.placeholder_avatar_vip);
                        binding.tvNickname.setTextColor(Color.parseColor("#ff22948c"));
                    }

                    // Only an existing stored login record is updated; with none, nothing is
                    // written back.
                    if (!TextUtils.isEmpty(json)) {
                        LoginResponse loginResponse = new Gson().fromJson(json, LoginResponse.class);
                        if (loginResponse != null) {
                            loginResponse.setAvatarUrl(data.getAvatarUrl());
                            loginResponse.setPhone(data.getPhoneNumber());
                            SPFUtil.saveStringValue("loginInfo", new Gson().toJson(loginResponse));
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, as is anything under request
        // code 1.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode != 1) {
                if (requestCode == 200) {
                    //选择视频后进入发布页
                    LogUtils.aTag("videourl", Matisse.obtainResult(data));
                    // maxSelectable(1) in callGallery means one item, read as index 0 and turned
                    // into a file path for the publish screen, with flag 0 passed along.
                    String videoUrl = SDCardUtil.getFilePathFromUri(getActivity(), Matisse.obtainResult(data).get(0));
                    Intent intent = new Intent(getActivity(), PublishActivity.class);
                    intent.putExtra("videoUrl", videoUrl);
                    intent.putExtra("flag", 0);
                    startActivity(intent);

                } else if (requestCode == SCAN_REQUEST_CODE) {
                    // 扫码结果回调
                    String stringExtra = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(stringExtra)) {
                        try {
                            Intent intent = new Intent();
                            // Text containing "http" opens in the web view; other text is treated
                            // as a barcode to look up, which needs a logged-in user, so without a
                            // stored user id the login screen opens instead.
                            if (stringExtra.contains("http")) {
                                intent.setClass(getContext(), MyWebViewActivity.class);
                                intent.putExtra("url", stringExtra);
                            } else {
                                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                                    intent.setClass(getContext(), UserLoginActivity.class);
                                    startActivity(intent);
                                    ToastUtil.showMsg("请先登录");
                                    return;
                                }
                                // The lookup opens its own screen on success, so nothing is
                                // started here.
                                getBarCodeInfo(stringExtra);
                                return;
                            }
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } else if (requestCode == 300) {
                    // Returning from the profile editor reloads the profile.
                    getUserInfo();
                }
            }
        }
    }

    /**
     * Looks up a scanned barcode and, when the service returns data, opens the write-off web page
     * with the barcode, shop id, ticket name, shop name and voucher remark appended as query
     * parameters and no native top bar.
     */
    private void getBarCodeInfo(String barCode) {
        Map<String, String> map = new HashMap<>();
        map.put("barCode", barCode);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getBarCodeInfo(map).enqueue(new RequestCallback<HttpResult<ScanCodeResponse>>() {
            @Override
            public void onSuccess(HttpResult<ScanCodeResponse> result) {
                // Nothing is left to open from once the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                ScanCodeResponse data = result.data;
                if (data != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyWebViewActivity.class);
                    intent.putExtra("url", "https://app.shop.example/#/pages/write-off/write-off?barCode=" + barCode + "&shopId=" + data.shopId + "&ticketName=" + data.ticketName + "&shopName=" + data.shopName + "&voucherRemark=" + data.voucherRemark);
                    intent.putExtra("showTopBar", false);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    private void getShopRecommendList() {
        HttpManager.getInstance().SERVICE.queryInterests().enqueue(new RequestCallback<HttpResult<List<VipInterestsBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<VipInterestsBean>> result) {
                List<VipInterestsBean> data = result.data;
                info.clear();
                // An empty or missing list leaves the marquee as it was, though the buffer has
                // already been cleared.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        info.add(data.get(i).getTitle());
                    }
                    binding.marqueeView.startWithList(info);
                    binding.marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
                }

            }
        });
    }


    /**
     * Runs on the main thread, and only while registered between onCreateView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoEvent(InfoEvent event) {
        //成功修改个人信息
        getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 权限已获取，打开扫码页
    @NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needPermissions() {
        // The scanned text returns to onActivityResult under SCAN_REQUEST_CODE.
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), SCAN_REQUEST_CODE);
    }


    //需要向用户说明权限用途时的回调
    @OnShowRationale({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(PermissionRequest request) {
        // No explanation is shown; the system permission dialog is requested straight away.
        request.proceed();    //继续申请权限
    }

    //选择不再询问后的回调
    @OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        ToastUtil.showMsg("请打开相机权限");
        // Opens this app's system settings page so access can be granted there; a result under
        // 1011 matches no branch in onActivityResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 1011);
    }

    //权限被拒绝后的回调
    @OnPermissionDenied({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDenied() {
        //再次申请
        MineFragmentPermissionsDispatcher.needPermissionsWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never learns the outcome, so neither the capture
        // screen nor the denial handlers would run.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
