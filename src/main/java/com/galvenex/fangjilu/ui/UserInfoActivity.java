/*
 * Shows another user's public profile, chosen by the userId extra. It has header counts and a
 * signature from getOtherUserInfo, a two-page pager of their works and liked works, and a follow
 * button. The profile reply is stored in data, and every action reads the target user id from it,
 * so onClick waits for it before acting. Follow and unfollow requests change the button at once
 * and then reload the profile, whose isFollow value sets the button again. The button's text also
 * serves as the follow state: onClick picks follow or unfollow by comparing it to the cancel
 * label.
 */
package com.galvenex.fangjilu.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.UserPagerAdapter;
import com.galvenex.fangjilu.bean.CollectionProductBean;
import com.galvenex.fangjilu.bean.UserInfoBean;
import com.galvenex.fangjilu.databinding.ActivityUserInfoBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.ReportPupupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    ActivityUserInfoBinding binding;
    List<CollectionProductBean.ListBean> list = new ArrayList<>();
    /**
     * Labels for the tabs built in initViews, one per pager page.
     */
    String[] titles = new String[]{"TA的作品", "TA喜欢的作品"};
    private UserPagerAdapter adapter;
    UserInfoBean data;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        userId = getIntent().getStringExtra("userId");
        // The request is asynchronous, so data stays null until it succeeds; until then onClick
        // ignores every tap but back and a logged-out follow.
        getUserInfo();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        // The pager adapter receives the same userId that the profile request uses.
        adapter = new UserPagerAdapter(getSupportFragmentManager(),userId);
        binding.viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither is destroyed when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        for (int j = 0; j < titles.length; j++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(titles[j]);
            binding.tabLayout.addTab(tab);
        }
        // Linking the pager makes TabLayout rebuild its tabs from the pager adapter's page titles,
        // replacing the tabs added in the loop above.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //disappearPercent range is from 0 to 1
                //线性渐变
                //1、垂直滑动的偏移量乘以-1；
                verticalOffset *= -1;
                //2、除以appbar的总滑动范围
                float disappearPercent = (float) verticalOffset / (float) appBarLayout.getTotalScrollRange();
                //3、折叠到一半的时候就已经全部显示出来了，所以需要乘以2
                disappearPercent *= 2;
                //4、超过1的都置成1
                if (disappearPercent >= 1) {
                    disappearPercent = 1f;
                }
                //5、设置标题的透明度
                binding.tvMineTitle.setAlpha(disappearPercent);

            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.tvFollow.setOnClickListener(this);
        binding.llFans.setOnClickListener(this);
        binding.llSample.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvFollow.setOnClickListener(this);
        binding.llJudge.setOnClickListener(this);
        binding.llTwitte.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
    }

    public void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tUserId", userId);
        HttpManager.getInstance().SERVICE.getOtherUserInfo(params

        ).enqueue(new RequestCallback<HttpResult<UserInfoBean>>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {

                data = result.data;
                if (data != null) {
                    Glide.with(UserInfoActivity.this).load(data.getAvatarUrl()).error(R.mipmap.placeholder_avatar).placeholder(R.mipmap.placeholder_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivAvatar);
                    // Falls back to the phone number when the nickname is empty, and a trailing
                    // space is added. The collapsed title below uses the raw nickname without this
                    // fallback.
                    binding.tvNickname.setText((TextUtils.isEmpty(data.getNickName()) ? data.getPhoneNumber() : data.getNickName()) + " ");
                    // Concatenating with an empty string turns each count into a String, so
                    // setText shows it as text.
                    binding.tvSampleNum.setText(data.getWorkNum() + "");
                    binding.tvFansNum.setText(data.getFanNum() + "");
                    binding.tvFollowNum.setText(data.getFollowingNum() + "");
                    binding.tvMineTitle.setText(data.getNickName());
                    binding.tvSign.setText(data.getUserAutograph());
                    // An isFollow of 2 shows the follow label. Any other value shows the cancel
                    // label, which onClick reads as already following.
                    if (data.getIsFollow() == 2) {
                        binding.tvFollow.setText("+关注");
                        binding.tvFollow.setBackgroundResource(R.drawable.selector_login_btn);
                    } else {
                        binding.tvFollow.setText("取消关注");
                        binding.tvFollow.setBackgroundResource(R.drawable.selector_btn_cancel);

                    }
                }
            }
        });
    }

    private void followUser() {
        HashMap params = new HashMap<>();
        // data is non-null here because onClick returns before reaching this when it is null.
        params.put("followingUserId", "" + data.getUserId());
        HttpManager.getInstance().SERVICE.follow(params

        ).enqueue(new RequestCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult result) {
                ToastUtil.showMsg(result.message);
                // The button changes right away; the reloaded profile then sets it again from the
                // server's isFollow.
                binding.tvFollow.setText("取消关注");
                binding.tvFollow.setBackgroundResource(R.drawable.selector_btn_cancel);
                getUserInfo();
            }

            @Override
            public void onFailure(Call<HttpResult> call, Throwable e) {
                // On failure the label stays as it was, so the next tap repeats the same action.
                super.onFailure(call, e);
            }
        });
    }

    private void unFollowUser() {
        HashMap params = new HashMap<>();
        params.put("followingUserId", "" + data.getUserId());
        // Unlike follow, unfollow also sends the stored id of the logged-in user as the fan.
        params.put("fanUserId", SPFUtil.getStringValue("userId"));
        HttpManager.getInstance().SERVICE.unFollow(params

        ).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtil.showMsg(result.message);
                binding.tvFollow.setText("+关注");
                binding.tvFollow.setBackgroundResource(R.drawable.selector_login_btn);
                getUserInfo();
            }

            @Override
            public void onFailure(Call<HttpResult> call, Throwable e) {
                super.onFailure(call, e);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Until the profile has loaded (or when its request failed) there is no user to act on; back
        // still closes, and follow still sends a logged-out user to log in (below).
        if (data == null && v.getId() != R.id.iv_back && v.getId() != R.id.tv_follow) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_follow:
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    startActivity(new Intent(this, UserLoginActivity.class));
                    return;
                }
                // Logged in, but no profile yet: no user to follow.
                if (data == null) {
                    return;
                }
                // The label is compared with the exact cancel text set by getUserInfo, followUser
                // and unFollowUser. Any other text leads to followUser.
                if (TextUtils.equals("取消关注", binding.tvFollow.getText().toString())) {
                    unFollowUser();
                } else {
                    followUser();
                }

                break;
            case R.id.ll_follow:
                Intent intentFollow = new Intent(this, HisFansActivity.class);
                intentFollow.putExtra("userId", data.getUserId());
                // HisFansActivity gets type 1 from the following row and type 0 from the fans row,
                // both for this profile's user.
                intentFollow.putExtra("type", 1);
                startActivity(intentFollow);
                break;
            case R.id.ll_fans:
                Intent intentFans = new Intent(this, HisFansActivity.class);
                intentFans.putExtra("userId", data.getUserId());
                intentFans.putExtra("type", 0);
                startActivity(intentFans);
                break;
            case R.id.ll_judge:
                Intent intentEval = new Intent(this, FilmScoreActivity.class);
                intentEval.putExtra("userId", data.getUserId());
                startActivity(intentEval);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_twitte:
                Intent intent = new Intent(this, TwitteActivity.class);
                // TwitteActivity sends this id as its tuid parameter, so the list shows this
                // user's records.
                intent.putExtra("userId", data.getUserId());
                startActivity(intent);
                break;
            case R.id.iv_more:
                // The window is anchored to the bottom of the container with zero offsets.
                ReportPupupWindow reportPupupWindow = new ReportPupupWindow(this, data.getUserId(), "", 1);
                reportPupupWindow.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
}
