/*
 * Supplies two pages for a fragment pager, each a FilmFragment given its page position, with
 * titles taken from mTitles. getCount follows the title array's length, so adding a title adds a
 * page.
 */
package com.galvenex.fangjilu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenex.fangjilu.fragment.favourite.FilmFragment;

public class MediaPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"当季好片", "佳片推荐"};

    public MediaPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a page it has not yet created, so each call
        // returns a new instance. The argument passed on is the page position, 0 or 1.
        if (position == 0) return new FilmFragment(position);
        else if (position == 1) return new FilmFragment(position);
        return new FilmFragment(position);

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
