/*
 * Binds one match-list row of view type 1 from a MatchScoreItem, using the same steps as the
 * type-2 binder. It shows scores and leader markers only once play has begun, colours the text by
 * state, and lets a finished match with replay info show the replay link in place of the status.
 * For running games it also formats a sub-status text, and MatchAdapterHelper uses that text to
 * decide whether the FlickerClock in tvScoreTag is shown. Each visibility is set on both sides of
 * its branch so recycled holders do not keep an earlier row's state.
 */
package com.module.match.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.app.config.ConstantStatusCode;
import com.core.lib.common.widget.FlickerClock;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.ImgLoadUtil;
import com.core.lib.utils.TimeUtils;
import com.module.match.R;
import com.module.match.data.entity.MatchScoreItem;
import com.module.match.detail.adapter.MatchAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapterFootballHandler extends MatchAdapterHandler {
    public MatchAdapterFootballHandler(Context context) {
        super(context);
    }

    /**
     * Registers view type 1 with the football layout; MatchListAdapter.convert sends rows of this
     * type here.
     */
    public List<ItemType> getItemTypes() {
        List<ItemType> result = new ArrayList<>();
        result.add(new ItemType(1, R.layout.item_match_list_football));
        return result;
    }

    public void bindView(BaseViewHolder holder, MatchScoreItem item) {
        TextView tvMatchTime = holder.getView(R.id.tvMatchTime);
        TextView tvGroupName = holder.getView(R.id.tvGroupName);
        ImageView ivHomeTeamIcon = holder.getView(R.id.ivHomeTeamIcon);
        TextView tvTeamNameHome = holder.getView(R.id.tvTeamNameHome);
        TextView tvHomeTeamScore = holder.getView(R.id.tvHomeTeamScore);
        ImageView ivAwayTeamIcon = holder.getView(R.id.ivAwayTeamIcon);
        TextView tvTeamNameAway = holder.getView(R.id.tvTeamNameAway);
        TextView tvAwayTeamScore = holder.getView(R.id.tvAwayTeamScore);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        TextView tvStatusSub = holder.getView(R.id.tvStatusSub);
        LinearLayout llPlayBack = holder.getView(R.id.ll_play_back);

        View vHome = holder.getView(R.id.vHome);
        View vAway = holder.getView(R.id.vAway);
        // Computed once and reused by both the marker logic and the finished-game colours; it
        // keeps the Integer comparisons below from unboxing null.
        boolean hasScores = item.getHomeTeamScore() != null && item.getAwayTeamScore() != null;
        // Example: 2 to 1 shows vHome only; 1 to 1, or a missing score, hides both markers.
        if (item.isRunning() || item.isFinished()) {
            if (hasScores && item.getHomeTeamScore() > item.getAwayTeamScore()) {
                vHome.setVisibility(View.VISIBLE);
                vAway.setVisibility(View.INVISIBLE);
            } else if (hasScores && item.getHomeTeamScore() < item.getAwayTeamScore()) {
                vHome.setVisibility(View.INVISIBLE);
                vAway.setVisibility(View.VISIBLE);
            } else {
                vHome.setVisibility(View.INVISIBLE);
                vAway.setVisibility(View.INVISIBLE);
            }
            // A null score becomes an empty string rather than "null"; otherwise the Integer is
            // printed, e.g. "2".
            tvHomeTeamScore.setText(String.valueOf(item.getHomeTeamScore() == null ? "" : item.getHomeTeamScore()));
            tvAwayTeamScore.setText(String.valueOf(item.getAwayTeamScore() == null ? "" : item.getAwayTeamScore()));
        } else {
            vHome.setVisibility(View.INVISIBLE);
            vAway.setVisibility(View.INVISIBLE);
            // Not started or cancelled rows show a dash on both sides and no marker.
            tvHomeTeamScore.setText("-");
            tvAwayTeamScore.setText("-");

        }
        tvGroupName.setText(item.getGroupName());
        tvTeamNameHome.setText(item.getHomeTeamAlias());
        tvTeamNameAway.setText(item.getAwayTeamAlias());
        ImgLoadUtil.loadImage(context, item.getHomeTeamLogo(), ivHomeTeamIcon);
        ImgLoadUtil.loadImage(context, item.getAwayTeamLogo(), ivAwayTeamIcon);
        tvMatchTime.setText(TimeUtils.formatTime(item.getMatchTimeMillis()));

        tvStatus.setText(item.getStatusText());
        // Running rows use color_f6436e. An item in none of the four states leaves the colours
        // from whichever row last used this holder.
        if (item.isRunning()) {
            tvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_f6436e));
            tvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_f6436e));
            tvStatus.setTextColor(AppUtils.getColor(R.color.color_f6436e));
        } else if (item.isFinished()) {
            // Only a strict home lead gives the home score color_222222; an away lead, a tie or
            // missing scores give that colour to the away score.
            if (hasScores && item.getHomeTeamScore() > item.getAwayTeamScore()) {
                tvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_222222));
                tvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_8188a2));
            } else {
                tvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_8188a2));
                tvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_222222));
            }
            tvStatus.setTextColor(AppUtils.getColor(R.color.color_bac3d8));
        } else if (item.isNotStarted()) {
            tvStatus.setTextColor(AppUtils.getColor(R.color.color_222222));
            tvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_8188a2));
            tvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_8188a2));
        } else if (item.isCancelled()) {
            tvStatus.setTextColor(AppUtils.getColor(R.color.color_222222));
            tvHomeTeamScore.setTextColor(AppUtils.getColor(R.color.color_8188a2));
            tvAwayTeamScore.setTextColor(AppUtils.getColor(R.color.color_8188a2));
        }

        // The sub-status is formatted with the argument 1, the same number this handler registers
        // as its view type.
        if (item.isRunning()) {
            tvStatusSub.setVisibility(View.VISIBLE);
            String statusText = ConstantStatusCode.getStatusText(item.getMatchTimeMillis(), item.getStatus(), item.getStatusCode(), item.getTimePlayed(), 1);
            tvStatusSub.setText(statusText);
            // The FlickerClock's view visibility and its own show state are both set from the same
            // flag, so the two cannot disagree.
            boolean isRunning = MatchAdapterHelper.shouldShowFlickerClock(statusText);
            holder.setVisible(R.id.tvScoreTag, isRunning);
            FlickerClock flickerClock = holder.getView(R.id.tvScoreTag);
            flickerClock.show(isRunning);
        } else {
            // Non-running rows hide the clock so a recycled row that was running does not keep it.
            holder.setVisible(R.id.tvScoreTag, false);
            tvStatusSub.setVisibility(View.GONE);
            tvStatusSub.setText("");
        }

        // The replay link appears only for finished matches that carry replay info; every other
        // row shows the status text.
        if (item.isFinished() && (item.getMatchLiveReplayInfo() != null)) {
            tvStatus.setVisibility(View.GONE);
            llPlayBack.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            llPlayBack.setVisibility(View.GONE);
        }
    }
}
