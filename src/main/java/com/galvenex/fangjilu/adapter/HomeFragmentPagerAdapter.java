/*
 * Maps the four main tab positions to fresh fragment instances. FragmentPagerAdapter asks getItem
 * for a fragment only when none is held for that position yet.
 */
package com.galvenex.fangjilu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenex.fangjilu.fragment.FilmFragment;
import com.galvenex.fangjilu.fragment.HomeFragment;
import com.galvenex.fangjilu.fragment.MineFragment;
import com.galvenex.fangjilu.fragment.QualityFragment;

/**
 * The four main tabs, in the order of the TabButtons in activity_main: home, films, quality, mine.
 */
public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    public HomeFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 1, 2 or 3, including 0, falls through to HomeFragment.
        if (position == 1) return new FilmFragment();
        else if (position == 2) return new QualityFragment();
        else if (position == 3) return new MineFragment();
        return new HomeFragment();
    }

    @Override
    public int getCount() {
        // Fixed at four so positions stay 0 to 3; changing the tab count means changing both this
        // and getItem.
        return 4;
    }
}
