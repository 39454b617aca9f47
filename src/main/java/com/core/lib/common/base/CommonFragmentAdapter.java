package com.core.lib.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The pager adapter of host screens with a fixed fragment list.
 */
public class CommonFragmentAdapter extends BaseFragmentAdapter {

    public CommonFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
