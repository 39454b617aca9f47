/*
 * Binds matches found by search into rows showing the time, league, both teams, scores and a
 * status label. A ground value of 2 mirrors the host and guest sides, swapping logos, names and
 * scores. Winner colouring is then decided against the mirrored order. Status "1" blanks the
 * scores, "2" shows them in red as live, and any other status is treated as finished.
 */
package com.dravitro.modulehome.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.MatchInfo;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.StringParser;
import com.module.match.utils.SubStringUtil;
import com.dravitro.modulehome.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 搜索界面的主播赛事
 */
public class AnchorSearchMatchAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {
    public AnchorSearchMatchAdapter(@Nullable List<MatchInfo> data) {
        super(R.layout.item_search_anchor_match, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MatchInfo item) {
        if (item == null) return;
        helper.setText(R.id.tv_time, formatMatchTime(item.getMatchTime()));
        helper.setText(R.id.tv_league, item.getLeagueName());
        // 为 2 时主客队互换显示
        int ground = StringParser.parseInt(item.getGround());
        ImgLoadUtil.loadLogo(getContext(), ground == 2 ? item.getGuestLogo() : item.getHostLogo(), (ImageView) helper.getView(R.id.iv_logo_host));
        ImgLoadUtil.loadLogo(getContext(), ground == 2 ? item.getHostLogo() : item.getGuestLogo(), (ImageView) helper.getView(R.id.iv_logo_guest));
        helper.setText(R.id.tv_name_host,
                SubStringUtil.safeSubstring(ground == 2 ? item.getGuestName() : item.getHostName(), 7));
        helper.setText(R.id.tv_name_guest,
                SubStringUtil.safeSubstring(ground == 2 ? item.getHostName() : item.getGuestName(), 7));
        //未开赛
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_score_host, "");
            helper.setText(R.id.tv_score_guest, "");
        } else {
            // Scores are parsed before the swap. The colour comparison below follows the displayed
            // order.
            int totalA = StringParser.parseInt(item.getHostScore());
            int totalB = StringParser.parseInt(item.getGuestScore());
            if ("2".equals(item.getStatus())) { //进行中
                helper.setTextColor(R.id.tv_score_host, Color.parseColor("#f6436e"));
                helper.setTextColor(R.id.tv_score_guest, Color.parseColor("#f6436e"));
            } else {
                // For a finished match both scores start grey. The displayed side holding the
                // lower score is then set to #222222, and equal scores stay grey. For example,
                // with ground 1, host 1 and guest 3, the host score turns #222222.
                helper.setTextColor(R.id.tv_score_host, Color.parseColor("#8188a2"));
                helper.setTextColor(R.id.tv_score_guest, Color.parseColor("#8188a2"));
                if (ground == 2 ? totalA > totalB : totalB > totalA) {
                    helper.setTextColor(R.id.tv_score_host, Color.parseColor("#222222"));
                } else if (ground == 2 ? totalA < totalB : totalB < totalA) {
                    helper.setTextColor(R.id.tv_score_guest, Color.parseColor("#222222"));
                }
            }
            // Scores are written after colouring. For example, with ground 2, host 3 and guest 1
            // show as 1 on the host side and 3 on the guest side.
            helper.setText(R.id.tv_score_host, String.valueOf(ground == 2 ? totalB : totalA));
            helper.setText(R.id.tv_score_guest, String.valueOf(ground == 2 ? totalA : totalB));
        }
        TextView status = helper.getView(R.id.tv_status);
        // Any status other than "1" or "2", including null, is labelled as ended.
        if ("1".equals(item.getStatus())) {
            status.setText("未开赛");
            status.setTextColor(Color.parseColor("#bac3d8"));
        } else if ("2".equals(item.getStatus())) {
            status.setTextColor(Color.parseColor("#f6436e"));
            status.setText("进行中");
        } else {
            status.setTextColor(Color.parseColor("#bac3d8"));
            status.setText("已结束");
        }
    }

    /**
     * Reads the timestamp as epoch milliseconds and formats it as HH:mm in the device's default
     * time zone. Any exception is printed and an empty string is returned.
     */
    public final String formatMatchTime(String timestamp) {
        try {
            Date date = new Date(StringParser.parseLong(timestamp));
            DateFormat formatter = new SimpleDateFormat("HH:mm");
            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
