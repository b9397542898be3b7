/*
 * Provides the two tabs of a user's page. Both tabs are UserProductionFragment built for the given
 * userId, type 1 for the first tab and type 2 for the second, titled from mTitles.
 */
package com.galvenex.fangjilu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenex.fangjilu.fragment.UserProductionFragment;

public class UserPagerAdapter  extends FragmentPagerAdapter {

    private String[] mTitles = {"TA的作品", "TA喜欢的作品"};
    private String userId;

    public UserPagerAdapter(@NonNull FragmentManager fm, String userId) {
        super(fm);
        this.userId = userId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new UserProductionFragment(1, userId);
        } else if (position == 1) {
            return new UserProductionFragment(2, userId);
        } else {
            // Reached only for positions past 1, and the count of two never asks for one.
            return new UserProductionFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count is the number of titles, 2.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid positions are 0 and 1; any other index throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
