/*
 * Shows a player's profile text, career table and transfer list in one layout, with three flags
 * choosing which sections appear and which data is requested; subclasses set the flags and
 * basketball in their constructors. Arguments give playerId and teamId. BasketBallPlayerDetailVM
 * loads the career and transfer lists, which bindEvent puts into the two adapters, while the
 * profile is handed in through setPlayerInfo. initVM must run before bindEvent and initData, and
 * initView before career data arrives, since careerAdapter is created there.
 */
package com.dorvivia.moduledata.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseFragment;
import com.dorvivia.moduledata.adapter.BasketBallPlayerCareerStatAadapter;
import com.dorvivia.moduledata.adapter.FootballPlayerTransferRecordAdapter;
import com.dorvivia.moduledata.entity.BasketBallPlayerCareerStat;
import com.dorvivia.moduledata.entity.BasketBallPlayerInfo;
import com.dorvivia.moduledata.vm.BasketBallPlayerDetailVM;
import com.dravitro.moduledata.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 概况 of a football player: his profile, career table and transfer records. The basketball tabs
 * 数据 (career) and 资料 (profile) show parts of it.
 */
public class FootballPlayerGernalFragment extends BaseFragment {
    public String playerId;
    public String teamId;
    /**
     * Passed to the career adapter when initView builds it, so it must be set before that.
     */
    public boolean basketball;
    public boolean showProfile = true;
    public boolean showCareer = true;
    public boolean showTransfers = true;
    public BasketBallPlayerInfo playerInfo;
    public BasketBallPlayerDetailVM viewModel;
    public BasketBallPlayerCareerStatAadapter careerAdapter;
    public FootballPlayerTransferRecordAdapter transferAdapter = new FootballPlayerTransferRecordAdapter();

    public static FootballPlayerGernalFragment newInstance(String playerId, String teamId) {
        return with(new FootballPlayerGernalFragment(), playerId, teamId);
    }

    /**
     * Generic so each subclass's newInstance gets its own type back; the framework keeps the
     * arguments Bundle when the fragment is recreated.
     */
    static <F extends FootballPlayerGernalFragment> F with(F fragment, String playerId, String teamId) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putString("teamId", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player_general;
    }

    @Override
    public void getIntentData() {
        // requireArguments throws IllegalStateException when the fragment was made without with.
        playerId = requireArguments().getString("playerId");
        teamId = requireArguments().getString("teamId");
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    public void initView() {
        careerAdapter = new BasketBallPlayerCareerStatAadapter(basketball);
        RecyclerView career = findView(R.id.rv_career);
        career.setLayoutManager(new LinearLayoutManager(getContext()));
        career.setAdapter(careerAdapter);
        RecyclerView transfers = findView(R.id.rv_transfer);
        transfers.setLayoutManager(new LinearLayoutManager(getContext()));
        transfers.setAdapter(transferAdapter);
        findView(R.id.tv_profile).setVisibility(showProfile ? View.VISIBLE : View.GONE);
        findView(R.id.ll_career).setVisibility(showCareer ? View.VISIBLE : View.GONE);
        findView(R.id.ll_transfer).setVisibility(showTransfers ? View.VISIBLE : View.GONE);
        // Applies info that setPlayerInfo received before the view existed.
        setPlayerInfo(playerInfo);
    }

    @Override
    public void bindEvent() {
        viewModel.careerData.observe(getViewLifecycleOwner(), result -> {
            List<BasketBallPlayerCareerStat> rows = new ArrayList<>();
            // The title row is added even when loading fails, so the table always shows its
            // header.
            BasketBallPlayerCareerStat title = new BasketBallPlayerCareerStat();
            title.itemType = 1;
            rows.add(title);
            if (result.isSuccess() && result.getData() != null) {
                rows.addAll(result.getData());
            }
            careerAdapter.setNewInstance(rows);
        });
        // A failed or empty result replaces the list with an empty one.
        viewModel.transferData.observe(getViewLifecycleOwner(), result -> transferAdapter.setNewInstance(
                result.isSuccess() && result.getData() != null ? result.getData() : new ArrayList<>()));
    }

    @Override
    public void initData() {
        // Only shown sections are requested: the basketball profile tab requests nothing, and the
        // career tab requests only careers.
        if (showCareer) {
            viewModel.loadCareer(playerId);
        }
        if (showTransfers) {
            viewModel.loadTransfers(playerId);
        }
    }

    /** Kept until the view is there; the activity hands it on as soon as it arrives. */
    public void setPlayerInfo(BasketBallPlayerInfo info) {
        playerInfo = info;
        TextView profile = findView(R.id.tv_profile);
        // Before the view exists the info is only kept; initView shows it later.
        if (info == null || profile == null) {
            return;
        }
        profile.setText("球队：" + text(info.teamName) + "\n身高：" + text(info.height) + "\n体重：" + text(info.weight)
                + "\n国籍：" + text(info.nationality));
    }

    /**
     * Null or empty values show as "-".
     */
    static String text(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
