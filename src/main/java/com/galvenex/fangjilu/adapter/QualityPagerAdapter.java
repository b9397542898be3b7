/*
 * Feeds a ViewPager one ActiveFragment per entry in the supplied tab list, passing each tab's id
 * to its fragment and using the tab's name as the page title. The list must be non-null, and its
 * size sets the page count.
 */
package com.galvenex.fangjilu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvenex.fangjilu.bean.ActiveTabsBean;
import com.galvenex.fangjilu.fragment.favourite.ActiveFragment;

import java.util.List;

public class QualityPagerAdapter extends FragmentPagerAdapter {

    List<ActiveTabsBean.ListBean.KidFrontCategorySOsBean>   tabList;

    public QualityPagerAdapter(@NonNull FragmentManager fm, List<ActiveTabsBean.ListBean.KidFrontCategorySOsBean> tabList) {
        super(fm);
        this.tabList = tabList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so a
        // new fragment is built per page.
        return new ActiveFragment(tabList.get(position).getId());
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return  tabList.get(position).getName();
    }
}
