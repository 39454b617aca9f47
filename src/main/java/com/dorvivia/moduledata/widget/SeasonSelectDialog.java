/*
 * Shows a one-wheel picker of MatchLibSeason items. The caller supplies them through the chainable
 * setters before the dialog builds its views. setupPicker fills the wheel and moves it to the
 * season whose id matches selectedSeason. Confirm passes the wheel's current season to
 * selectListener, and both buttons close the dialog.
 */
package com.dorvivia.moduledata.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.lib.common.dialog.BaseDialogFragment;
import com.core.lib.common.picker.OptionPickerView;
import com.core.lib.common.picker.wheel.WheelView;
import com.module.match.data.entity.MatchLibSeason;
import com.dravitro.moduledata.R;

import java.util.List;

/**
 * 赛季选择对话框
 *
 * 功能：
 * 1. 显示赛季列表供用户选择
 * 2. 支持确认和取消操作
 * 3. 确认后回调选中的赛季
 */
public class SeasonSelectDialog extends BaseDialogFragment {

    // NOTE: 选择滑动条视图
    public OptionPickerView<MatchLibSeason> picker;
    public TextView cancelView;
    public TextView confirmView;

    // NOTE: 赛季列表和事件回调
    public List<MatchLibSeason> seasons;
    public OnSeasonSelectListener selectListener;

    // NOTE: 当前选中赛季
    public MatchLibSeason selectedSeason;

    /**
     * 赛季选择监听器，回调选中的赛季
     */
    public interface OnSeasonSelectListener {
        void onSeasonSelected(MatchLibSeason season);
    }

    @Override
    public int getLayoutId() {
        return R.layout.score_dialog_season_select;
    }

    @Override
    public void initView() {
        // NOTE: 查找视图
        picker = findView(R.id.opv_dialog_date_select);
        cancelView = findView(R.id.tv_dialog_season_cancel);
        confirmView = findView(R.id.tv_dialog_season_confirm);

        // NOTE: 设置对话框属性
        setCancelOutside(true);
        setFixedWidth(true);
    }

    @Override
    public void initData() {
        // NOTE: 初始化滑动条数据
        setupPicker();
    }

    @Override
    public void initListener() {
        // NOTE: 取消和确认按钮
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 设置赛季选择滑动条
     */
    public final void setupPicker() {
        // With no seasons set, the wheel is left unfilled and unstyled.
        if (seasons == null) {
            return;
        }

        // NOTE: 设置滑动条数据
        picker.setData(seasons);
        picker.setTextSize(16, true);
        picker.setAutoFitTextSize(true);
        picker.setSelectedItemTextColorRes(com.dravitro.lib_common.R.color.black_00);
        picker.setNormalItemTextColorRes(com.dravitro.lib_common.R.color.grey_4a);
        picker.setLineSpacing(16, true);
        picker.setVisibleItems(7);
        picker.setShowDivider(true);
        picker.setDividerColorRes(com.dravitro.lib_common.R.color.color_divider);
        picker.setDividerHeight(1);

        // NOTE: 禁用循环
        WheelView wheelView = picker.getOptionsWv1();
        wheelView.setCyclic(false);

        // NOTE: 设置初始选中的赛季
        if (selectedSeason == null) {
            return;
        }

        for (int i = 0; i < seasons.size(); i++) {
            // TextUtils.equals treats two null ids as equal, so a season with a null id matches
            // the first list entry whose id is also null.
            if (TextUtils.equals(seasons.get(i).getId(), selectedSeason.getId())) {
                picker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    /**
     * 取消按钮点击
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确认按钮点击
     */
    private void onConfirmClick(View view) {
        // With no listener, confirm behaves like cancel.
        if (selectListener != null) {
            MatchLibSeason selected = picker.getOpt1SelectedData();
            selectListener.onSeasonSelected(selected);
        }
        dismiss();
    }

    /**
     * 设置选择监听器
     */
    public SeasonSelectDialog setOnSeasonSelectListener(OnSeasonSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    /**
     * 设置数据列表
     */
    public SeasonSelectDialog setSeasons(List<MatchLibSeason> list) {
        this.seasons = list;
        return this;
    }

    /**
     * 设置默认选中的赛季
     */
    public SeasonSelectDialog setSelectedSeason(MatchLibSeason season) {
        this.selectedSeason = season;
        return this;
    }
}
