/*
 * Lets the user edit a personal channel list and move channels between it and two recommendation
 * grids, one per sport tab, then save the result. initData fetches the channel list and the
 * recommendation data. Their observers fill dragAdapter and, through filterRecommendations, both
 * recommendation adapters with only the labels not already chosen; whichever response arrives last
 * does the filtering. Delete and add clicks move ChannelData objects between dragAdapter and the
 * recommendation adapters in memory only. Nothing is sent until confirmSave's dialog is confirmed,
 * after which saveResultLive either passes the edited lists to the view model or reloads both
 * lists. The selected state of editView doubles as the edit-mode flag.
 */
package com.dravitro.modulehome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.base.BaseActivity;
import com.core.lib.common.dialog.ChoiceDialog;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.widget.drag.ItemDragHelperCallback;
import com.core.lib.common.widget.drag.OnDragAdapterListener;
import com.core.lib.utils.ButtonUtils;
import com.core.lib.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.ChannelData;
import com.dravitro.modulehome.model.ChannelRecommendData;
import com.dravitro.modulehome.ui.adapter.ChannelDragAdapter;
import com.dravitro.modulehome.ui.adapter.RecommendChannelAdapter;
import com.dravitro.modulehome.ui.vm.ChannelVM;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends BaseActivity {
    public View statusView;
    public TextView editView;
    public TextView basketTab, footTab;
    public RecyclerView mineRecycler;
    public RecyclerView recommendRecycler;
    public ItemTouchHelper touchHelper;
    public ItemDragHelperCallback dragCallback;
    public ChannelDragAdapter dragAdapter;
    public RecommendChannelAdapter recommendAdapter;
    public RecommendChannelAdapter secondaryRecommendAdapter;
    public ChannelVM viewModel;
    public ChannelRecommendData recommendData;
    public ChoiceDialog choiceDialog;
    /**
     * Tab selector read by updateTabs: 1 shows the soccer-label grid (secondaryRecommendAdapter)
     * and any other value shows the basketball-label grid, so the initial 3 behaves like the
     * basketball tab, matching the selection set in initView.
     */
    public int currentTab = 3;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChannelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initVM() {
        super.initVM();
        viewModel = getViewModel(ChannelVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_channel;
    }

    @Override
    public void initData() {
        // Both requests share one loading dialog, and each observer hides it on success or error,
        // so it goes away when the quicker of the two responds.
        showDialogLoading();
        viewModel.fetchChannels();
        viewModel.fetchRecommendData();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).navigationBarColor(com.dravitro.lib_common.R.color.color_navigationBar).init();
        statusView = findViewById(R.id.view_holder);
        editView = findViewById(R.id.tv_edit);
        basketTab = findViewById(R.id.tv_basket);
        footTab = findViewById(R.id.tv_foot);
        mineRecycler = findViewById(R.id.recyclerView_mine);
        mineRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        recommendRecycler = findViewById(R.id.recyclerView_recommend);
        recommendRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        recommendAdapter = new RecommendChannelAdapter();
        secondaryRecommendAdapter = new RecommendChannelAdapter();
        // The basketball grid is attached first, consistent with basketTab being selected and
        // currentTab not being 1.
        recommendRecycler.setAdapter(recommendAdapter);
        basketTab.setSelected(true);
        footTab.setSelected(false);
        // setupDragList reads editView and creates dragAdapter, so it must run after the
        // findViewById calls above and before bindEvent registers listeners on dragAdapter.
        setupDragList();

        adjustStatusBarHeight();
    }

    @Override
    public void bindEvent() {
        findView(R.id.iv_back).setOnClickListener(this::onBackClick);
        viewModel.channelListLive.observe(this, new LiveDataObserver<List<ChannelData>>() {
            @Override
            public void onError(int code, String msg) {
                hideDialogLoading();
                super.onError(code, msg);
            }

            @Override
            public void onSuccess(List<ChannelData> data) {
                hideDialogLoading();
                // A null list leaves the grids untouched. Otherwise the view model is given the
                // loaded list before the adapter is refilled; after a successful save the same
                // method receives the edited list.
                if (data == null) return;
                viewModel.updateChannels(data);
                // 我的频道
                dragAdapter.getData().clear();
                dragAdapter.addData(data);

                // If recommendations have not arrived yet, recommendData is null and this returns
                // early; the recommendation observer repeats the call once they do.
                filterRecommendations();
            }
        });
        viewModel.recommendLive.observe(this, new LiveDataObserver<ChannelRecommendData>() {
            @Override
            public void onError(int code, String msg) {
                hideDialogLoading();
                super.onError(code, msg);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(ChannelRecommendData data) {
                hideDialogLoading();
                if (data == null) return;
                // Both grids are cleared before the new data is stored, so if the channel list is
                // still empty, filterRecommendations returns early and the grids stay blank until
                // the channel observer calls it again.
                recommendAdapter.getData().clear();
                secondaryRecommendAdapter.getData().clear();
                recommendData = data;

                filterRecommendations();
            }
        });
        viewModel.saveResultLive.observe(
                this,
                new LiveDataObserver<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        hideDialogLoading();
                        super.onError(code, msg);
                        // A failed save leaves edit mode and calls refreshChannels and
                        // loadRecommendDataAsync, the same pair the dialog's cancel path uses, so
                        // the unsaved in-memory moves give way to whatever those calls deliver.
                        setEditMode(false);
                        ToastUtils.show(msg);
                        viewModel.refreshChannels();
                        viewModel.loadRecommendDataAsync();
                    }

                    @Override
                    public void onSuccess(String successMsg) {
                        hideDialogLoading();
                        setEditMode(false);
                        ToastUtils.show("编辑成功");
                        // Listeners on key_update_channel are told the channel set changed. The
                        // view model then receives the edited list and, when recommendations
                        // exist, copies of both grids made with new ArrayList, so it does not hold
                        // the adapters' own backing lists.
                        LiveEventBus.get("key_update_channel", Boolean.class).post(true);
                        viewModel.updateChannels(dragAdapter.getData());
                        if (recommendData != null) {
                            viewModel.updateHotSoccerChannels(new ArrayList<>(secondaryRecommendAdapter.getData()));
                            viewModel.updateHotChannels(new ArrayList<>(recommendAdapter.getData()));
                        }
                    }
                });
        // 我的频道点击
        dragAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                if (ButtonUtils.isFastDoubleClick(view.getId())) return;
                ChannelData channelData = dragAdapter.getItem(position);
                if (channelData == null) {
                    return;
                }
                // At least one channel must remain; with a single item the delete is refused with
                // a toast.
                if (dragAdapter.getData().size() <= 1) {
                    ToastUtils.show("至少保留一个频道");
                    return;
                }
                dragAdapter.removeAt(position);
                // 删除  频道 放到对应的 推荐 列表里面
                if (channelData.sportId == 1) {
                    secondaryRecommendAdapter.addData(channelData);
                } else {
                    recommendAdapter.addData(channelData);
                }
            }
        });

        // 推荐点击 -> +
        secondaryRecommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Adding moves the item: it leaves this grid and is appended to the end of the
            // personal list, so it is not listed in both places.
            if (view.getId() == R.id.iv_add) {
                if (ButtonUtils.isFastDoubleClick(view.getId())) return;
                ChannelData channelData = secondaryRecommendAdapter.getItem(position);
                if (channelData == null) {
                    return;
                }
                secondaryRecommendAdapter.removeAt(position);
                dragAdapter.addData(channelData);
            }
        });

        // 篮球
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add) {
                if (ButtonUtils.isFastDoubleClick(view.getId())) return;
                ChannelData channelData = recommendAdapter.getItem(position);
                if (channelData == null) {
                    return;
                }
                recommendAdapter.removeAt(position);
                dragAdapter.addData(channelData);
            }
        });

        // 编辑与完成
        editView.setOnClickListener(this::onEditToggleClick);
        // 篮球 足球
        basketTab.setOnClickListener(this::onBasketTabClick);
        footTab.setOnClickListener(this::onFootTabClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onEditToggleClick(View view) {
        // editView's selected state is the mode flag set by setEditMode: selected means the button
        // reads 完成 and a tap tries to save, while unselected enters edit mode.
        if (view.isSelected()) { // 完成
            confirmSave();
        } else { // 编辑
            setEditMode(true);
        }
    }

    private void onBasketTabClick(View view) {
        // Basketball stores 2 and football stores 1; updateTabs only tells 1 apart from everything
        // else.
        currentTab = 2;
        updateTabs();
    }

    private void onFootTabClick(View view) {
        currentTab = 1;
        updateTabs();
    }

    /**
     * 切换足球篮球更新UI
     */

    public final void updateTabs() {
        if (currentTab == 1) {
            footTab.setSelected(true);
            basketTab.setSelected(false);
        } else {
            footTab.setSelected(false);
            basketTab.setSelected(true);
        }

        // The tab highlight and the adapter swap both apply even before data arrives.
        if (recommendAdapter == null || secondaryRecommendAdapter == null) return;

        // A new 5-column GridLayoutManager replaces the current one before the adapter swap, so
        // each tab switch lays the grid out with a fresh manager.
        recommendRecycler.setLayoutManager(new GridLayoutManager(this, 5));

        if (currentTab == 1) {
            recommendRecycler.setAdapter(secondaryRecommendAdapter);
        } else {
            recommendRecycler.setAdapter(recommendAdapter);
        }
    }


    /**
     * Sizes the spacer view to the status bar height. With fitsSystemWindows(false) set in
     * initView the layout draws under the status bar, and this spacer pushes the content below it.
     * The cast requires statusView's parent to be a RelativeLayout.
     */
    public final void adjustStatusBarHeight() {
        int statusBarHeight = getStatusHeight();
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusView.setLayoutParams(layoutParams);
    }

    /**
     * Removes from each recommendation list every label whose tournamentId matches a channel in
     * the personal list, writes the filtered lists back into recommendData and the view model,
     * then rebuilds both grids. Example: personal ids {A, B}, soccer labels {A, C} and basketball
     * labels {B, D} give soccer {C} and basketball {D}. Each label is compared against every
     * personal channel, so the cost is labels times channels. Because recommendData is
     * overwritten, a later call filters the already-filtered lists.
     */
    public final void filterRecommendations() {
        List<ChannelData> mineList = dragAdapter.getData();
        // Runs only once both inputs exist; an empty personal list also stops it and leaves the
        // grids as they are.
        if (recommendData == null || mineList.size() == 0) return;
        List<ChannelData> mSoccerTournamentLabels = recommendData.soccerTournamentLabel;
        List<ChannelData> mBasketballTournamentLabels = recommendData.basketballTournamentLabel;
        List<ChannelData> mSoccerList = new ArrayList<>();
        if (mSoccerTournamentLabels != null && mSoccerTournamentLabels.size() > 0) {
            for (ChannelData label : mSoccerTournamentLabels) {
                boolean flag = false;
                for (ChannelData channelData : mineList) {
                    if (channelData.tournamentId.equals(label.tournamentId)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    mSoccerList.add(label);
                }
            }
        }
        // Replaced even when the source was null or empty, so afterwards the soccer label list is
        // non-null; the basketball list below works the same way.
        recommendData.soccerTournamentLabel = mSoccerList;
        List<ChannelData> mBasketballList = new ArrayList<>();
        if (mBasketballTournamentLabels != null && mBasketballTournamentLabels.size() > 0) {
            for (ChannelData label : mBasketballTournamentLabels) {
                boolean flag = false;
                for (ChannelData channelData : mineList) {
                    if (channelData.tournamentId.equals(label.tournamentId)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    mBasketballList.add(label);
                }
            }
        }
        recommendData.basketballTournamentLabel = mBasketballList;
        viewModel.updateHotSoccerChannels(recommendData.soccerTournamentLabel);
        viewModel.updateHotChannels(recommendData.basketballTournamentLabel);

        // The grids are emptied first, since addData appends to whatever they already hold.
        secondaryRecommendAdapter.getData().clear();
        recommendAdapter.getData().clear();
        List<ChannelData> soccerTournamentLabel = recommendData.soccerTournamentLabel;
        if (soccerTournamentLabel != null) {
            secondaryRecommendAdapter.addData(soccerTournamentLabel);
        }
        List<ChannelData> basketTournamentLabel = recommendData.basketballTournamentLabel;
        if (basketTournamentLabel != null) {
            recommendAdapter.addData(basketTournamentLabel);
        }
    }

    /**
     * Dragging is handled by an ItemTouchHelper on the personal grid. A long press first switches
     * the whole screen into edit mode and then starts the drag, while a plain press starts the
     * drag without changing the mode. Both guard against a null holder.
     */
    public final void setupDragList() {
        editView.setSelected(false);
        dragCallback = new ItemDragHelperCallback();
        touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(mineRecycler);
        dragAdapter = new ChannelDragAdapter();
        dragAdapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder holder, int position) {
                setEditMode(true);
                if (touchHelper != null && holder != null) {
                    touchHelper.startDrag(holder);
                }
            }

            @Override
            public void onPress(BaseViewHolder holder, int position) {
                if (touchHelper != null && holder != null) {
                    touchHelper.startDrag(holder);
                }
            }
        });
        mineRecycler.setAdapter(dragAdapter);
    }

    /**
     * Switches edit mode for the button text, the personal grid and both recommendation grids
     * together; the long press, the edit button, the save results and the dialog paths all go
     * through it.
     */
    public final void setEditMode(boolean enabled) {
        editView.setSelected(enabled);
        editView.setText(enabled ? "完成" : "编辑");
        dragAdapter.setEditMode(enabled);
        recommendAdapter.setAddIconVisible(enabled);
        secondaryRecommendAdapter.setAddIconVisible(enabled);
    }

    public final void confirmSave() {
        List<ChannelData> data = dragAdapter.getData();
        // When the view model reports no change, edit mode is left without prompting.
        if (!viewModel.hasChannelsChanged(data)) {
            setEditMode(false);
            return;
        }

        // The dialog is created once and reused; if it is already visible, a second tap returns
        // instead of registering the listener again.
        if (choiceDialog == null) {
            choiceDialog = new ChoiceDialog(getContext(), "是否保存此次编辑效果？");
        }

        if (choiceDialog.isShowing()) {
            return;
        }

        choiceDialog.setSureOrCancelListener(
                new ChoiceDialog.SureOrCancelListener() {
                    @Override
                    public void onSure() {
                        choiceDialog.dismiss();
                        showDialogLoading();
                        viewModel.saveChannelSelection(dragAdapter.getData());
                    }

                    @Override
                    public void cancel() {
                        // Cancelling drops the in-memory edits by leaving edit mode and calling
                        // the same reload pair as a failed save.
                        choiceDialog.dismiss();
                        setEditMode(false);
                        viewModel.refreshChannels();
                        viewModel.loadRecommendDataAsync();
                    }
                });

        choiceDialog.show();
    }
}
