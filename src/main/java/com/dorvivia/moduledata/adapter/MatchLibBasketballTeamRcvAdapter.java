/*
 * Lists basketball leader rows in one of two layouts, chosen by the view type given to the
 * constructor. Type 3 shows three stat columns, and any other type shows one. listType decides
 * whether a row is a team or a player, which sets the logos, the team info block and whether a tap
 * opens team detail or player detail. The rank shown is the item's list position plus one.
 */
package com.dorvivia.moduledata.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.utils.ImgLoadUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.MatchLibBest;
import com.dorvivia.moduledata.ui.BallPlayerDetailActivity;
import com.dorvivia.moduledata.ui.MatchLibTeamDetailActivity;

import java.util.List;

public class MatchLibBasketballTeamRcvAdapter extends BaseQuickAdapter<MatchLibBest, BaseViewHolder> {
    /**
     * The initial viewType of 1 is always overwritten by the constructor. listType 1 means teams
     * and 2 means players.
     */
    public int listType, viewType = 1;
    public Context context;

    public MatchLibBasketballTeamRcvAdapter(Context context, @Nullable List<MatchLibBest> data, int listType, int type) {
        // The layout is fixed at construction, so viewType must not change afterwards or convert
        // would look up views the layout lacks.
        super(type == 3 ? R.layout.score_item_match_lib_basketball_team : R.layout.score_item_match_lib_basketball_other, data);
        this.listType = listType;
        this.viewType = type;
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MatchLibBest item) {
        // The rank comes from the list position, so the first item shows "1" whatever its data
        // says.
        int position = getItemPosition(item);
        if (viewType == 3) {
            helper.setText(R.id.tv_item_team_num, String.valueOf(position + 1));
            helper.setText(R.id.tv_item_name, item.getName());
            helper.setText(R.id.tv_chushou, item.getTotal());
            helper.setText(R.id.tv_mingzhong, item.getExtraTotal());
            // Values that cannot be parsed are logged and stay 0.
            float chushou = 0, mingzhong = 0;
            try {
                chushou = Float.parseFloat(item.getTotal());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mingzhong = Float.parseFloat(item.getExtraTotal());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The third column shows only when the parsed total is above 0. A total of "0", or one
            // that cannot be parsed, shows "-".
            if (chushou > 0) {
                helper.setText(R.id.tv_mingzhonglv, item.getThirdTotal());
            } else {
                helper.setText(R.id.tv_mingzhonglv, "-");
            }
            // Team rows show the team's logo in the second icon, hide the team info block, and
            // open team detail with the id parsed to an int and the argument 2.
            if (listType == 1) {
                ImgLoadUtil.loadLogo(context, item.getLogo(), (ImageView) helper.getView(R.id.iv_item_icon02));
                helper.setGone(R.id.llTeamInfoLayout, true);
                helper.getView(R.id.fl_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchLibTeamDetailActivity.start(MatchLibBasketballTeamRcvAdapter.this.getContext(), Integer.parseInt(item.getTeamOrPlayerId()), 2);
                    }
                });
            } else if (listType == 2) {
                ImgLoadUtil.loadLogo(context, item.getTeamLogo(), (ImageView) helper.getView(R.id.iv_item_icon01));
                helper.setText(R.id.tv_item_name02, item.getTeamName());
                helper.setGone(R.id.llTeamInfoLayout, false);
                ImgLoadUtil.loadLogo(context, item.getLogo(), (ImageView) helper.getView(R.id.iv_item_icon02));
                helper.getView(R.id.fl_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BallPlayerDetailActivity.start(MatchLibBasketballTeamRcvAdapter
                                .this.getContext(), item.getTeamOrPlayerId(), true);
                    }
                });
            }
        } else {
            helper.setText(R.id.tv_item_team_num, String.valueOf(position + 1));
            helper.setText(R.id.tv_item_name, item.getName());
            helper.setText(R.id.tv_item_data, item.getTotal());
            if (listType == 1) {
                ImgLoadUtil.loadLogo(context, item.getLogo(), (ImageView) helper.getView(R.id.iv_item_icon02));
                helper.setGone(R.id.llTeamInfoLayout, true);
                helper.getView(R.id.fl_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchLibTeamDetailActivity.start(MatchLibBasketballTeamRcvAdapter.this.getContext(), Integer.parseInt(item.getTeamOrPlayerId()), 2);
                    }
                });
            } else if (listType == 2) {
                ImgLoadUtil.loadLogo(context, item.getTeamLogo(), (ImageView) helper.getView(R.id.iv_item_icon01));
                helper.setText(R.id.tv_item_name02, item.getTeamName());
                helper.setGone(R.id.llTeamInfoLayout, false);
                ImgLoadUtil.loadLogo(context, item.getLogo(), (ImageView) helper.getView(R.id.iv_item_icon02));
                helper.getView(R.id.fl_body).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BallPlayerDetailActivity.start(MatchLibBasketballTeamRcvAdapter
                                .this.getContext(), item.getTeamOrPlayerId(), true);
                    }
                });
            }
        }
    }
}
