/*
 * Lists the team rows of one standings group, inside a row of IntegralScoreAdapter. Each row gets
 * zebra striping, an optional promotion colour bar, the stats columns and a click that opens the
 * team detail. findPromotionColour links a row's promotion id to the colour in the promotions list
 * shared by the group.
 */
package com.dorvivia.moduledata.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.Promotion;
import com.dorvivia.moduledata.entity.ScoreDataBean;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;

import java.util.List;

class IntegralScoreSubAdapter extends BaseQuickAdapter<ScoreDataBean, BaseViewHolder> {
    /**
     * Must be non-null, because findPromotionColour iterates it on every bind.
     */
    public List<Promotion> promotions;
    /**
     * Only tab type 1 shows promotion colour bars.
     */
    public int tabType;

    public IntegralScoreSubAdapter(@Nullable List<ScoreDataBean> data, List<Promotion> promotion, int type) {
        super(R.layout.layout_integral_score_item, data);
        this.promotions = promotion;
        this.tabType = type;
    }

    @Override
    public void convert(BaseViewHolder helper, ScoreDataBean item) {
        // Null entries get no binding at all.
        if (item != null) {
            RelativeLayout rlFootItemLayout = helper.getView(R.id.rl_foot_item_layout);
            // Striping follows the item's position: even rows are white and odd rows light grey,
            // so position 0 is white and position 1 is "#fbfbfb".
            rlFootItemLayout.setBackgroundColor(Color.parseColor(getItemPosition(item) % 2 == 0 ? "#ffffff" : "#fbfbfb"));
            rlFootItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchLibTeamDetailActivity.start(IntegralScoreSubAdapter.this.getContext(), item.teamId,1);
                }
            });

            View view = helper.getView(R.id.rank_flag);
            // A null colour from a matching promotion, an empty result or tab type other than 1
            // hides the bar. A colour that fails to parse also hides it.
            String promotionColour = findPromotionColour(item.getPromotionId());
            if (promotionColour != null && !promotionColour.isEmpty() && tabType == 1) {
                try {
                    helper.setVisible(R.id.rank_flag, true);
                    view.setBackgroundColor(Color.parseColor(promotionColour));
                } catch (Exception ignored) {
                    helper.setVisible(R.id.rank_flag, false);
                }

            } else {
                helper.setVisible(R.id.rank_flag, false);
            }
            // Numeric fields are joined with "" so that setText receives a String rather than an
            // int resource id.
            helper.setText(R.id.tv_integral_rank, "" + item.rank);
            ImageView item_team_logo = helper.getView(R.id.iv_team_logo);
            ImgLoadUtil.loadLogo(getContext(), item.teamLogo, item_team_logo);
            helper.setText(R.id.tv_integral_team_name, item.getTeamName());
            helper.setText(R.id.tv_integral_match_num, "" + item.getTotalNum());
            // Shows win/draw/loss, for example 10, 5 and 3 give "10/5/3".
            helper.setText(R.id.tv_integral_win, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
            // Goals scored and conceded, for example 30 and 12 give "30:12".
            helper.setText(R.id.tv_integral_had_lose, item.getGoals() + ":" + item.getLoseGoals());
            helper.setText(R.id.tv_win_num, item.getGoalDifferential() + "");
            helper.setText(R.id.tv_integral_integral, item.getScore() + "");
        }

    }

    /**
     * Scans linearly and returns the colour of the first promotion whose id matches. It returns ""
     * when none matches, which the caller treats as no bar.
     */
    public String findPromotionColour(int promotionId) {
        for (int i = 0; i < promotions.size(); i++) {
            if (promotions.get(i).getPromotionId() == promotionId) {
                return promotions.get(i).getPromotionColour();
            }
        }
        return "";
    }
}
