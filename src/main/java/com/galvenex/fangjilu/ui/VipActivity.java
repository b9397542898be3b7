/*
 * Shows a VIP header filled from getVipInfo and three tabs backed by a ViewPager holding
 * preference, activity and coupon fragments. Tabs and pager stay in sync both ways: selecting a
 * tab moves the pager, and a page swipe selects the tab through TabLayoutOnPageChangeListener. The
 * header's click targets open renewal payment, number tickets, or a web page whose URL comes from
 * the loaded VipInfo.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.MyPagerAdapter;
import com.galvenex.fangjilu.bean.VipInfo;
import com.galvenex.fangjilu.databinding.ActivityVipBinding;
import com.galvenex.fangjilu.fragment.VipActivityFragment;
import com.galvenex.fangjilu.fragment.VipCouponFragment;
import com.galvenex.fangjilu.fragment.VipPreferenceFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * vip页面
 */
public class VipActivity extends BaseActivity implements View.OnClickListener {
    ActivityVipBinding binding;

    private TextView txt_title;
    private List<Fragment> mFragments;
    private VipInfo data;
    /**
     * Stays null until getVipInfo succeeds with data, so a tap on the privileges row before that
     * passes a null url.
     */
    private String jumpUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        // The request is queued before tabs and pager exist. Its callback arrives later and fills
        // only the header views.
        getVipInfo();
        initTabLayout();
        initViewPager();
        binding.vipToRenewal.setOnClickListener(this);
        binding.vipPrivilegesLl.setOnClickListener(this);
        binding.vipNubticketLl.setOnClickListener(this);
    }

    private void initTabLayout() {
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Creates three tabs whose order must match the fragment order in initViewPager, because
        // tab position is used directly as the pager index.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
            // This field is overwritten on each pass and again in updateCustomerView, so it only
            // holds the most recently touched title.
            txt_title = v.findViewById(R.id.txt_title);
            TextView img_title = v.findViewById(R.id.img_title);
            if (i == 0) {
                txt_title.setText("会员优惠");
            } else if (i == 1) {
                txt_title.setText("专属活动");
            } else {
                txt_title.setText("专属优惠券");
            }

            tab.setCustomView(v);
            binding.tabLayout.addTab(tab);
        }


        // Attached after addTab, so the first tab, which TabLayout selects automatically when
        // added, does not get the selected colour until selection changes.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                binding.vpMain.setCurrentItem(tab.getPosition());
                updateCustomerView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateCustomerView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(VipPreferenceFragment.newInstance());
        mFragments.add(VipActivityFragment.newInstance());
        mFragments.add(VipCouponFragment.newInstance());
        binding.vpMain.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        // Carries swipes back to the TabLayout, which fires the listener above and recolours the
        // titles.
        binding.vpMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    public void updateCustomerView(TabLayout.Tab tab, boolean isCheck) {
        // Relies on every tab having the item_tab custom view with a txt_title child. A tab
        // without one would fail here.
        View view = tab.getCustomView();

        txt_title = view.findViewById(R.id.txt_title);

        if (isCheck) {
            // Selected titles get the ARGB colour "#ff22948c", and unselected ones get "#5b5b5b".
            txt_title.setTextColor(Color.parseColor("#ff22948c"));
        } else {
            txt_title.setTextColor(Color.parseColor("#5b5b5b"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_to_renewal:
                startActivity(new Intent(this, VipPayActivity.class));
                break;
            case R.id.vip_privileges_ll:
                jumpH5();
                break;
            case R.id.vip_nubticket_ll:
                startActivity(new Intent(this, NumberTicketsActivity.class));
                break;
        }
    }

    public void getVipInfo() {
        HttpManager.getInstance().SERVICE.getVipInfo().enqueue(new RequestCallback<HttpResult<VipInfo>>() {
            @Override
            public void onSuccess(HttpResult<VipInfo> data) {
                VipActivity.this.data = data.data;
                if (VipActivity.this.data != null) {
                    // When data is present, getUser() is used without a null check for the avatar,
                    // nickname and expiry text.
                    Glide.with(VipActivity.this).load(VipActivity.this.data.getUser().getAvatarUrl()).error(R.mipmap.placeholder_avatar).placeholder(R.mipmap.placeholder_avatar)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.vipIcon);
                    binding.vipNickname.setText(VipActivity.this.data.getUser().getNickName());
                    // Example: an expiry value of X is shown as "X到期".
                    binding.vipCardinfo.setText(VipActivity.this.data.getUser().getVipExpTime() + "到期");
                    jumpUrl = VipActivity.this.data.getVipIntroductionUrl();
                }
            }
        });
    }

    private void jumpH5() {
        Intent intent = new Intent(this, MyWebViewActivity.class);
        // Opens the web page with the top bar hidden, using jumpUrl as loaded by getVipInfo.
        intent.putExtra("showTopBar", false);
        intent.putExtra("url", jumpUrl);
        startActivity(intent);
    }
}
