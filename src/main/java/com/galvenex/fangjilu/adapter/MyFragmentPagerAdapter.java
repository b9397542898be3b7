/*
 * Supplies a fragment pager with one page per title in mTitles, two here, and a new OrderFragment
 * for each page.
 */
package com.galvenex.fangjilu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenex.fangjilu.fragment.OrderFragment;

/**
 * 订单tab
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"活动订单", "商城订单"};

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Both branches build an OrderFragment with no arguments, so nothing passed here tells the
        // two pages apart; only their titles differ.
        if (position == 1) return new OrderFragment();
        return new OrderFragment();

    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
