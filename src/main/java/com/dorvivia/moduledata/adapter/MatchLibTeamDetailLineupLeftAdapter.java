/*
 * Binds the fixed left column of a football team lineup table. Header rows (type 1) stay as
 * inflated. Player rows (type 2) show shirt number, photo, name and an age/position line, and
 * tapping a row opens the player detail screen.
 */
package com.dorvivia.moduledata.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.LineupPlayer;
import com.dorvivia.moduledata.ui.BallPlayerDetailActivity;

import java.util.List;

public class MatchLibTeamDetailLineupLeftAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {

    public MatchLibTeamDetailLineupLeftAdapter(@Nullable List<LineupPlayer> data) {
        super(data);

        addItemType(1, R.layout.match_lib_team_detail_lineup_left_header);
        addItemType(2, R.layout.match_lib_team_detail_lineup_left_row);
    }

    @Override
    public void convert(BaseViewHolder helper, LineupPlayer item) {
        if (item.getItemType() == 1) {
            return;
        }
        ((TextView) helper.getView(R.id.tv_rank)).setText(item.getShirtNumber());
        ImgLoadUtil.loadImage(getContext(), item.getPicUrl(), helper.getView(R.id.tv_logo));
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getCnName());

        // A missing age shows "-岁". The position is appended after "、" whenever it is non-null, so
        // unlike the stats adapter's isEmpty check, an empty position still adds "、".
        String age;
        if (item.getAge() == null) {
            age = "-岁";
        } else {
            age = item.getAge() + "岁";
        }

        if (item.getPosition() != null) {
            age = age + "、" + item.getPosition();
        }

        ((TextView) helper.getView(R.id.tv_age)).setText(age);

        helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false as the third argument, where the basketball and stats adapters pass
                // true.
                BallPlayerDetailActivity.start(getContext(), String.valueOf(item.getPlayerId()), false);
            }
        });
    }
}
