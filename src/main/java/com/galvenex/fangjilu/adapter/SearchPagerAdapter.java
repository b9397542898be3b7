/*
 * Supplies the five fixed search tabs (film, activity, film review, article and user), with titles
 * from mTitles and fragments chosen by position in getItem. Both must keep the same order, since
 * the title at index i labels the page getItem builds for i.
 */
package com.galvenex.fangjilu.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenex.fangjilu.fragment.search.SearchActiveFragment;
import com.galvenex.fangjilu.fragment.search.SearchFilmFragment;
import com.galvenex.fangjilu.fragment.search.SearchProductionFragment;
import com.galvenex.fangjilu.fragment.search.SearchReviewFragment;
import com.galvenex.fangjilu.fragment.search.SearchUserFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles = {"影片", "活动", "影评", "文章", "用户"};

    public SearchPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Delegates unchanged to FragmentPagerAdapter, which reuses a fragment already added for
        // this position before it would call getItem.
        return super.instantiateItem(container, position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
       if (position == 0) {
            return new SearchFilmFragment();
        } else if (position == 1) {
            return new SearchActiveFragment();
        } else if (position == 2) {
           return new SearchReviewFragment();
        }else if (position == 3) {
            return new SearchProductionFragment();
        }else if (position == 4) {
            return new SearchUserFragment();
        } else {
            // Positions outside 0 to 4 get the film tab; with getCount at 5 the pager asks only
            // for 0 to 4.
            return new SearchFilmFragment();
        }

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
