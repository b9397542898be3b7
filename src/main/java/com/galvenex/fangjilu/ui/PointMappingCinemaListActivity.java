/*
 * Hosts two tabs over a ViewPager, each page a RecommendCinemaListFragment built from the same
 * launch extras but with a different list mode. initTabLayout registers the tab listener first;
 * then initViewPager adds the two custom tabs, creates the fragments and sets the adapter.
 * Selecting a tab moves the pager and recolors the tab titles, and the pager's page-change
 * listener moves the tab back, which keeps the two in step.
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
import com.galvenex.fangjilu.databinding.ActivityPointMappingCinemaListBinding;
import com.galvenex.fangjilu.fragment.RecommendCinemaListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选影院选择时间列表
 */
public class PointMappingCinemaListActivity extends BaseActivity {

    ActivityPointMappingCinemaListBinding binding;
    /**
     * Shared by the tab-building loop and updateCustomerView, so it holds only the title view that
     * was looked up last.
     */
    private TextView txt_title;

    private List<Fragment> mFragments;

    private TabLayout.Tab noticeTab;
    private TabLayout.Tab interTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_mapping_cinema_list);
        initTabLayout();
        initViewPager();
    }

    private void initTabLayout() {
        binding.newsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.newVpMain.setCurrentItem(tab.getPosition());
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

    private void initViewPager(){
        // Exactly two tabs are built, matching the two fragments added below; index 0 gets the
        // recommended title and index 1 the all-cinemas title.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = binding.newsTabLayout.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
            txt_title = view.findViewById(R.id.txt_title);
            TextView img_title = view.findViewById(R.id.img_title);
            if (i == 0) {
                txt_title.setText("官方推荐");
            } else if (i == 1) {
                txt_title.setText("全部影院");
            }
            tab.setCustomView(view);
            binding.newsTabLayout.addTab(tab);
        }
        mFragments = new ArrayList<>();
        // Both fragments get the same extras, with the coordinates defaulting to 0 when absent;
        // only the mode argument, recommend or all, differs.
        mFragments.add(RecommendCinemaListFragment.newInstance(getIntent().getStringExtra("isFirst"), "recommend", getIntent().getDoubleExtra("geoLongitude", 0), getIntent().getDoubleExtra("geoLatitude", 0), getIntent().getStringExtra("locality")));
        mFragments.add(RecommendCinemaListFragment.newInstance(getIntent().getStringExtra("isFirst"), "all", getIntent().getDoubleExtra("geoLongitude", 0), getIntent().getDoubleExtra("geoLatitude", 0), getIntent().getStringExtra("locality")));
        binding.newVpMain.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.newVpMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.newsTabLayout));
    }

    public void updateCustomerView(TabLayout.Tab tab, boolean onCustomer) {
        // Finds the title inside the tab's custom view, so every tab needs setCustomView first, as
        // initViewPager does.
        txt_title = tab.getCustomView().findViewById(R.id.txt_title);
        if (onCustomer) {
            txt_title.setTextColor(Color.parseColor("#ff22948c"));
        } else {
            txt_title.setTextColor(Color.parseColor("#5b5b5b"));
        }
    }

}
