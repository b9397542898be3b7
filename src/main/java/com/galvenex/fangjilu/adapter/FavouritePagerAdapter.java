/*
 * Supplies three pages of fragments to a pager, with titles taken from mTitles. getItem and
 * getPageTitle use the same position order, so page 0 pairs FavFilmFragment with the first title,
 * page 1 MovieReviewFragment and page 2 ProductionFragment.
 */
package com.galvenex.fangjilu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenex.fangjilu.fragment.favourite.FavFilmFragment;
import com.galvenex.fangjilu.fragment.favourite.FilmFragment;
import com.galvenex.fangjilu.fragment.favourite.MovieReviewFragment;
import com.galvenex.fangjilu.fragment.favourite.ProductionFragment;

/**
 * 功能描述：FragmentPagerAdapter 是对于 Page 少的时候，如果 Page 多的时候需要及时销毁，则可以选择FragmentStatePagerAdapter 及时销毁状态
 */
public class FavouritePagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, so adding a page needs both a title here and a branch in
     * getItem.
     */
    private String[] mTitles = {"影视", "影评","作品"};

    public FavouritePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {

            return new FavFilmFragment();
        } else if (position == 1) {
            return new MovieReviewFragment();
        } else if (position == 2) {
            return new ProductionFragment();
        }
        return new FilmFragment();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie within the array; the pager asks only for positions below
        // getCount.
        return mTitles[position];
    }
}
