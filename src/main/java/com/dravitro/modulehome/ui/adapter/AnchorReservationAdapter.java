/*
 * Lists matches that can be booked, showing the league, start time, both teams and a reservation
 * button. The button's label and enabled state follow the follow flag, the time left to kick-off
 * and the match status. Binding runs in a fixed order: reset the date's colour and text, set the
 * button from follow state and time, then let status and sub-status overwrite both. Because the
 * status block runs last, a cancelled, delayed, postponed or interrupted match ends with a
 * disabled button even when the time check enabled it. The button is registered for child clicks.
 */
package com.dravitro.modulehome.ui.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.common.data.live.AnchorAppointment;
import com.core.lib.utils.DefaultV;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.StringParser;
import com.module.match.utils.SubStringUtil;
import com.core.lib.utils.TimeUtils;
import com.dravitro.modulehome.R;

import java.util.List;

public class AnchorReservationAdapter extends BaseQuickAdapter<AnchorAppointment, BaseViewHolder> {
    public AnchorReservationAdapter(List<AnchorAppointment> data) {
        super(R.layout.item_my_reservation, data);
        addChildClickViewIds(R.id.tvReservation);
    }

    @Override
    public void convert(BaseViewHolder helper, AnchorAppointment item) {
        TextView tvLeague = helper.getView(R.id.tvLeague);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvReservation = helper.getView(R.id.tvReservation);
        TextView tvNameA = helper.getView(R.id.tvNameA);
        ImageView ivLogoA = helper.getView(R.id.ivLogoA);
        TextView tvNameB = helper.getView(R.id.tvNameB);
        ImageView ivLogoB = helper.getView(R.id.ivLogoB);

        tvNameA.getPaint().setFakeBoldText(true);
        tvNameB.getPaint().setFakeBoldText(true);

        // setGone with true hides the anchors area on every row.
        helper.setGone(R.id.layoutAnchors, true);
        tvLeague.setText(item.getLeagueName());
        // On first bind, the date view's original colours are cached in a tag keyed by its own id.
        // They are restored on every bind, which undoes the red set for an abnormal match on a
        // recycled row.
        if (tvDate.getTag(R.id.tvDate) == null) {
            tvDate.setTag(R.id.tvDate, tvDate.getTextColors());
        }
        tvDate.setTextColor((ColorStateList) tvDate.getTag(R.id.tvDate));
        tvDate.setText("");
        // The match time is read as epoch milliseconds and formatted as HH:mm. The raw match time
        // string is passed to DefaultV.orDefault as the fallback.
        if (!TextUtils.isEmpty(item.getMatchTime())) {
            tvDate.setText(DefaultV.orDefault(TimeUtils.millisToString(
                    StringParser.parseLong(item.getMatchTime()), "HH:mm"), item.getMatchTime()));
        }

        // An already-followed match gets a disabled, unselected button regardless of time.
        if (item.isFollowed()) {
            tvReservation.setText("已关注");
            tvReservation.setSelected(false);
            tvReservation.setEnabled(false);
        } else {
            // Minutes to kick-off come from integer division, and 5 or fewer, including any past
            // time, disable the button. For example, 6 min 59 s left gives 6 and stays bookable,
            // while 5 min 59 s gives 5 and is disabled.
            long time = StringParser.parseLong(item.getMatchTime()) - System.currentTimeMillis();
            if ((time / 60000) <= 5) {
                tvReservation.setText("未开赛");
                tvReservation.setSelected(false);
                tvReservation.setEnabled(false);
            } else {
                tvReservation.setText("预约");
                tvReservation.setSelected(true);
                tvReservation.setEnabled(true);
            }
        }

        String status = item.getMatchStatus();
        // Sub-statuses 40 to 43 replace the date with a red cancelled, delayed, postponed or
        // interrupted label and disable the button. Any other sub-status keeps the result of the
        // time check.
        if ("1".equals(status)) {  //未开赛
            String subStatus = item.getSubStatus();
            if ("40".equals(subStatus)) {
                tvDate.setTextColor(0xfff26161);
                tvDate.setText("取消");

                tvReservation.setText("预约");
                tvReservation.setSelected(false);
                tvReservation.setEnabled(false);
            } else if ("41".equals(subStatus)) {
                tvDate.setTextColor(0xfff26161);
                tvDate.setText("延期");

                tvReservation.setText("预约");
                tvReservation.setSelected(false);
                tvReservation.setEnabled(false);
            } else if ("42".equals(subStatus)) {
                tvDate.setTextColor(0xfff26161);
                tvDate.setText("推迟");

                tvReservation.setText("预约");
                tvReservation.setEnabled(false);
                tvReservation.setSelected(false);
            } else if ("43".equals(subStatus)) {
                tvDate.setTextColor(0xfff26161);
                tvDate.setText("中断");

                tvReservation.setText("预约");
                tvReservation.setEnabled(false);
                tvReservation.setSelected(false);
            }
            // The not-started state label is set after any sub-status change.
            helper.setText(R.id.tv_match_state, "未");
        } else if ("2".equals(status)) {
            helper.setText(R.id.tv_match_state, "进行中");
        } else if ("3".equals(status)) {
            helper.setText(R.id.tv_match_state, "完赛");
        } else if ("4".equals(status)) {
            // Status 4 repeats the cancelled treatment and also labels the match state as
            // cancelled.
            tvDate.setTextColor(0xfff26161);
            tvDate.setText("取消");

            tvReservation.setText("预约");
            tvReservation.setSelected(false);
            tvReservation.setEnabled(false);
            helper.setText(R.id.tv_match_state, "取消");
        }
        item.getSportId();
        ImgLoadUtil.loadLogo(getContext(), item.getTeamALogo(), ivLogoA);
        // Team names are cut with SubStringUtil.safeSubstring at 7.
        tvNameA.setText(SubStringUtil.safeSubstring(item.getTeamAName(), 7));

        ImgLoadUtil.loadLogo(getContext(), item.getTeamBLogo(), ivLogoB);
        tvNameB.setText(SubStringUtil.safeSubstring(item.getTeamBName(), 7));
    }
}
