/*
 * Builds a two-wheel string picker dialog from lists, defaults and callbacks passed to the
 * constructor. initView must find the pickers before initData, because setupPickers fills both
 * wheels and moves each one to its default value. A change on the first wheel hands the new item
 * and picker2 to selectCallback, so the caller can refill the second wheel. Confirm reads both
 * wheels, passes the values to confirmCallback and closes the dialog, while cancel only closes it.
 */
package com.dorvivia.moduledata.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.core.lib.common.dialog.BaseDialogFragment;
import com.core.lib.common.picker.OptionPickerView;
import com.core.lib.common.picker.listener.OnOptionSelectedListener;
import com.core.lib.common.picker.wheel.WheelView;
import com.dravitro.moduledata.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * 排名选择对话框
 *
 * 功能：
 * 1. 第一个滑动条：选择第一级选项
 * 2. 第二个滑动条：选择第二级选项
 * 3. 第一个滑动条选择变化时回调，可用于更新第二个滑动条
 * 4. 支持确认和取消操作
 */
public class RankSelectDialog extends BaseDialogFragment {

    // NOTE: 滑动条视图
    public OptionPickerView<String> picker1;
    public OptionPickerView<String> picker2;
    public TextView cancelView;
    public TextView confirmView;

    // NOTE: 数据列表（分别对应两个滑动条）
    public List<String> list1;
    public List<String> list2;

    // NOTE: 当前选择的值
    public String selected1;
    /**
     * These hold the defaults until confirm overwrites them with what the wheels currently show.
     */
    public String selected2;

    // NOTE: 确认回调
    public Function2<String, String, Integer> confirmCallback;

    // NOTE: 第一个滑动条选择变化回调
    public Function2<String, OptionPickerView<String>, Integer> selectCallback;

    /**
     * The framework recreates a restored dialog through this constructor; it has nothing to pick
     * from and no callbacks.
     */
    public RankSelectDialog() {
        this(new ArrayList<>(), new ArrayList<>(), null, null, null, null);
    }

    /**
     * 构造函数
     * @param list1 第一个滑动条的数据列表
     * @param list2 第二个滑动条的数据列表
     * @param selected1 第一个滑动条默认选中的值
     * @param selected2 第二个滑动条默认选中的值
     * @param confirmCallback 确认回调（返回选中的两个值）
     * @param selectCallback 第一个滑动条选择变化回调（传入选中值和第二个滑动条）
     */
    public RankSelectDialog(
            List<String> list1,
            List<String> list2,
            String selected1,
            String selected2,
            Function2<String, String, Integer> confirmCallback,
            Function2<String, OptionPickerView<String>, Integer> selectCallback
    ) {
        // The lists are stored by reference and must be non-null, since setupPickers calls size()
        // on them.
        this.list1 = list1;
        this.list2 = list2;
        this.selected2 = selected2;
        this.selected1 = selected1;
        this.confirmCallback = confirmCallback;
        this.selectCallback = selectCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.score_dialog_rank_select;
    }

    @Override
    public void initView() {
        // NOTE: 查找视图
        picker1 = findView(R.id.opv_dialog_round_select1);
        picker2 = findView(R.id.opv_dialog_round_select2);
        cancelView = findView(R.id.tv_dialog_round_cancel);
        confirmView = findView(R.id.tv_dialog_round_confirm);

        // NOTE: 设置对话框属性
        setCancelOutside(true);
        // Tapping outside the dialog cancels it, and the dialog keeps a fixed width.
        setFixedWidth(true);
    }

    @Override
    public void initData() {
        // NOTE: 初始化滑动条数据
        setupPickers();
    }

    @Override
    public void initListener() {
        // NOTE: 取消和确认按钮
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);

        // NOTE: 第一个滑动条选择变化事件
        picker1.setOnOptionsSelectedListener((new OnOptionSelectedListener<String>() {
            @Override
            public void onOptionSelected(int opt1Position, @Nullable String item1, int opt2Position, @Nullable String item2, int opt3Position, @Nullable String item3) {
                if (selectCallback != null) {
                    selectCallback.invoke((String) item1, picker2);
                }
            }
        }));
    }

    /**
     * 设置滑动条数据和样式
     */
    public final void setupPickers() {
        // NOTE: 第一个滑动条
        picker1.setData(list1);
        picker1.setTextSize(16, true);
        picker1.setAutoFitTextSize(true);
        picker1.setSelectedItemTextColorRes(com.dravitro.lib_common.R.color.black_00);
        picker1.setNormalItemTextColorRes(com.dravitro.lib_common.R.color.grey_4a);
        picker1.setLineSpacing(16, true);
        picker1.setVisibleItems(7);
        picker1.setShowDivider(true);
        picker1.setDividerColorRes(com.dravitro.lib_common.R.color.color_divider);
        picker1.setDividerHeight(1);

        // NOTE: 禁用循环
        WheelView wheelView1 = picker1.getOptionsWv1();
        // With cycling off, the wheel stops at its first and last entries instead of wrapping
        // around.
        wheelView1.setCyclic(false);

        // NOTE: 第二个滑动条
        picker2.setData(list2);
        picker2.setTextSize(16, true);
        picker2.setAutoFitTextSize(true);
        picker2.setSelectedItemTextColorRes(com.dravitro.lib_common.R.color.black_00);
        picker2.setNormalItemTextColorRes(com.dravitro.lib_common.R.color.grey_4a);
        picker2.setLineSpacing(16, true);
        picker2.setVisibleItems(7);
        picker2.setShowDivider(true);
        picker2.setDividerColorRes(com.dravitro.lib_common.R.color.color_divider);
        picker2.setDividerHeight(1);

        // NOTE: 禁用循环
        WheelView wheelView2 = picker2.getOptionsWv1();
        wheelView2.setCyclic(false);

        // NOTE: 设置初始选中的位置
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).equals(selected1)) {
                picker1.setOpt1SelectedPosition(i);
                break;
            }
        }

        for (int i = 0; i < list2.size(); i++) {
            if (list2.get(i).equals(selected2)) {
                picker2.setOpt1SelectedPosition(i);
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
        // Without a confirm callback, the wheels are not read and the dialog simply closes.
        if (confirmCallback != null) {
            selected1 = picker1.getOpt1SelectedData();
            selected2 = picker2.getOpt1SelectedData();
            if (confirmCallback != null) {
                confirmCallback.invoke(selected1, selected2);
            }
        }
        dismiss();
    }
}
