/*
 * Shows the full world ranking of clubs or national teams, chosen by the rankType extra. initData
 * calls MatchLibDetailVM.loadFifaRank with no league and with isCountry set to 1 for COUNTRY and 0
 * otherwise. The fifaRankData observer builds a header row and one row per team using
 * MatchLibRankFragment's row and fifaRow helpers. The rows therefore match page 2 of the 资料 tab,
 * but without its footer.
 */
package com.dorvivia.moduledata.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseActivity;
import com.dorvivia.moduledata.adapter.MatchLibRankAdapter;
import com.dorvivia.moduledata.entity.MatchLibRankData;
import com.dorvivia.moduledata.entity.MatchLibRankDataModel;
import com.dorvivia.moduledata.fragment.MatchLibRankFragment;
import com.dorvivia.moduledata.vm.MatchLibDetailVM;
import com.dravitro.moduledata.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The full world ranking of clubs (RankType.TEAM) or national teams (RankType.COUNTRY), opened from
 * the 资料 tab's footer.
 */
public class MatchLibDetailRankActivity extends BaseActivity {

    public static class RankType {
        /**
         * TEAM and COUNTRY are the values of the "rankType" extra, not the 0/1 isCountry flag sent
         * to the view model.
         */
        public static final int TEAM = 1;
        public static final int COUNTRY = 2;
    }

    public int rankType;
    public MatchLibDetailVM viewModel;
    public MatchLibRankAdapter adapter = new MatchLibRankAdapter(new ArrayList<>(), 1);

    public static void start(Context context, int rankType) {
        Intent intent = new Intent(context, MatchLibDetailRankActivity.class);
        intent.putExtra("rankType", rankType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.league_activity_rank_detail;
    }

    @Override
    public void getIntentData() {
        // A missing extra falls back to the club ranking.
        rankType = getIntent().getIntExtra("rankType", RankType.TEAM);
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.tv_title)).setText(rankType == RankType.COUNTRY ? "国家队排名" : "俱乐部排名");
        findView(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    public void bindEvent() {
        viewModel.fifaRankData.observe(this, result -> {
            if (!result.isSuccess()) {
                showPageError(result.getErrorMsg());
                return;
            }
            // Any rankType other than COUNTRY maps to 0, the club flag.
            int isCountry = rankType == RankType.COUNTRY ? 1 : 0;
            List<MatchLibRankDataModel> rows = new ArrayList<>();
            // The header is added even when the data is null, so a success without teams shows
            // only the header.
            rows.add(MatchLibRankFragment.row(2, 2));
            if (result.getData() != null) {
                for (MatchLibRankData.FifaRank rank : result.getData()) {
                    rows.add(MatchLibRankFragment.fifaRow(rank, isCountry));
                }
            }
            adapter.setNewInstance(rows);
        });
    }

    @Override
    public void initData() {
        // Passes null where the 资料 tab passes the league id.
        viewModel.loadFifaRank(null, rankType == RankType.COUNTRY ? 1 : 0);
    }
}
