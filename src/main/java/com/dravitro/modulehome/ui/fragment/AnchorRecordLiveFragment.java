/*
 * Serves the record list under the ARouter path that the host builds for page index 2, and links
 * it to that host through LiveEventBus keys ending in params.getPageHashCode(). Local
 * pull-to-refresh is turned off, and the list reloads when the host posts a refresh-start event.
 * Refresh-end, load-more-start and load-more-end events carry this page's index, so the host can
 * track them per page.
 */
package com.dravitro.modulehome.ui.fragment;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravitro.lib_common.R;

@Route(path = "/LIVEzone/AnchorRecordFragment")
public class AnchorRecordLiveFragment extends AnchorRecordFragment {


    @Override
    public void bindEvent() {
        super.bindEvent();
        // This reads params, so params must be non-null when bindEvent runs. Any refresh-start
        // payload, including the host's -1, triggers a reload.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getPageHashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        onRefreshData();
                    }
                });//刷新开始
    }

    @Override
    public void initView() {
        super.initView();
        try {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The placeholder shrinks to its content
            // and is pushed down by dp_40, added on top of its existing top padding.
            enableRefresh(false);
            recyclerView.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams lp = getPlaceholderView().getLayoutParams();
            lp.height = -2;
            getPlaceholderView().setLayoutParams(lp);
            int offset = (int) getResources().getDimension(R.dimen.dp_40);
            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + offset, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            findView(com.dravitro.modulehome.R.id.layout_content).setBackgroundColor(Color.WHITE);
            getPlaceholderView().setBackgroundColor(mContext.getResources().getColor(com.dravitro.lib_common.R.color.white));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRecordRefreshed() {
        super.onRecordRefreshed();
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getPageHashCode(), Integer.class)
                .post(params.getIndex());//刷新结束
    }

    @Override
    public void onRecordLoadMoreFinished() {
        super.onRecordLoadMoreFinished();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getPageHashCode(), Integer.class)
                .post(params.getIndex());//结束加载更多
    }

    @Override
    public void onLoadMoreData() {
        // The start event is posted before loading, so the host's pending flag is already set by
        // the time a result can post the end event.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getPageHashCode(), Integer.class)
                .post(params.getIndex());//开始加载更多
        super.onLoadMoreData();
    }
}
