package com.dorvivia.moduledata.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.core.lib.common.base.BaseActivity;
import com.dorvivia.moduledata.vm.MatchLibTeamDetailVM;
import com.dravitro.moduledata.R;

/**
 * A team of the data library (opened from standings rows): its name from the server.
 */
@Route(path = "/data/MatchLibTeamDetailActivity")
public class MatchLibTeamDetailActivity extends BaseActivity {
    public int teamId;
    public int sportType;
    public MatchLibTeamDetailVM viewModel;
    public TextView titleView;

    public static void O(Context context, int teamId, int sportType) {
        Intent intent = new Intent(context, MatchLibTeamDetailActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("MATCH_LIB_SPORT_TYPE", sportType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.league_activity_team_detail;
    }

    @Override
    public void getIntentData() {
        teamId = getIntent().getIntExtra("teamId", 0);
        sportType = getIntent().getIntExtra("MATCH_LIB_SPORT_TYPE", 1);
    }

    @Override
    public void initView() {
        titleView = findView(R.id.tv_title);
        findView(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(MatchLibTeamDetailVM.class);
    }

    @Override
    public void bindEvent() {
        viewModel.teamInfoData.observe(this, result -> {
            if (result.isSuccess() && result.getData() != null) {
                titleView.setText(result.getData().getCnName());
            } else {
                showPageError(result.getErrorMsg());
            }
        });
    }

    @Override
    public void initData() {
        viewModel.loadTeamInfo(teamId);
    }
}
