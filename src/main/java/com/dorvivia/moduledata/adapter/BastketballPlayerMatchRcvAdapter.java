/*
 * Binds a player's match list, where type 0 content rows show date, team, opponent, home/away
 * mark, win/loss, starter flag, minutes and points, and type 1 head rows get nothing. The row's
 * side is found by comparing the player's numeric teamId, as text, with homeTeamId. Win/loss is
 * then derived from the two score strings. Intermediate values go into public fields that each
 * content bind overwrites.
 */
package com.dorvivia.moduledata.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.TimeUtils;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.BasketBallPlayerMatch;

/**
 * 球员Fragment页面 Match数据适配器
 */
public class BastketballPlayerMatchRcvAdapter extends BaseMultiItemQuickAdapter<BasketBallPlayerMatch, BaseViewHolder> {

    /**
     * Each content-row bind assigns all four fields before reading them, so no value carries over
     * from the previous row. After binding, they hold the last bound row's values.
     */
    public String teamName;
    public String oppositeName;
    public String hostAway;
    public String matchResult;


    /**
     * Registers the layouts for the two item types. Which type a row gets comes from each data
     * item.
     */
    public BastketballPlayerMatchRcvAdapter() {
        // item type 0: content row, 1: head row
        addItemType(0, R.layout.basketball_player_match_content_new);
        addItemType(1, R.layout.basketball_player_match_head_new);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BasketBallPlayerMatch item) {

        int position = getDefItemViewType(getItemPosition(item));
        switch (position) {
            case 0:
                // A matchTime of 0 is treated as unknown and shown as "-".
                viewHolder.setText(R.id.tv_time, item.matchTime == 0 ? "-" : TimeUtils.formatTime(item.matchTime, "yyyy-MM-dd"));
                // A teamId of 0 means the player's team is unknown, so team, opponent and side all
                // show "-". The result check below then also yields "-".
                if (item.teamId == 0) {
                    teamName = "-";
                    hostAway = "-";
                    oppositeName = "-";
                } else {
                    // homeTeamId is text and teamId is numeric, so teamId is converted before
                    // comparing. For example, 12 matches "12" but not "012". Any mismatch,
                    // including a null homeTeamId, counts as away.
                    if (String.valueOf(item.teamId).equals(item.homeTeamId)) {
                        teamName = item.homeTeamName;
                        oppositeName = item.awayTeamName;
                        hostAway = "主";
                    } else {
                        hostAway="客";
                        teamName = item.awayTeamName;
                        oppositeName = item.homeTeamName;
                    }
                }


                // A result needs both scores and a known side. Integer.valueOf throws on non-numeric
                // text. Equal scores fall into the else branch.
                if (item.teamId != 0 && !TextUtils.isEmpty(item.homeTeamScore) && !TextUtils.isEmpty(item.awayTeamScore)) {
                    // Example: home 98 and away 95 gives 胜 for a home player and 负 for an away
                    // one. A 90-90 tie takes the else branch, giving 负 at home and 胜 away.
                    if (Integer.valueOf(item.homeTeamScore) > Integer.valueOf(item.awayTeamScore)) {
                        //主胜
                        if (hostAway.equals("主")) {
                            matchResult = "胜";
                        } else {
                            matchResult = "负";
                        }
                    } else {
                        if (hostAway.equals("主")) {
                            matchResult = "负";
                        } else {
                            matchResult ="胜";
                        }
                    }

                } else {
                    matchResult = "-";
                }


                viewHolder.setText(R.id.tv_team_name, teamName);
                viewHolder.setText(R.id.tv_opposite, oppositeName);
                viewHolder.setText(R.id.tv_host_away, hostAway);
                viewHolder.setText(R.id.tv_match_result, matchResult);
                // startedFlag is shown as 是 when true and 否 otherwise.
                viewHolder.setText(R.id.tv_first_match, item.startedFlag ? "是" : "否");
                viewHolder.setText(R.id.tv_playerTime, TextUtils.isEmpty(item.playerTime) ? "-" : formatPlayerTime(item.playerTime));
                viewHolder.setText(R.id.tv_score, TextUtils.isEmpty(item.points) ? "-" : item.points);


                break;
            case 1:
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the text before the first ':' or, if there is none, before the first '.'. For example,
     * "34:12" gives "34", "27.5" gives "27", and "30" stays "30". Callers pass only non-empty
     * text.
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
}
