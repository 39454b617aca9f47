/*
 * Variant of the anchor dynamic list that is registered under an ARouter path. It couples its
 * refresh and paging to other components through LiveEventBus keys suffixed with
 * params.getZoneKey(). A post on the refresh-start key starts a refresh, and this fragment posts
 * load-more start, refresh end and load-more end back with params.getPosition() as the payload.
 * Pull-to-refresh is off, player taps act like row taps, and an adapter observer sets the list
 * background by whether there are rows.
 */
package com.dravitro.modulehome.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.lib.common.data.entity.CommunityPost;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravitro.lib_common.R;

import java.util.List;

@Route(path = "/LIVEzone/AnchorDynamicFragment")
public class AnchorDynamicLIveFragment extends AnchorDynamicFragment {

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Any instance whose zone key matches refreshes on each post to this key, whatever Integer
        // it carries.
        LiveEventBus
                .get("KEY_ANCHOR_REFRESH_START____" + params.getZoneKey(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {

                        onRefreshData();

                    }
                });

        if (adapter != null) {
            // Every kind of adapter change, including payload updates, re-evaluates the
            // background, so publish inserts and delete removals keep the colour in step.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                @Override
                public void onChanged() {
                    super.onChanged();
                    refreshBackgroundColor(AnchorDynamicLIveFragment.this);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    refreshBackgroundColor(AnchorDynamicLIveFragment.this);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    refreshBackgroundColor(AnchorDynamicLIveFragment.this);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    refreshBackgroundColor(AnchorDynamicLIveFragment.this);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    refreshBackgroundColor(AnchorDynamicLIveFragment.this);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    refreshBackgroundColor(AnchorDynamicLIveFragment.this);
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        try {
            // Refresh is switched off here and driven by the zone-key event instead. The
            // placeholder wraps its content and gains dp_40 of extra top padding.
            enableRefresh(false);
            recyclerView.setPadding(0, 0, 0, 0);

            final ViewGroup.LayoutParams layoutParams = getPlaceholderView().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            getPlaceholderView().setLayoutParams(layoutParams);

            int pd = (int) getResources().getDimension(R.dimen.dp_40);
            getPlaceholderView().setPadding(
                    getPlaceholderView().getPaddingLeft(),
                    getPlaceholderView().getPaddingTop() + pd,
                    getPlaceholderView().getPaddingRight(),
                    getPlaceholderView().getPaddingBottom()
            );
            try {
                // White placeholder instead of the base class tint, while the refresh layout
                // itself takes the tint.
                getPlaceholderView().findViewById(R.id.placeholderLayout).setBackgroundColor(0xffffffff);

            } catch (Exception e) {
                e.printStackTrace();
            }

            getSmartRefreshLayout().setBackgroundColor(0xfff8faff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreData() {
        // The start event carries this fragment's position from params and is posted before paging
        // is delegated to the presenter.
        LiveEventBus
                .get("KEY_ANCHOR_LOAD_MORE_START____" + params.getZoneKey(), Integer.class)
                .post(params.getPosition());
        super.onLoadMoreData();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    public void playVideo(BaseQuickAdapter adapter, View view, int position) {
        if (adapter != null && adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onRefreshFinished() {
        super.onRefreshFinished();
        // Posted even for a null result, since the base observer calls this hook before its null
        // check.
        LiveEventBus
                .get("KEY_ANCHOR_REFRESH_END____" + params.getZoneKey(), Integer.class)
                .post(params.getPosition());
    }

    @Override
    public void onLoadMoreFinished() {
        super.onLoadMoreFinished();
        // Posted even for a null result, since the base observer calls this hook before its null
        // check.
        LiveEventBus
                .get("KEY_ANCHOR_LOAD_MORE_END____" + params.getZoneKey(), Integer.class)
                .post(params.getPosition());
    }

    public static void refreshBackgroundColor(AnchorDynamicLIveFragment fragment) {
        fragment.updateBackgroundColor();
    }

    /**
     * Tinted when posts exist and white when the list is empty, matching the white placeholder;
     * skipped until both adapter and list exist.
     */
    public final void updateBackgroundColor() {
        if (adapter == null || recyclerView == null) {
            return;
        }

        final List<CommunityPost> posts = adapter.getData();
        if (posts != null && posts.size() > 0) {
            recyclerView.setBackgroundColor(0xfff8faff);
        } else {
            recyclerView.setBackgroundColor(0xffffffff);
        }
    }
}
