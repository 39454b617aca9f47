/*
 * Shows two mission tables, one for money missions and one for ticket missions, each driven by its
 * own MissionItemAdapter. The host pushes data in with updateMoneyList and updateTicketList, and
 * switches between the data layout and the empty layout with showHasData and showEmpty; initData
 * loads nothing itself. Taps coming from either adapter's go-to listener are forwarded to the
 * single delegate. initView must run before bindEvent and before any update call, because those
 * use the adapters and layouts it assigns.
 */
package com.dravitro.modulemine.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.widget.TableList;
import com.module.mine.R;
import com.dravitro.modulemine.entity.MissionAdapterUseDataBean;
import com.dravitro.modulemine.ui.adapter.MissionItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MissionListFragment extends BaseFragment {
    public TableList moneyTable, ticketTable;

    public LinearLayout hasDataLayout;
    public RelativeLayout emptyLayout;
    public LinearLayout moneyDataLayout;
    public LinearLayout ticketDataLayout;

    public MissionItemAdapter moneyAdapter, ticketAdapter;

    /**
     * Optional; while it is null, mission taps are dropped.
     */
    public MissionListDelegate delegate;
    public final void notifyDelegate(MissionAdapterUseDataBean missionUseData) {
        if(delegate != null) delegate.onMissionSelected(missionUseData);
    }
    public void setDelegate(MissionListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_list;
    }

    @Override
    public void initView() {
        hasDataLayout = findView(R.id.ll_mission_has_data_list);
        moneyDataLayout = findView(R.id.ll_has_money_data);
        ticketDataLayout = findView(R.id.ll_has_ticket_data);
        moneyTable = findView(R.id.table_mission_money);
        moneyAdapter = new MissionItemAdapter();
        moneyTable.setAdapter(moneyAdapter);
        ticketTable = findView(R.id.table_mission_ticket);
        ticketAdapter = new MissionItemAdapter();
        ticketTable.setAdapter(ticketAdapter);
        emptyLayout = findView(R.id.rl_empty_layout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        // Both tables report to the same method, so the delegate cannot tell from the call which
        // table a mission came from.
        moneyAdapter.addGoToListener(this::notifyDelegate);
        ticketAdapter.addGoToListener(this::notifyDelegate);
    }

    public boolean hasTicketData() {
        // Reads the adapter after filtering, so a ticket list made up only of removed groups
        // reports no data.
        return !ticketAdapter.isEmpty();
    }
    public void updateMoneyList(boolean showMoney, List<MissionAdapterUseDataBean> moneyList) {
        // When showMoney is false, the adapter gets a new empty list instead of moneyList, and the
        // whole money section is hidden.
        moneyAdapter.replaceItems(showMoney ? moneyList : new ArrayList<>());
        moneyDataLayout.setVisibility(showMoney ? View.VISIBLE : View.GONE);
    }
    public void updateTicketList(boolean showTicket, List<MissionAdapterUseDataBean> ticketList){
        // Changes the caller's list in place: items whose group name contains any of the three
        // listed keywords are removed through the iterator, which avoids a
        // ConcurrentModificationException during the loop.
        if(ticketList != null && ticketList.size() > 0) {
            Iterator<MissionAdapterUseDataBean> it = ticketList.iterator();
            while (it.hasNext()) {
                MissionAdapterUseDataBean item = it.next();
                if(item.getGroupName().contains("评论")
                || item.getGroupName().contains("回复")
                || item.getGroupName().contains("点赞")) {
                    it.remove();
                }

            }
        }
        // Filtering runs even when showTicket is false, although in that case the adapter receives
        // an empty list instead.
        ticketAdapter.replaceItems(showTicket ? ticketList : new ArrayList<>());
        ticketDataLayout.setVisibility(showTicket ? View.VISIBLE : View.GONE);
    }
    public void showHasData() {
        emptyLayout.setVisibility(View.GONE);
        hasDataLayout.setVisibility(View.VISIBLE);
    }
    public void showEmpty() {
        hasDataLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }
}
