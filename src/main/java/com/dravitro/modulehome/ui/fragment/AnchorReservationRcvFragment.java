/*
 * Shows an anchor's upcoming appointments grouped under sticky date headers, and lets a logged-in
 * user book one. The "params" argument, an AnchorZoneParams, gives the anchor id for the view
 * model, sets how the placeholder is laid out, and supplies the tag that is added to the event-bus
 * keys. Refresh and load-more both call the view model, and every result comes back through
 * appointmentResult into handleAppointmentResult. A successful booking updates its row in place
 * and broadcasts this fragment's hashCode, so other instances reload and this one ignores its own
 * post. Refresh start is received, and refresh end and load-more start are sent, on tag-suffixed
 * keys that carry zoneParams.getPosition().
 */
package com.dravitro.modulehome.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.lib.common.base.BaseRcvFragment;
import com.core.lib.common.baseapp.AppContext;
import com.core.lib.common.callback.LifecycleCallback;
import com.core.lib.common.data.event.TimeToRefreshScoreDataEvent;
import com.core.lib.common.data.launcher.LiveLauncher;
import com.core.lib.common.data.launcher.LiveParams;
import com.core.lib.common.data.live.AnchorAppointment;
import com.core.lib.common.data.live.AnchorInfo2;
import com.core.lib.common.data.live.AnchorZoneParams;
import com.core.lib.common.dialog.AppointmentDialog;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.manager.LoginManager;
import com.core.lib.common.widget.recycler.CustomClassicsFooter;
import com.core.lib.common.widget.sticky.PowerfulStickyDecoration;
import com.core.lib.common.widget.sticky.listener.PowerGroupListener;
import com.core.lib.utils.DisplayUtil;
import com.core.lib.utils.NetWorkUtils;
import com.core.lib.utils.StringParser;
import com.core.lib.utils.TimeUtils;
import com.core.lib.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.ui.adapter.AnchorReservationAdapter;
import com.dravitro.modulehome.vm.AnchorReservationVM;
import com.dravitro.modulehome.widget.AnchorReservationSelectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预告页面
 */
@Route(path = "/LIVE/AnchorReservationRcvFragment")
public class AnchorReservationRcvFragment extends BaseRcvFragment {

    /**
     * Set in initView from the "params" argument, replaced by a fresh AnchorZoneParams when the
     * argument has another type; the event keys in bindEvent, onLoadMoreData and sendRefreshEnd
     * read its tag.
     */
    public AnchorZoneParams zoneParams;
    /**
     * Compared in reserve with the logged-in uid to stop a user booking their own live.
     */
    public String anchorUid;

    public AnchorReservationVM viewModel;

    /**
     * The same instance is returned by getAdapter and read by the sticky-header listener, so
     * header positions match adapter data positions.
     */
    public AnchorReservationAdapter adapter = new AnchorReservationAdapter(new ArrayList<>());

    /**
     * Built in initView and dismissed in onDestroyView.
     */
    public AnchorReservationSelectDialog selectDialog;

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // The lambda parameter shadows the method name: the payload is the hashCode posted by
        // toggleAppointment, while hashCode() is this fragment's own.
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, hashCode -> {
            // only refresh when the change came from another page
            if (hashCode() != hashCode) {
                onRefreshData();
            }
        });

        // Keys end in the zone tag so several instances on one screen each hear only their own
        // start signal; the Integer payload is ignored.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + zoneParams.getTag(), Integer.class).observe(this, pos -> {
            onRefreshData();
        });

        // The list is only redrawn, not reloaded, and the event's contents are not read.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", TimeToRefreshScoreDataEvent.class)
                .observe(this, ev -> refreshScoreData(ev));

        viewModel.appointmentResult.observe(this, this::handleAppointmentResult);
    }

    private void refreshScoreData(TimeToRefreshScoreDataEvent ev) {
        // Nothing to redraw when no data has arrived yet.
        if (adapter == null || adapter.getData().isEmpty()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    private void handleAppointmentResult(LiveDataResult<List<AnchorAppointment>> result) {
        // Refresh-end and loading are finished before the result is read, so the parent's spinner
        // stops even for a null result.
        sendRefreshEnd();
        finishLoading();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            List<AnchorAppointment> data = result.getData();
            if (data != null && data.size() > 0) {
                int size = data.size();
                AnchorAppointment item;
                for (int i = 0; i < size; i++) {
                    item = data.get(i);
                    // Each start time is formatted as yyyy-MM-dd, so appointments on the same
                    // calendar day share a dateTitle and therefore one sticky header.
                    item.setDateTitle(TimeUtils.formatTime(StringParser.parseLong(item.getStartTime()), "yyyy-MM-dd"));
                }
                adapter.setNewData(data);
                // Enabling load-more and at once finishing it with no more data makes the footer
                // show the "no more" text set in initView after every non-empty load.
                enableLoadMore(true);
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                // A null or empty list clears old rows before the empty page is shown.
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("暂无预告\n看看其他内容吧~");
            }
        } else {
            // On failure, a connected device sees the same empty page as for no data; only when
            // offline is the error page shown with the result's message.
            if (NetWorkUtils.isConnected(AppContext.getContext())) {//有网络
                adapter.setNewData(new ArrayList<>());
                showPageEmpty("暂无预告\n看看其他内容吧~");
            } else {
                adapter.setNewData(new ArrayList<>());
                showPageError(result.getMessage());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_reservation;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(AnchorReservationVM.class);
    }

    @Override
    public void initView() {
        super.initView();
        FrameLayout v = getPlaceholderView();
        // A lookup failure here is logged and ignored, so the rest of the setup still runs.
        try {
            v.findViewById(com.dravitro.lib_common.R.id.placeholderLayout).setBackgroundColor(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        v.setClickable(false);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        Bundle bundle = getArguments();
        // Without arguments, zoneParams and anchorUid stay unset and the placeholder sizing below
        // is skipped.
        if (bundle != null) {
            Serializable tmp = bundle.getSerializable("params");
            if (tmp instanceof AnchorZoneParams) {
                zoneParams = (AnchorZoneParams) tmp;
            } else {
                zoneParams = new AnchorZoneParams();
            }
            String anchorId = zoneParams.getAnchorId();
            anchorUid = zoneParams.getAnchorUid();
            if (!TextUtils.isEmpty(anchorId)) {
                viewModel.setAnchorId(anchorId);
            }
            // Page type "zone" fills the parent and keeps pull-to-refresh; any other page type
            // turns refresh off, wraps the placeholder's height and pushes it down by dp_40 on top
            // of its existing top padding.
            if ("zone".equals(zoneParams.getPageType())) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                v.setLayoutParams(lp);
            } else {
                enableRefresh(false);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.setLayoutParams(lp);
                int top = (int) getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_40);
                v.setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + top, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            }
        }


        // A tap in the select dialog closes it and opens that anchor's live room: liveStatus "1"
        // opens it as is, and any other status opens it with default tab "主播". An empty anchor id
        // shows the connection toast, and a cast or index failure is logged.
        selectDialog = new AnchorReservationSelectDialog(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (selectDialog != null) {
                        selectDialog.dismiss();
                    }
                    AnchorInfo2 anchorEntity = (AnchorInfo2) adapter.getData().get(position);
                    if (anchorEntity != null && !TextUtils.isEmpty(anchorEntity.getAnchorId())) {
                        if ("1".equals(anchorEntity.getLiveStatus())) {
                            LiveLauncher.launch(getActivity(), new LiveParams(anchorEntity.getAnchorId()));
                        } else {
                            LiveParams mParmas = new LiveParams(anchorEntity.getAnchorId());
                            mParmas.setDefaultTab("主播");
                            LiveLauncher.launch(getActivity(), mParmas);
                        }
                    } else {
                        showToastMsgShort("网络出了小差，连接失败~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This text is what finishLoadMoreWithNoMoreData in handleAppointmentResult brings up.
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        footer.setTextNothing("我是有底线的人");
        footer.setTextNothingColor(-2500135);

        // The decoration groups rows by the name getGroupName returns, so consecutive rows with
        // equal dateTitle share one header 30 dp high; an out-of-range position yields "" from the
        // catch.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        String groupName = "";
                        try {
                            AnchorAppointment appointment = adapter.getData().get(position);
                            groupName = appointment.getDateTitle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return groupName;
                    }

                    @Override
                    public View getGroupView(int position) {
                        View view = getLayoutInflater().inflate(R.layout.item_time_title_anchor, null, false);
                        try {
                            AnchorAppointment appointment = adapter.getData().get(position);
                            String time = appointment.getDateTitle();
                            // The inflated layout's root must be a TextView; if the cast fails,
                            // the exception is caught and the header is returned unfilled.
                            TextView tvTime = (TextView) view;
                            tvTime.setText(time);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                }).setGroupHeight(DisplayUtil.dp2px(30.0F)).setCacheEnable(false).build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onLoadMoreData() {
        // The parent is told on the tag's load-more key which position began loading.
        viewModel.loadMore();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + zoneParams.getTag(), Integer.class).post(zoneParams.getPosition());
    }

    @Override
    public void onRefreshData() {
        viewModel.refresh();
    }

    @Override
    public void onListItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the booking button is handled; a button labelled "未开赛" and an item already
        // appointed both return early, so from the list a tap only ever books and never cancels.
        if (R.id.tvReservation == view.getId()) { //点击预约
            if ("未开赛".equals(((TextView) view).getText().toString())) {
                return;
            }
            AnchorAppointment item = (AnchorAppointment) adapter.getData().get(position);
            if (item.isAppointed()) {
                return;
            } else {
                reserve(view, position);
            }
        }
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public final void reserve(View view, int position) {
        // A logged-out user gets a confirm dialog whose sure button opens login; no booking is
        // attempted.
        if (!LoginManager.isLogin()) {
            AppointmentDialog dlg = new AppointmentDialog(getActivity());
            dlg.setListener(new AppointmentDialog.SureOrCancelListener() {
                @Override
                public void sure() {
                    dlg.dismiss();
                    gotoLogin();
                }

                @Override
                public void cancel() {
                    dlg.dismiss();
                }
            });
            dlg.show();
            return;
        }

        // The uid is turned into a string before comparing: anchorUid "42" with getUid() 42 gives
        // "42", which matches, and the toast is shown.
        if (!TextUtils.isEmpty(anchorUid) && anchorUid.equals("" + LoginManager.getUid())) {
            ToastUtils.showShort("不能预约自己的直播哦~");
            return;
        }
        toggleAppointment(view, position);
    }

    /**
     * 切换预约状态
     */
    public final void toggleAppointment(View view, int position) {
        // The button stays disabled until the callback runs, so repeat taps send no duplicate
        // request. cancelling is captured at tap time, so the toast and the flipped flag both
        // refer to the state the user acted on.
        AnchorAppointment appointment = adapter.getData().get(position);
        view.setEnabled(false);
        boolean cancelling = appointment.isAppointed();
        viewModel.changeAppointment(cancelling,
                appointment.getId(), new LifecycleCallback<String>(AnchorReservationRcvFragment.this) {
                    @Override
                    public void onSuccess(String data) {
                        view.setEnabled(true);
                        showToastMsgShort(cancelling ? "取消成功" : "预约成功");
                        appointment.setAppointed(!cancelling);
                        // Only the changed row is redrawn, not the whole list.
                        adapter.notifyItemChanged(position);
                        // Other instances refresh on this post; this one skips it because the
                        // payload equals its own hashCode.
                        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).post(AnchorReservationRcvFragment.this.hashCode());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        view.setEnabled(true);
                        showToastMsgShort(TextUtils.isEmpty(msg) ? (cancelling ? "取消失败" : "预约失败") : msg);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the base class tears down the view.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        super.onDestroyView();
    }

    public final void sendRefreshEnd() {
        // Pairs with the refresh-start key observed in bindEvent and carries the zone position, so
        // the parent can tell which page finished.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + zoneParams.getTag(), Integer.class).post(zoneParams.getPosition());
    }

    public void gotoLogin() {
        // Opens the login route for a result with request code 3000.
        ARouter.getInstance().build("/mine/LoginRegisterActivity").navigation(getActivity(), 3000);
    }
}
