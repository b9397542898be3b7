/*
 * Hosts two coupon pages, an all-coupons page and a member page, under a tab strip whose tabs use
 * a custom title view. initTabLayout builds the two tabs and a listener that moves the pager to
 * the selected tab and recolors the titles. initViewPager then creates the two fragments and adds
 * a page-change listener that selects the matching tab when the user swipes. Between them the two
 * listeners keep tab and page in step, which relies on tab index i matching fragment index i.
 */
package com.galvenex.fangjilu.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.MyPagerAdapter;
import com.galvenex.fangjilu.databinding.ActivityMyCouponBinding;
import com.galvenex.fangjilu.fragment.MyCouponAllFragment;
import com.galvenex.fangjilu.fragment.MyCouponVipFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
    ActivityMyCouponBinding binding;
    private List<Fragment> mFragments;//TabLayout中存放Fragment
    /**
     * Used as scratch: it ends up pointing at whichever tab title was last inflated or recolored,
     * so it does not identify any one tab.
     */
    private TextView txt_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_my_coupon);
        initTabLayout();
        initViewPager();
    }

    private void initTabLayout() {
        // Two tabs, matching the two fragments added in initViewPager; changing one count without
        // the other breaks the index mapping.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = binding.newsTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
            txt_title=view.findViewById(R.id.txt_title);
            TextView img_title=view.findViewById(R.id.img_title);
            // Index 0 is the all-coupons tab ("全部"), index 1 the member tab ("会员").
            if(i==0){
                txt_title.setText("全部");
            }else{
                txt_title.setText("会员");
            }
            tab.setCustomView(view);
            binding.newsTabLayout.addTab(tab);
        }
        binding.newsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the pager index, so tab order must equal
                // fragment order.
                binding.newVpMain.setCurrentItem(tab.getPosition());
                // The newly selected tab gets the highlight color here, and onTabUnselected
                // restores the grey on the tab that lost it.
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
        mFragments.add(MyCouponAllFragment.newInstance(0));
        mFragments.add(MyCouponVipFragment.newInstance(1));
        binding.newVpMain.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        // Swiping selects the matching tab, which fires onTabSelected and so recolors the titles
        // the same way a tap does.
        binding.newVpMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.newsTabLayout));

    }

    /**
     * Relies on every tab having a custom view containing txt_title, which initTabLayout sets on
     * each tab it adds.
     */
    public void updateCustomerView(TabLayout.Tab tab, boolean selected) {
        txt_title = tab.getCustomView().findViewById(R.id.txt_title);
        if (selected) {
            // One fixed color for selected and another for unselected; this string carries an
            // alpha byte first (AARRGGBB), while the grey one is plain RGB.
            txt_title.setTextColor(Color.parseColor("#ff22948c"));
        } else {
            txt_title.setTextColor(Color.parseColor("#5b5b5b"));
        }
    }
}
