/*
 * Adds optional tab titles to the state pager adapter. Every constructor ends in the list-based
 * one, which stores the titles next to the fragments.
 */
package com.core.lib.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * State pager adapter whose pages carry titles (for the tab layouts bound to the pager).
 */
public class CommonFragmentStateAdapter extends BaseFragmentStateAdapter {

    public List<String> titles;

    public CommonFragmentStateAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // The cast picks the List overload; a bare null would match both the array and the list
        // constructors.
        this(fm, fragments, (List<String>) null);
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        // Arrays.asList wraps the array without copying, so later writes to the array change the
        // titles.
        this(fm, fragments, Arrays.asList(titles));
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles or a position past the end give a null title instead of an exception;
        // with three titles, position 3 returns null.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
