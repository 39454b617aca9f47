/*
 * Lists the league's other matches under the league name, taken from intent extras. The list comes
 * as a JSON string in "relateMatchList". Football, sport type 1 and also the default, reuses
 * ScoreFootballAdapter in a RecyclerView. Other sports get one plain text row per match, and
 * tapping a row opens that match and closes the screen. Each finish posts the same JSON string on
 * the event bus.
 */
package com.module.match.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.utils.JsonUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.data.entity.MatchScheduleListItemBean;
import com.module.match.data.entity.MatchScheduleScoreBean;
import com.module.match.detail.adapter.ScoreFootballAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The league's other matches (relateMatchList, built by RelateMatchConsumer), under the league
 * name; a row opens that match. Football rows are the schedule rows of ScoreFootballAdapter.
 */
public class MatchRelateActivityDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sportType = getIntent().getIntExtra("sportType", 1);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("leagueName"));
        list.addView(title);
        // A missing or unparsable list is treated as empty, so the screen still shows the title.
        List<MatchScheduleScoreBean> rows = JsonUtil.parseList(getIntent().getStringExtra("relateMatchList"), MatchScheduleScoreBean.class);
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // Football rows are copied into a MultiItemEntity list for the adapter. The RecyclerView
        // scrolls on its own, so it is not wrapped in a ScrollView.
        if (sportType == 1) {
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new ScoreFootballAdapter(1, new ArrayList<MultiItemEntity>(rows), this, -1));
            list.addView(recyclerView);
            setContentView(list);
            return;
        }
        for (MatchScheduleScoreBean row : rows) {
            MatchScheduleListItemBean item = row.matchItem;
            TextView text = new TextView(this);
            text.setPadding(24, 24, 24, 24);
            text.setText(item.homeTeamAlias + " " + item.homeScore + " - " + item.awayScore + " " + item.awayTeamAlias);
            // The row opens its own match with the same sport type, then closes this screen.
            text.setOnClickListener(v -> {
                RouterIntent.openMatch(this, item.matchId, sportType);
                finish();
            });
            list.addView(text);
        }
        ScrollView root = new ScrollView(this);
        root.addView(list);
        setContentView(root);
    }

    @Override
    public void finish() {
        super.finish();
        // The post carries the same relateMatchList string the screen was opened with, under
        // "KEY_KEY_MATCH_DIALOG_DISMISS". It goes out on every finish, including the one after a
        // row tap.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(getIntent().getStringExtra("relateMatchList"));
    }
}
