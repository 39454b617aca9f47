/*
 * initRefreshView connects the layout from getSmartRefreshLayout to onRefreshData and
 * onLoadMoreData. The stop helpers end the indicators once a load is done. Every helper does
 * nothing while that getter returns null, so it must return the inflated layout before
 * initRefreshView runs.
 */
package com.core.lib.common.base;

import com.core.lib.common.widget.recycler.CustomClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * A page with pull-to-refresh and load-more: the subclass hands its layout over
 * getSmartRefreshLayout and hears onRefreshData / onLoadMoreData.
 */
public abstract class BaseRefreshFragment extends BaseFragment {

    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * Only used when the layout has no header yet; a subclass overrides it to change the header
     * style.
     */
    public RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(mContext);
    }

    public RefreshFooter getRefreshFooter() {
        return new CustomClassicsFooter(mContext);
    }

    /** Sets header/footer when missing and wires the refresh and load-more listeners. */
    public void initRefreshView() {
        SmartRefreshLayout layout = getSmartRefreshLayout();
        if (layout == null) {
            return;
        }
        // These checks keep a header or footer declared in the layout XML instead of replacing it.
        if (layout.getRefreshHeader() == null) {
            layout.setRefreshHeader(getRefreshHeader());
        }
        if (layout.getRefreshFooter() == null) {
            layout.setRefreshFooter(getRefreshFooter());
        }
        // The listeners only forward to the overridable hooks, so a subclass changes loading by
        // overriding those hooks, not by rewiring the layout.
        layout.setOnRefreshListener(refreshLayout -> onRefreshData());
        layout.setOnLoadMoreListener(refreshLayout -> onLoadMoreData());
    }

    public void enableRefresh(boolean enable) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableRefresh(enable);
        }
    }

    public void enableLoadMore(boolean enable) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableLoadMore(enable);
        }
    }

    public void stopRefresh() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().finishRefresh();
        }
    }

    public void stopLoadMore() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    /**
     * The default stops the indicator at once, so a page that loads nothing never keeps spinning.
     * An override takes over the job of calling stopRefresh when its load ends.
     */
    public void onRefreshData() {
        stopRefresh();
    }

    /**
     * The same rule applies here: an override must call stopLoadMore itself.
     */
    public void onLoadMoreData() {
        stopLoadMore();
    }
}
