/*
 * Shows a tabbed favourites screen whose pages come from FavouritePagerAdapter, with the film/TV,
 * review and works tab labels and the pager bound together in initViews after the layout is
 * inflated.
 */
package com.galvenex.fangjilu.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.FavouritePagerAdapter;
import com.galvenex.fangjilu.databinding.ActivityFavouriteBinding;

import java.util.ArrayList;
import java.util.List;

public class FavouriteActivity extends BaseActivity {

    ActivityFavouriteBinding binding;
    List<String> list = new ArrayList<>();
    /**
     * Tab labels in display order: film/TV, reviews, works.
     */
    String[] data = {"影视", "影评", "作品"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favourite);
        initViews();
    }

    private void initViews() {
        binding.topBar.setTitle("收藏夹");
        FavouritePagerAdapter favouritePagerAdapter = new FavouritePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(favouritePagerAdapter);
        // Retains up to three pages on each side of the current one instead of rebuilding them on
        // swipe.
        binding.viewPager.setOffscreenPageLimit(3);
        for (int i = 0; i < data.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(data[i]);
            binding.tabLayout.addTab(tab);
        }
        // Links the tab strip and pager so selecting a tab and swiping pages stay in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
