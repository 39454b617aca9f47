/*
 * Fills the fixed left column of a team's player-stats table. Header rows (type 1) keep their
 * layout as inflated. Player rows (type 2) show shirt number, avatar, name and an age/position
 * line, and open the player detail screen when tapped. It inflates the same lineup left layouts as
 * the football lineup adapter, so the row view ids match those layouts.
 */
package com.dorvivia.moduledata.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.TeamDataPlayer;
import com.dorvivia.moduledata.ui.BallPlayerDetailActivity;

import java.util.List;

public class MatchLibTeamDetailDataLeftAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {

    public MatchLibTeamDetailDataLeftAdapter(@Nullable List<TeamDataPlayer> data) {
        super(data);

        addItemType(1, R.layout.match_lib_team_detail_lineup_left_header);
        addItemType(2, R.layout.match_lib_team_detail_lineup_left_row);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamDataPlayer item) {
        // Header rows have nothing to bind.
        if (item.getItemType() == 1) {
            return;
        }

        // An empty or missing shirt number shows "-" so the column never renders blank.
        if (!TextUtils.isEmpty(item.getShirtNumber())) {
            ((TextView) helper.getView(R.id.tv_rank)).setText(item.getShirtNumber());
        } else {
            ((TextView) helper.getView(R.id.tv_rank)).setText("-");
        }
        ImgLoadUtil.loadAvatar(getContext(), item.getPlayerAvatar(), helper.getView(R.id.tv_logo));
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getPlayerName());

        // Built as age, then an optional position: age 24 with position "前锋" gives "24岁、前锋". A
        // missing age gives "-岁", and an empty position adds nothing.
        String age;
        if (item.getPlayerAge() == null) {
            age = "-岁";
        } else {
            age = item.getPlayerAge() + "岁";
        }

        if(!TextUtils.isEmpty(item.getPosition())){
            age = age +"、"+item.getPosition();
        }

        ((TextView) helper.getView(R.id.tv_age)).setText(age);


        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true as the third argument, as the basketball adapter does; the football
                // lineup adapter passes false.
                BallPlayerDetailActivity.start(getContext(), String.valueOf(item.getPlayerId()), true);
            }
        });
    }

}
