/*
 * Holds a fixed sequence of fragments with page titles for a ViewPager, built up by addFragment
 * and returned by position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page
 * reaches the resumed state.
 */
package com.app.celebritieswallpapershd.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter1 extends FragmentStatePagerAdapter {

    private final List<Fragment> list = new ArrayList<>();
    private final List<String> strList = new ArrayList<>();

    public ViewPagerAdapter1(@NonNull FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return strList.get(position);

    }

    /**
     * Appends to both lists together, so a fragment and its title always share an index.
     */
    public void addFragment(Fragment f, String title) {
        list.add(f);
        strList.add(title);
    }

}
