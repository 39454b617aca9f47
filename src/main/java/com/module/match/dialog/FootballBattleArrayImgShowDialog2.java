/*
 * Builds the lineup share card as one block of text in a ScrollView. The header holds league and
 * round, then the score line. Below it comes one section per side with team, formation and coach,
 * the goalkeeper and the players, and the referee's name closes the card. Everything is read from
 * the share data given to the constructor.
 */
package com.module.match.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.module.match.data.entity.FootballBattleArrayShareData;
import com.module.match.data.entity.MatchLineupItemBean;

import java.util.List;

/**
 * The lineup card to share: league and round, both teams with score, formation, coach and players,
 * the referee.
 */
public class FootballBattleArrayImgShowDialog2 extends Dialog {

    public final FootballBattleArrayShareData data;

    public FootballBattleArrayImgShowDialog2(Activity activity, FootballBattleArrayShareData data) {
        super(activity);
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The score line reads host, host score, " - ", guest score, guest, such as "Host 2 - 1
        // Guest".
        StringBuilder text = new StringBuilder()
                .append(data.getLeague()).append(' ').append(data.getRound()).append('\n')
                .append(data.getHostName()).append(' ').append(data.getHostTeamScore()).append(" - ")
                .append(data.getGuestTeamScore()).append(' ').append(data.getGuestName()).append('\n');
        appendSide(text, data.getHostName(), data.getHostFormation(), data.getHostCoachName(), data.getHostGoalkeeper(), data.getHostList());
        appendSide(text, data.getGuestName(), data.getGuestFormation(), data.getGuestCoachName(), data.getGuestGoalkeeper(), data.getGuestList());
        text.append(data.getRefereeName());
        TextView card = new TextView(getContext());
        card.setPadding(32, 32, 32, 32);
        card.setText(text);
        ScrollView root = new ScrollView(getContext());
        root.addView(card);
        setContentView(root);
    }

    /**
     * One section per side: a header line of team, formation and coach, then the goalkeeper, then
     * one "number name" line per player, each ending in a newline.
     */
    private static void appendSide(StringBuilder text, String team, String formation, String coach,
                                   MatchLineupItemBean goalkeeper, List<MatchLineupItemBean> players) {
        text.append(team).append(' ').append(formation).append(' ').append(coach).append('\n');
        // A missing goalkeeper or player list just leaves those lines out.
        if (goalkeeper != null) {
            text.append(goalkeeper.playerName).append('\n');
        }
        if (players != null) {
            for (MatchLineupItemBean player : players) {
                text.append(player.shirtNumber).append(' ').append(player.playerName).append('\n');
            }
        }
    }
}
