/*
 * Binds the scrollable right side of a basketball team's player stat table. Row items (type 2)
 * print fourteen fields into tv_1 to tv_14. Header items (type 1) rebuild a strip of fourteen
 * TextOrderView columns whose titles follow the same order. Each header column carries its index
 * and the shared orderListener. The column matching the item's orderIndex shows its orderStatue,
 * so whatever updates the header item and rebinds it controls which column looks active.
 */
package com.dorvivia.moduledata.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.DisplayUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.TeamDataPlayer;
import com.dorvivia.moduledata.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * 篮球赛组：技术统计
 */
public class MatchLibTeamDetailDataRightAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {

    /**
     * Shared by every header column built in convert and stored once at construction.
     */
    public Function2<Integer, Integer, Integer> orderListener;

    public MatchLibTeamDetailDataRightAdapter(@Nullable List<TeamDataPlayer> data, Function2<Integer, Integer, Integer> orderListener) {
        super(data);
        addItemType(1, R.layout.match_lib_team_detail_data_right_header);
        addItemType(2, R.layout.match_lib_team_detail_data_right_row);

        this.orderListener = orderListener;
    }

    @Override
    public void convert(BaseViewHolder helper, TeamDataPlayer item) {
        // Concatenating with "" turns each value into text, and the order of tv_1 to tv_14 must
        // match the header titles below. The cast on doubleDoubles drops any fraction, so 2.0
        // shows as "2".
        if (item.getItemType() == 2) {
            ((TextView) helper.getView(R.id.tv_1)).setText("" + item.getMatches());
            ((TextView) helper.getView(R.id.tv_2)).setText("" + item.getMinutesPlayed());
            ((TextView) helper.getView(R.id.tv_3)).setText("" + item.getPoints());
            ((TextView) helper.getView(R.id.tv_4)).setText("" + item.getRebounds());
            ((TextView) helper.getView(R.id.tv_5)).setText("" + item.getAssists());
            ((TextView) helper.getView(R.id.tv_6)).setText("" + item.getBlocks());
            ((TextView) helper.getView(R.id.tv_7)).setText("" + item.getSteals());
            ((TextView) helper.getView(R.id.tv_8)).setText("" + item.getTurnovers());
            ((TextView) helper.getView(R.id.tv_9)).setText("" + item.getPersonalFouls());
            ((TextView) helper.getView(R.id.tv_10)).setText("" + item.getFieldGoalsMade());
            ((TextView) helper.getView(R.id.tv_11)).setText("" + item.getThreePointersMade());
            ((TextView) helper.getView(R.id.tv_12)).setText("" + item.getFreeThrowsMade());
            ((TextView) helper.getView(R.id.tv_13)).setText("" + (int)item.getDoubleDoubles());
            ((TextView) helper.getView(R.id.tv_14)).setText("" + item.getTripleDoubles());
        }
        String[] titles = null;
        if (item.getItemType() == 1) {
            titles = new String[]{"出场", "分钟", "得分", "篮板", "助攻", "盖帽", "抢断", "失误", "个犯", "投篮%", "三分%", "罚球%", "两双", "三双"};
        }
        if (item.getItemType() == 1) {
            LinearLayout ll_contains = helper.getView(R.id.layout_container);
            // Clears columns from an earlier bind so a recycled header holder does not accumulate
            // duplicates.
            ll_contains.removeAllViews();
            // Fixed 50 dp per column, so the fourteen columns span 700 dp regardless of screen
            // width.
            int itemW = DisplayUtil.dp2px(50);
            if (item.getItemType() == 1) {
                ll_contains.setBackgroundColor(0xFFF6F7F9);
                for (int i = 0; i < titles.length; i++) {
                    TextOrderView textOrderView = new TextOrderView(getContext());
                    textOrderView.setItemWidth(itemW);
                    textOrderView.setIndex(i);
                    // Only the column at orderIndex shows orderStatue and the rest get 1. An
                    // orderIndex outside 0 to 13 leaves every column at 1.
                    if (i == item.getOrderIndex()) {
                        textOrderView.setStatue(item.getOrderStatue());
                    } else {
                        textOrderView.setStatue(1);
                    }
                    textOrderView.setText(titles[i]);
                    // Every column shares one listener, and each column knows its own position
                    // through setIndex.
                    textOrderView.setOrderListener(orderListener);
                    textOrderView.refresh();
                    ll_contains.addView(textOrderView);
                }
            }
        }
    }
}
