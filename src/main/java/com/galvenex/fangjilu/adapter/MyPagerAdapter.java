/*
 * Serves fragments straight from a caller-owned list, so page order and page count are the list's
 * own.
 */
package com.galvenex.fangjilu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a ready-made fragment list; the tabs are built by the hosting screen.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public MyPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position at or past the list size throws IndexOutOfBoundsException; getCount keeps the
        // pager inside that range.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
