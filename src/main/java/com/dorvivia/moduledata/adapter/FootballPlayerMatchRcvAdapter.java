/*
 * Binds single-layout rows of a player's matches: team names, date and kickoff time, full and
 * half-time scores, minutes and the player's score cell. Tapping a row opens that match's detail.
 * The basketball flag picks the score and minutes colours and the value passed to the router.
 * Otherwise the points text is parsed as a float and graded into one of five background drawables.
 * The full-time score colour comes from getScoreColor.
 */
package com.dorvivia.moduledata.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.utils.TimeUtils;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.BasketBallPlayerMatch;

/**
 * 球员Fragment页面 Match数据适配器
 */
public class FootballPlayerMatchRcvAdapter extends BaseQuickAdapter<BasketBallPlayerMatch, BaseViewHolder> {

    /**
     * Read on every bind and at click time, so a change takes effect on the next bind or tap.
     */
    public boolean basketball;

    public FootballPlayerMatchRcvAdapter(boolean basketball) {
        // Uses one layout for every row and starts with no data list.
        super(R.layout.basketball_player_match_content, null);
        this.basketball = basketball;
    }


    /**
     * 从赛程进入比赛详情
     */
    private void openMatch(BasketBallPlayerMatch match, View view) {
        // Passes the match's id plus 2 when basketball is set and 1 otherwise. The flag is read at
        // click time, not at bind time.
        RouterIntent.openMatchDetail(getContext(), match.matchId, basketball ? 2 : 1);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BasketBallPlayerMatch item) {

        viewHolder.setText(R.id.tv_item_match_host_name, item.homeTeamName);
        viewHolder.setText(R.id.tv_item_match_guest_name, item.awayTeamName);
        // The same matchTime is formatted twice, as month-day here and hour-minute on the next
        // line.
        viewHolder.setText(R.id.tv_item_match_date, TimeUtils.formatTime(item.matchTime, "MM-dd"));
        viewHolder.setText(R.id.tv_item_match_time, TimeUtils.formatTime(item.matchTime, "HH:mm"));
        viewHolder.setText(R.id.tv_playerTime, TextUtils.isEmpty(item.playerTime) ? "-" : formatPlayerTime(item.playerTime));

        if (basketball) {
            viewHolder.setTextColor(R.id.tv_score, Color.parseColor("#222222"));
            viewHolder.setTextColor(R.id.tv_playerTime, Color.parseColor("#222222"));
            viewHolder.setText(R.id.tv_score, TextUtils.isEmpty(item.points) ? "-" : item.points);

        } else {
            viewHolder.setTextColor(R.id.tv_score, Color.parseColor("#FFFFFF"));
            viewHolder.setTextColor(R.id.tv_playerTime, Color.parseColor("#959db0"));
            viewHolder.setText(R.id.tv_score, TextUtils.isEmpty(item.points) ? "-" : item.points);
            // Empty points count as 0, which gives the black background. Non-empty points must be
            // numeric text, or Float.valueOf throws NumberFormatException.
            float value = TextUtils.isEmpty(item.points) ? 0 : Float.valueOf(item.points);
            // Each band includes its lower bound. 9 and up is red, then yellow from 8, blue from 7
            // and green from 6. For example, 7.9 gets blue and 5.99 gets black.
            if (value >= 9) {
                viewHolder.setBackgroundResource(R.id.tv_score, R.drawable.bg_battle_array_red);
            } else if (value >= 8) {
                viewHolder.setBackgroundResource(R.id.tv_score, R.drawable.bg_battle_array_yellow);
            } else if (value >= 7) {
                viewHolder.setBackgroundResource(R.id.tv_score, R.drawable.bg_battle_array_blue);
            } else if (value >= 6) {
                viewHolder.setBackgroundResource(R.id.tv_score, R.drawable.bg_battle_array_green);
            } else {
                viewHolder.setBackgroundResource(R.id.tv_score, R.drawable.bg_battle_array_black);
            }
        }

        // Scores are joined exactly as given, e.g. home "2" and away "1" show "2-1".
        String wholeScore = item.homeTeamScore + "-" + item.awayTeamScore;
        String halfScore = item.homeTeamHalfTimeScore + "-" + item.awayTeamHalfTimeScore;
        viewHolder.setText(R.id.tv_item_match_whole_score, wholeScore);
        viewHolder.setTextColor(R.id.tv_item_match_whole_score, getScoreColor(item));
        viewHolder.setText(R.id.tv_item_match_half_score, halfScore);
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        viewHolder.getView(R.id.fl_item_schedule_root).setOnClickListener(v -> openMatch(item, v));
    }


    /**
     * Same cut as elsewhere: "34:12" gives "34" and "27.5" gives "27". Only non-empty text is
     * passed in.
     */
    public final String formatPlayerTime(String playerTime) {
        if (playerTime.contains(":")) {
            return playerTime.split(":")[0];
        } else if (playerTime.contains(".")) {
            return playerTime.split("\\.")[0];
        } else {
            return playerTime;
        }
    }

    /**
     * 获取比分颜色，主胜红，客胜绿，平局蓝色
     */
    public final int getScoreColor(BasketBallPlayerMatch item) {
        // If either score is missing, the method returns the not-started green before any parsing.
        // Otherwise both scores must be integer text, or Integer.valueOf throws.
        if (TextUtils.isEmpty(item.homeTeamScore) || TextUtils.isEmpty(item.awayTeamScore)) {
            return 0xff55ae56; //未开始
        }
        int homescore = Integer.valueOf(item.homeTeamScore);
        int gustscore = Integer.valueOf(item.awayTeamScore);

        // Example: 1-1 gives blue, 0-2 gives green and 3-1 gives red.
        if (homescore == gustscore) {
            return 0xff4185ff; //平局蓝色
        } else if (homescore < gustscore) {
            return 0xff009900;  //客胜绿色
        } else if (homescore > gustscore) {
            return 0xffff4343;  //主胜红色
        } else {
            return 0xff55ae56;
        }
    }
}
