/*
 * Toggles the off-air layout from two sources: the room's ILiveProvider when the view is built,
 * and the room's live-status event afterwards. The provider is found in
 * BaseLiveActivity.liveProviders by the room's activityId and may be gone. In that case the layout
 * stays hidden and the anchor list is not filled. Tapping an anchor launches that anchor's room.
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.launcher.ParamsUtil;
import com.core.lib.common.data.live.LiveDetailEntityV4;
import com.dravitro.lib_common.R;
import com.dravitro.modulehome.ui.BaseLiveActivity;
import com.dravitro.modulehome.ui.ILiveProvider;
import com.dravitro.modulehome.ui.adapter.LiveRecommendAnchorAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;

/**
 * The panel over the video of a room that is off air: says so and offers the recommended anchors,
 * whose rooms a tap opens. The room's state comes from its ILiveProvider.
 */
public class LiveOfflineFragment extends BaseFragment {

    public LiveRoomParams roomParams;
    public View offlineLayout;
    public LiveRecommendAnchorAdapter adapter;

    public static LiveOfflineFragment newInstance(LiveRoomParams params) {
        LiveOfflineFragment fragment = new LiveOfflineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamsUtil.KEY_PARAMS, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_offline;
    }

    @Override
    public void initVM() {
        // Absent params become an empty object, so the getActivityId calls below do not hit null.
        roomParams = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (roomParams == null) {
            roomParams = new LiveRoomParams();
        }
    }

    @Override
    public void initView() {
        offlineLayout = findView(R.id.layout_offline);
        RecyclerView recyclerView = findView(R.id.rv_recommend_anchor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Starts with no rows; showOffline fills it.
        adapter = new LiveRecommendAnchorAdapter(null);
        adapter.setOnItemClickListener((a, view, position) -> {
            LiveDetailEntityV4.RecommendAnchorBean anchor = adapter.getItem(position);
            LiveLauncher.launch(mContext, new LiveParams(anchor.getAnchorId()));
        });
        recyclerView.setAdapter(adapter);
        ILiveProvider provider = provider();
        // No provider counts as on air, so the layout is hidden.
        showOffline(provider != null && !provider.isLiving());
    }

    @Override
    public void bindEvent() {
        // The key carries the activityId, so only this room's status changes arrive here. True
        // means living and hides the layout.
        LiveEventBus.get("KEY__LIVE_STATUS__" + roomParams.getActivityId(), Boolean.class).observe(this, living -> showOffline(!living));
    }

    public ILiveProvider provider() {
        // These are weak references, so the result is null when the room has no entry or its
        // provider was collected.
        WeakReference<ILiveProvider> ref = BaseLiveActivity.liveProviders.get(roomParams.getActivityId());
        return ref == null ? null : ref.get();
    }

    public void showOffline(boolean offline) {
        offlineLayout.setVisibility(offline ? View.VISIBLE : View.GONE);
        ILiveProvider provider = provider();
        // Going back on air only hides the layout; the anchor list keeps its rows.
        if (offline && provider != null) {
            adapter.setNewInstance(provider.getRecommendAnchors());
        }
    }
}
