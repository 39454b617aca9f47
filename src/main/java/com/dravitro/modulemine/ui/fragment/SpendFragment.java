/*
 * Lists spending records for a chosen month with pull-to-refresh and paging, using SpendVM as the
 * data source. The type argument from newInstance decides whether the month selector is shown, and
 * only type 1 shows it. initData starts the selection at the current year and month and loads it;
 * the month picker writes a new year and month back through selectMonth, which passes them to the
 * view model before refreshing. First-page results arrive on spendListLive and replace the records
 * list, while load-more results arrive on moreSpendListLive and are appended; both feed the
 * adapter built from that list.
 */
package com.dravitro.modulemine.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseRefreshFragment;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.common.widget.OnMultiClickListener;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.common.widget.wheel.DateTimeWheelDialog;
import com.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravitro.modulemine.entity.WallSpendData;
import com.dravitro.modulemine.ui.adapter.SpendListAdapter;
import com.dravitro.modulemine.vm.SpendVM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpendFragment extends BaseRefreshFragment {
    public static SpendFragment newInstance(int type) {
        Bundle args = new Bundle();
        // The type is kept in the arguments Bundle, which the framework restores when it recreates
        // the fragment.
        args.putInt("type", type);
        SpendFragment fragment = new SpendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SpendVM viewModel;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderView placeholderView;
    public SpendListAdapter adapter;
    public List<WallSpendData.WallSpendListData> records=new ArrayList<>();
    /**
     * Month is 1-based here, so March is 3, unlike Calendar.MONTH; 0 in either field means no
     * selection yet, and the picker then falls back to the current date.
     */
    public int selectedYear = 0; //选择年份
    public int selectedMonth = 0; //选择月份
    public TextView dateView;
    public int type = 0;

    @Override
    public void initVM() {
        viewModel = getViewModel(SpendVM.class);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Relies on the arguments set by newInstance.
        type = getArguments().getInt("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.userspend_fragment_layout;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // The base class gets the refresh layout through this override; it is null until initView
        // assigns it.
        return refreshLayout;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.smart_spend);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        RecyclerView recyclerView = findViewById(R.id.rv_spend);
        adapter = new SpendListAdapter(records);
        recyclerView.setAdapter(adapter);
        placeholderView = findViewById(R.id.placeholder);
        dateView = findViewById(R.id.tv_select_date);
        // Only type 1 shows the month selector; other types stay on the current month chosen in
        // initData.
        dateView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        Calendar ca = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added: in March it returns 2 and selectedMonth
        // becomes 3.
        selectedMonth = ca.get(Calendar.MONTH) + 1;
        selectedYear= ca.get(Calendar.YEAR);
        loadData();
    }

    @Override
    public void bindEvent() {
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                placeholderView.showLoading();
                checkAdapterData();
                viewModel.refreshSpendList();
                // Retry re-enables load-more, which an empty or failed first page switches off.
                getSmartRefreshLayout().setEnableLoadMore(true);
            }
        });
        viewModel.spendListLive.observe(this, new Observer<LiveDataResult<List<WallSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WallSpendData.WallSpendListData>> result) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                // A null result leaves the list and placeholder as they were, after the spinners
                // have been stopped.
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    // This observer always carries a first page, so the old records are cleared
                    // before the new ones are added.
                    records.clear();
                    records.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                    // Load-more is allowed only when the page returned at least one record;
                    // otherwise the empty placeholder is shown.
                    boolean hasData = adapter.getData() != null && adapter.getData().size() >  0;
                    getSmartRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showPageEmpty("暂无数据");
                    }
                } else {
                    // On failure the list is cleared and paging is disabled; Integer.MIN_VALUE
                    // shows the empty placeholder with the message, and any other code shows the
                    // error page.
                    records.clear();
                    adapter.notifyDataSetChanged();
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    if (result.getErrorCode() == Integer.MIN_VALUE) {
                        showPageEmpty(result.getErrorMsg());
                    } else {
                        showPageError(result.getErrorMsg());
                    }
                }
            }
        });
        viewModel.moreSpendListLive.observe(this, new Observer<LiveDataResult<List<WallSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WallSpendData.WallSpendListData>> result) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    if (adapter.getData() == null) {
                        records.clear();
                        records.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        records.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Integer.MAX_VALUE ends paging with the no-more-data state; other load-more
                    // errors only stop the spinner and keep the rows already shown.
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthPicker();
            }
        });
    }

    @Override
    public void onRefreshData() {
        checkAdapterData();
        // Refresh reuses the year and month that loadData last passed to the view model, so a
        // pull-to-refresh stays on the selected month.
        viewModel.refreshSpendList();
        getSmartRefreshLayout().setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreData() {
        // Fetches the next page; its result arrives on moreSpendListLive, not spendListLive.
        viewModel.loadMoreSpendList();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public final void checkAdapterData() {
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().size();
        }
    }

    @Override
    public void processClick(View view) {

    }

    public final void loadData() {
        showPageLoading();
        // setYearMonth must run before refreshSpendList so that the first-page request uses the
        // new month.
        viewModel.setYearMonth(selectedYear, selectedMonth);
        checkAdapterData();
        viewModel.refreshSpendList();
    }

    public void selectMonth(int year, int month) {
        selectedMonth = month;
        selectedYear = year;
        showPageLoading();
        loadData();
    }

    public final void showMonthPicker() {
        // The selectable range runs from midnight on the first of January ten years back up to
        // now; if the current year is Y, the earliest month offered is January of Y minus 10.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        Date maxDate = cal.getTime();

        Calendar calMin = Calendar.getInstance();
        calMin.set(Calendar.YEAR, year - 10);
        calMin.set(Calendar.MONTH, Calendar.JANUARY);
        calMin.set(Calendar.DAY_OF_MONTH, 1);
        calMin.set(Calendar.HOUR_OF_DAY, 0);
        calMin.set(Calendar.MINUTE, 0);
        Date minDate = calMin.getTime();


        DateTimeWheelDialog picker = new DateTimeWheelDialog(getActivity());
        picker.setItemVerticalSpace((int) getResources().getDimension(com.dravitro.lib_common.R.dimen.dp_30));
        picker.show();
        picker.setTitle("选择月份");
        picker.configShowUI(1);
        picker.setCancelButton("取消", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view, @NonNull Date date) {
                if (picker != null) {
                    picker.dismiss();
                }
                return false;
            }
        });
        picker.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view, @NonNull Date date) {
                if (picker != null) {
                    picker.dismiss();
                }
                //本月、本年
                Calendar calendar = Calendar.getInstance();
                int nowYear = calendar.get(Calendar.YEAR);
                int nowMonth = calendar.get(Calendar.MONTH) + 1;
                calendar.setTime(date);
                int yearSelect = calendar.get(Calendar.YEAR);
                int monthSelect = calendar.get(Calendar.MONTH) + 1;
                if (nowMonth == monthSelect && nowYear == yearSelect) {
                    dateView.setText("本月");
                } else if (nowYear == yearSelect) {
                    dateView.setText(monthSelect + "月");
                } else {
                    dateView.setText(yearSelect + "年" + monthSelect + "月");
                }
                // The chosen year and month are stored and reloaded after the label has been
                // updated.
                selectMonth(yearSelect, monthSelect);
                return false;
            }
        });

        picker.setDateArea(minDate, maxDate, true);
        // calMin is reused to set where the picker starts: the stored selection if there is one,
        // otherwise the current month; subtracting 1 turns selectedMonth back into Calendar's
        // 0-based month, so 3 becomes 2.
        calMin.set(Calendar.YEAR, selectedYear > 0 ? selectedYear : year);
        calMin.set(Calendar.MONTH, selectedMonth > 0 ? (selectedMonth - 1) : month);
        calMin.set(Calendar.DAY_OF_MONTH, 1);
        calMin.set(Calendar.HOUR_OF_DAY, 0);
        calMin.set(Calendar.MINUTE, 0);
        picker.updateSelectedDate(calMin.getTime());
        picker.show();

    }

}
