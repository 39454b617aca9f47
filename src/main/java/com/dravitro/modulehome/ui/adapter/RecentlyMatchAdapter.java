/*
 * Binds recent-match rows showing the team names, logos, a status label and a score. The score and
 * its color are reset to their defaults on every bind, and then the switch on status overrides
 * them for the statuses that need something else. After that, the status label's background is
 * chosen from the same status value.
 */
package com.dravitro.modulehome.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.app.config.ConstantStatusCode;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.TimeUtils;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.model.RecentlyMatchData;

public class RecentlyMatchAdapter extends BaseQuickAdapter<RecentlyMatchData, BaseViewHolder> {

    public RecentlyMatchAdapter() {
        super(R.layout.item_recently_match);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecentlyMatchData item) {
        ImageView tv_host_icon = helper.getView(R.id.iv_host_icon);
        ImageView tv_away_icon = helper.getView(R.id.iv_away_icon);
        TextView tv_status = helper.getView(R.id.tv_status);

        helper.setText(R.id.tv_host, item.homeTeamAlias);
        helper.setText(R.id.tv_away, item.awayTeamAlias);

        ImgLoadUtil.loadLogo(getContext(), item.homeTeamLogo, tv_host_icon);
        ImgLoadUtil.loadLogo(getContext(), item.awayTeamLogo, tv_away_icon);
        // The status label is built by ConstantStatusCode from the formatted match time, status,
        // status code, time played and sport id. Status 3 overwrites it below.
        tv_status.setText(ConstantStatusCode.getStatusText(TimeUtils.formatTime(item.matchTime), item.status, item.statusCode, item.timePlayed, item.sportId));
        // The main color and the "home - away" score are reset on every bind. Otherwise the color
        // set for status 2 or a replaced score text would stick to a recycled row.
        helper.setTextColor(R.id.tv_score, AppUtils.getColor(com.dravitro.lib_common.R.color.color_txt_home_main));
        helper.setText(R.id.tv_score, item.homeTeamScore + " - " + item.awayTeamScore);
        // Status values outside 1 to 4 keep the default score and color.
        switch (item.status) {
            /**
             * 未开始
             */
            case 1:
                helper.setText(R.id.tv_score, "未开始");
                break;
            case 2: { //"进行中"
                // This fixed color int replaces the default score color while a match is in
                // progress.
                helper.setTextColor(R.id.tv_score, -8856);
                break;
            }
            /**
             * 已结束
             */
            case 3: {
                // A finished match with replay info shows the replay label; without it, it shows
                // the ended label.
                if (item.getMatchLiveReplayInfo() != null) {
                    tv_status.setText("回放");
                } else {
                    tv_status.setText("已结束");
                }

                break;
            }
            /**
             * 已取消
             */
            case 4: {
                helper.setText(R.id.tv_score, "已取消");
                break;
            }
        }

        // Finished (3) and cancelled (4) matches share one background. Every other status,
        // including unknown ones, uses the second.
        if (item.status == 3 || item.status == 4) {
            tv_status.setBackgroundResource(com.dravitro.lib_common.R.drawable.bg_match_status);
        } else {
            tv_status.setBackgroundResource(com.dravitro.lib_common.R.drawable.bg_match_status_2);
        }


    }
}
