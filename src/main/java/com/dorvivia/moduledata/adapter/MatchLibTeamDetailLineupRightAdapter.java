/*
 * Binds the scrollable right side of a football team lineup table from LineupPlayer items. Player
 * rows (type 2) show a colour-banded rating, eleven stats through setValueText and a formatted
 * market value. Header rows (type 1) rebuild thirteen TextOrderView sort columns whose titles
 * follow the same order as tv_1 to tv_13. The column at the item's orderIndex shows orderStatue,
 * and every column reports taps to the shared orderListener.
 */
package com.dorvivia.moduledata.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.DisplayUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.LineupPlayer;
import com.dorvivia.moduledata.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class MatchLibTeamDetailLineupRightAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {

    public Function2<Integer, Integer, Integer> orderListener;

    public MatchLibTeamDetailLineupRightAdapter(@Nullable List<LineupPlayer> data, Function2<Integer, Integer, Integer> orderListener) {
        super(data);

        addItemType(1, R.layout.match_lib_team_detail_lineup_right_header);
        addItemType(2, R.layout.match_lib_team_detail_lineup_right_row);

        this.orderListener = orderListener;
    }

    @Override
    public void convert(BaseViewHolder helper, LineupPlayer item) {
        if (item.getItemType() == 2) {
            // A null rating shows "-". Otherwise the value is formatted to two decimals and
            // wrapped in a font tag whose colour depends on its band.
            Float rating = item.getRating();
            if (rating == null) {
                ((TextView) helper.getView(R.id.tv_1)).setText("-");
            } else {
                String ratingStr;
                // Bands use strict greater-than, checked from the top: 9.6 takes the first colour,
                // 9.5 itself falls to the next band, and anything at or below 6.5 uses the grey
                // default.
                if (rating.floatValue() > 9.5f) {
                    ratingStr = "<font color=#fd5b5b>" + String.format("%.2f", rating) + "</font>";
                } else if (rating.floatValue() > 8.5f) {
                    ratingStr = "<font color=#f5a623>" + String.format("%.2f", rating) + "</font>";
                } else if (rating.floatValue() > 7.5f) {
                    ratingStr = "<font color=#639ef0>" + String.format("%.2f", rating) + "</font>";
                } else if (rating.floatValue() > 6.5f) {
                    ratingStr = "<font color=#36c899>" + String.format("%.2f", rating) + "</font>";
                } else {
                    ratingStr = "<font color=#666666>" + String.format("%.2f", rating) + "</font>";
                }

                ((TextView) helper.getView(R.id.tv_1)).setText(Html.fromHtml(ratingStr));
            }


            //进球
            setValueText(helper, R.id.tv_2, item.getGoals());
            //助攻
            setValueText(helper, R.id.tv_3, item.getAssist());
            //出场
            setValueText(helper, R.id.tv_4, item.getMatches());
            //首发
            setValueText(helper, R.id.tv_5, item.getStarted());
            //时间
            setValueText(helper, R.id.tv_6, item.getMinutesPlayed());
            //黄牌
            setValueText(helper, R.id.tv_7, item.getYellow());
            //红牌
            setValueText(helper, R.id.tv_8, item.getRed());
            //射门
            setValueText(helper, R.id.tv_9, item.getTotalShots());
            //传球百分比
            setValueText(helper, R.id.tv_10, item.getPassesPercent());
            //1v1成功
            setValueText(helper, R.id.tv_11, item.getTotalDuels());
            //最佳
            setValueText(helper, R.id.tv_12, item.getMvp());

            // Market value 12.345 with unit "M€" becomes "12.3M": one decimal, with the euro sign
            // stripped from the unit. A null value with a unit gives "-M", and a value without a
            // unit prints just the number.
            String marketvalue = "-";
            if (item.getMarketvalue() != null) {
                marketvalue = "" + String.format("%.1f", item.getMarketvalue());
            }
            if (!TextUtils.isEmpty(item.getMarketvalueUnit())) {
                marketvalue = marketvalue + item.getMarketvalueUnit().replace("€", "");
            }
            //身价
            ((TextView) helper.getView(R.id.tv_13)).setText(marketvalue);
        }
        String[] titles = null;
        if (item.getItemType() == 1) {
            titles = new String[]{"评分", "进球", "助攻", "出场", "首发", "时间", "黄牌", "红牌", "射门", "传球%", "1V1成功", "最佳", "身价/€"};
        }
        if (item.getItemType() == 1) {
            LinearLayout ll_contains = helper.getView(R.id.layout_container);
            // Clears columns from a previous bind of this recycled header holder.
            ll_contains.removeAllViews();
            // Each column is 50 dp wide, so the thirteen columns need 650 dp whatever the screen
            // width.
            int itemW = DisplayUtil.dp2px(50);
            if (item.getItemType() == 1) {
                ll_contains.setBackgroundColor(0xFFF6F7F9);
                for (int i = 0; i < titles.length; i++) {
                    TextOrderView textOrderView = new TextOrderView(getContext());
                    textOrderView.setItemWidth(itemW);
                    textOrderView.setIndex(i);
                    // Only the column at orderIndex shows orderStatue and the others get 1. An
                    // index outside 0 to 12 leaves every column at 1.
                    if (i == item.getOrderIndex()) {
                        textOrderView.setStatue(item.getOrderStatue());
                    } else {
                        textOrderView.setStatue(1);
                    }
                    textOrderView.setText(titles[i]);
                    textOrderView.setOrderListener(orderListener);
                    textOrderView.refresh();
                    ll_contains.addView(textOrderView);
                }
            }
        }
    }

    /**
     * Shows "-" for null and otherwise the value's toString, so an Integer 3 shows "3" and a Float
     * 85.5 shows "85.5" with no further formatting.
     */
    public void setValueText(BaseViewHolder helper, int resId, Object value) {

        String valueStr = "-";

        if (value != null) {
            valueStr = value.toString();
        }
        ((TextView) helper.getView(resId)).setText(valueStr);
    }
}
