/*
 * Supplies two pages of ProductionFragment for a fragment pager, titled from mTitles, with the
 * page count taken from the title array's length.
 */
package com.galvenex.fangjilu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenex.fangjilu.fragment.favourite.ProductionFragment;

public class MinePagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"我的作品", "喜欢的作品"};

    public MinePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The fragment argument is the position plus one: page 0 gets 1 and page 1 gets 2. Any
        // other position falls back to 1.
        if (position == 0) return new ProductionFragment(1);
        else if (position == 1) return new ProductionFragment(2);
        return new ProductionFragment(1);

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
