/*
 * A screen opts into pull-to-refresh by overriding getRefreshLayout. Each helper checks that
 * layout for null, so screens without one can still call them.
 */
package com.core.lib.common.base;

import com.core.lib.common.widget.recycler.CustomClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A screen with pull-to-refresh: setRefreshLayout wires getRefreshLayout() so a pull runs
 * reloadData.
 */
public abstract class BaseRefreshActivity extends SystemBarActivity {

    /**
     * The default null turns setRefreshLayout and the enable and finish helpers into no-ops.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public void setRefreshLayout() {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout == null) {
            return;
        }
        layout.setRefreshHeader(new ClassicsHeader(this));
        layout.setRefreshFooter(new CustomClassicsFooter(this));
        // isRefreshEnabled is read once here; later changes go through setEnableRefresh.
        layout.setEnableRefresh(isRefreshEnabled());
        // A pull reruns initData through reloadData; the header keeps spinning until finishRefresh
        // is called.
        layout.setOnRefreshListener(refreshLayout -> reloadData());
    }

    public void setEnableRefresh(boolean enable) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableRefresh(enable);
        }
    }

    public void setEnableLoadMore(boolean enable) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enable);
        }
    }

    public void finishRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    public void reloadData() {
        initData();
    }
}
