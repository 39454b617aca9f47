/*
 * Binds a player's per-season career rows into a two-type list. Type 0 content rows are filled
 * from the entity, and type 1 title rows get no data in convert. The basketball flag, set in the
 * constructor, picks the title layout and, on every bind, one of two column sets for content rows.
 * Basketball fills eleven text cells. The other set hides one cell, shows a team-logo block, loads
 * the logo and writes the score as colour-graded HTML. Empty stat strings display as "-".
 */
package com.dorvivia.moduledata.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.BasketBallPlayerCareerStat;

public class BasketBallPlayerCareerStatAadapter extends BaseMultiItemQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> {

    /**
     * Read once by the constructor to pick the title layout and again by convert on each bind.
     * Changing it later affects content rows only.
     */
    public boolean basketball;

    public BasketBallPlayerCareerStatAadapter(boolean basketball) {

        // No initial list is given; rows are supplied later through the base adapter.
        super(null);
        this.basketball = basketball;
        // item type 0: content row, 1: title row
        addItemType(0, R.layout.item_basketball_player_caree_match_content);
        addItemType(1, basketball ? R.layout.item_basketball_player_caree_match_title : R.layout.item_football_player_caree_match_title);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BasketBallPlayerCareerStat item) {
        // positon holds the row's item type (0 or 1), not its index. Only type 0 is bound below.
        int positon = getDefItemViewType(getItemPosition(item));
        if (positon == 0) {
            if (basketball) {

                viewHolder.setText(R.id.tv_0, item.getSeasonName());
                viewHolder.setText(R.id.tv_1, item.getTeamName());
                viewHolder.setText(R.id.tv_2, TextUtils.isEmpty(item.playerCount) ? "-" : item.playerCount);
                viewHolder.setText(R.id.tv_3, TextUtils.isEmpty(item.points) ? "-" : item.points);
                viewHolder.setText(R.id.tv_4, TextUtils.isEmpty(item.rebounds) ? "-" : item.rebounds);
                viewHolder.setText(R.id.tv_5, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                viewHolder.setText(R.id.tv_6, TextUtils.isEmpty(item.steals) ? "-" : item.steals);
                viewHolder.setText(R.id.tv_7, TextUtils.isEmpty(item.blocks) ? "-" : item.blocks);
                viewHolder.setText(R.id.tv_8, TextUtils.isEmpty(item.turnovers) ? "-" : item.turnovers);
                viewHolder.setText(R.id.tv_9, TextUtils.isEmpty(item.personalFouls) ? "-" : item.personalFouls);
                viewHolder.setText(R.id.tv_10, TextUtils.isEmpty(item.plusMinus) ? "-" : item.plusMinus);
                // The plus-minus cell is recoloured on every bind, so a recycled view never keeps
                // a colour from another row.
                viewHolder.setTextColor(R.id.tv_10, Color.parseColor("#f26161"));
            } else {
                viewHolder.setText(R.id.tv_0, item.getSeasonName());
                viewHolder.setText(R.id.tv_1, item.getTournamentName());
                // The content layout is shared with the basketball branch, so visibility is set on
                // every bind. This cell is hidden and the logo block is shown in its place.
                viewHolder.setGone(R.id.tv_2, true);
                viewHolder.setGone(R.id.ll_team_logo_layout, false);
                ImgLoadUtil.loadImage(getContext(), item.teamLogo, viewHolder.getView(R.id.iv_team_logo));
                viewHolder.setText(R.id.tv_3, TextUtils.isEmpty(item.playerCount) ? "-" : item.playerCount);
                viewHolder.setText(R.id.tv_4, TextUtils.isEmpty(item.firstCount) ? "-" : item.firstCount);
                // playerTime is a float. Zero shows "-", and any other value is cut toward zero by
                // the int cast, e.g. 87.9 shows "87".
                viewHolder.setText(R.id.tv_5, item.playerTime == 0.0f ? "-" : (int) item.playerTime + "");
                viewHolder.setText(R.id.tv_6, TextUtils.isEmpty(item.goals) ? "-" : item.goals);
                viewHolder.setText(R.id.tv_7, TextUtils.isEmpty(item.assists) ? "-" : item.assists);
                viewHolder.setText(R.id.tv_8, TextUtils.isEmpty(item.yellowCards) ? "-" : item.yellowCards);
                viewHolder.setText(R.id.tv_9, TextUtils.isEmpty(item.redCards) ? "-" : item.redCards);
                float socre = item.score;
                // The float is concatenated directly, so a score of 7 prints as "7.0".
                String scrText = "<font color=#f26161>" + socre + "</font>";
                if (!basketball) {


                    // Bands are checked from the top with strict comparisons. Above 9.5, 8.5, 7.5
                    // and 6.5 each get a colour, exactly 0 shows a dash, and anything else is
                    // grey. For example, 8.5 is not above 8.5, so it lands in the 7.5 band, while
                    // 6.5 itself is grey.
                    if (socre > 9.5) scrText = "<font color=#fd5b5b>" + socre + "</font>";

                    else if (socre > 8.5) scrText = "<font color=#f5a623>" + socre + "</font>";

                    else if (socre > 7.5) scrText = "<font color=#639ef0>" + socre + "</font>";

                    else if (socre > 6.5) scrText = "<font color=#36c899>" + socre + "</font>";

                    else if (socre == 0f) scrText = "<font color=#222222>-</font>";

                    else scrText = "<font color=#666666>" + socre + "</font>";
                }

                ((TextView) viewHolder.getView(R.id.tv_10)).setText(Html.fromHtml(scrText));
            }

        }
    }
}
