/*
 * Binds the player list of a basketball team lineup. Header rows (type 1) are left as inflated.
 * Player rows (type 2) show shirt number, photo, name, age with position, height, weight and ball
 * age, and open the player detail screen when tapped.
 */
package com.dorvivia.moduledata.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.TeamDataBasketPlayer;
import com.dorvivia.moduledata.ui.BallPlayerDetailActivity;

import java.util.List;

public class MatchLibTeamDetailLineupBasketBallAdapter extends BaseMultiItemQuickAdapter<TeamDataBasketPlayer, BaseViewHolder> {
    public MatchLibTeamDetailLineupBasketBallAdapter(@Nullable List<TeamDataBasketPlayer> data) {
        super(data);

        addItemType(1, R.layout.match_lib_team_detail_lineup_basketball_left_header);
        addItemType(2, R.layout.match_lib_team_detail_lineup_basketball_left_row);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamDataBasketPlayer item) {
        // Header rows carry no data to bind.
        if (item.getItemType() == 1) {
            return;
        }

        ((TextView) helper.getView(R.id.tv_rank)).setText(item.getShirtNumber());
        // Uses the player-picture loader, not the avatar or generic image loaders used by the
        // other lineup adapters.
        ImgLoadUtil.loadPlayerPic(getContext(), item.getPicUrl(), helper.getView(R.id.tv_logo));
        ((TextView) helper.getView(R.id.tv_name)).setText("" + item.getName());
        ((TextView) helper.getView(R.id.tv_age)).setText(item.getAge() + "岁、" + item.getPosition());
        ((TextView) helper.getView(R.id.tv_height)).setText("" + item.getHeight());
        ((TextView) helper.getView(R.id.tv_weight)).setText("" + item.getWeight());
        ((TextView) helper.getView(R.id.tv_ballage)).setText("" + item.getBallAge());

        // Rebound on each bind so a tap targets the current item's player id, which is passed on
        // as a string.
        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BallPlayerDetailActivity.start(getContext(), String.valueOf(item.getPlayerId()), true);
            }
        });
    }
}
