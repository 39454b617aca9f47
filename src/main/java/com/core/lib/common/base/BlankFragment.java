/*
 * Fragment that inflates the fragment_blank layout and leaves view setup, data loading and event
 * binding empty.
 */
package com.core.lib.common.base;

import com.dravitro.lib_common.R;

public class BlankFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }
}
