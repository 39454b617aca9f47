/*
 * Feeds a ViewPager from a list the caller owns; the list is kept by reference and read again on
 * each getItem and getCount.
 */
package com.core.lib.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; every page stays in the FragmentManager.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    public List<? extends Fragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the current page is resumed and the others stay started, so BaseFragment pages with
        // lazy data load when they are first shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return fragments == null ? 0 : fragments.size();
    }
}
