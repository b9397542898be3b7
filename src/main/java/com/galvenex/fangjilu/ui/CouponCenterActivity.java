/*
 * Hosts two coupon pages, all and member, in a ViewPager paired with a TabLayout that uses custom
 * tab views. Selecting a tab moves the pager and recolors the tab titles.
 * TabLayoutOnPageChangeListener moves the tab selection when a page is swiped. Positions are
 * matched by index, so initTabLayout must add tabs in the same order as initViewPager adds
 * fragments.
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
import com.galvenex.fangjilu.databinding.ActivityCouponCenterBinding;
import com.galvenex.fangjilu.fragment.CouponCenterAllFragment;
import com.galvenex.fangjilu.fragment.CouponCenterVipFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BaseActivity {
    ActivityCouponCenterBinding binding;
    private List<Fragment> mFragments;
    /**
     * Reassigned to the title view of whichever tab was last built or updated; its value carries
     * no meaning between calls.
     */
    private TextView txt_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_coupon_center);
        initTabLayout();
        initViewPager();
    }

    private void initTabLayout() {
        // The count 2 must match the two fragments added in initViewPager.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = binding.newsTabLayout.newTab();
            // With a null parent, the item root's layout params are dropped and the tab supplies
            // its own.
            View customView = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
            txt_title = customView.findViewById(R.id.txt_title);
            TextView img = customView.findViewById(R.id.img_title);


            if (i == 0) {

                txt_title.setText("全部");
            } else{
                txt_title.setText("会员");
            }

            tab.setCustomView(customView);

            binding.newsTabLayout.addTab(tab);

        }

        // The listener is added after the tabs. TabLayout selects the first tab as it is added, so
        // updateCustomerView is not called for it. Its title keeps the layout's default color
        // until the selection changes.
        binding.newsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.newVpMain.setCurrentItem(tab.getPosition());
                //选中后更新自定义 view 中内容
                updateCustomerView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中时，更新自定义 view 中内容
                updateCustomerView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(CouponCenterAllFragment.newInstance(0));
        mFragments.add(CouponCenterVipFragment.newInstance(1));
        binding.newVpMain.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.newVpMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.newsTabLayout));
    }

    public void updateCustomerView(TabLayout.Tab tab, boolean select) {
        View customView = tab.getCustomView();
        // Relies on the tab having a custom view containing txt_title, which initTabLayout
        // provides for each tab it creates.
        txt_title = customView.findViewById(R.id.txt_title);

        //选中后 自定义 View 中内容也需要更新
        if (select) {
            // This string carries an alpha byte (ARGB) while the unselected one is plain RGB;
            // parseColor accepts both.
            txt_title.setTextColor(Color.parseColor("#ff22948c"));
        } else {
            txt_title.setTextColor(Color.parseColor("#5b5b5b"));
        }
    }

}
