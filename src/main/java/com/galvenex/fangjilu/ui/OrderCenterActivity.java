/*
 * Order centre screen: a tab strip and pager backed by MyFragmentPagerAdapter, with the tabs taken
 * from the adapter's pages.
 */
package com.galvenex.fangjilu.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.MyFragmentPagerAdapter;
import com.galvenex.fangjilu.databinding.ActivityOrderCenterBinding;

public class OrderCenterActivity extends BaseActivity {
    ActivityOrderCenterBinding binding;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_center);
        init();
    }

    private void init() {
        binding.topbar.setTitle("订单中心");
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myFragmentPagerAdapter);
        // Builds one tab per adapter page and keeps tab selection and page swipes in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
