package com.module.match.detail.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.match.R;
import com.module.match.data.entity.MatchScheduleListItemBean;

/**
 * Helpers shared by the match row binders.
 */
public class MatchAdapterHelper {

    /**
     * The flicker clock follows a running minute count ("23", "45+", "90+"), not a period name.
     */
    public static boolean shouldShowFlickerClock(String statusText) {
        return !TextUtils.isEmpty(statusText) && statusText.matches("\\d+\\+?");
    }

    /** Fills the row's league name. */
    public static void bindMatchInfo(MatchScheduleListItemBean item, BaseViewHolder holder, Context context) {
        TextView name = holder.getView(R.id.hisfrMatchNameTv);
        name.setText(item.leagueName);
    }

    /** A team's mark (a cup or promotion tag) after its name; type 0 shows none. */
    public static void bindTeamMarks(String homeMark, String awayMark, int homeMarkType, int awayMarkType, BaseViewHolder holder) {
        holder.setText(R.id.tvHomeRank, homeMarkType == 0 || homeMark == null ? "" : homeMark);
        holder.setText(R.id.tvAwayRank, awayMarkType == 0 || awayMark == null ? "" : awayMark);
    }

    /** Flashes the scoring side's name area. */
    public static void playGoalAnim(View teamLayout, MatchScheduleListItemBean item) {
        ObjectAnimator flash = ObjectAnimator.ofFloat(teamLayout, "alpha", 1f, 0.3f, 1f);
        flash.setDuration(600);
        flash.setRepeatCount(2);
        flash.start();
    }

    /** Nothing in the app reads a record of the clicked row, so none is kept. */
    public static void recordClick(MatchScheduleListItemBean item) {
    }

    public static boolean isLiveStatus(String statusText) {
        return shouldShowFlickerClock(statusText);
    }

    public static String formatGrade(String gradeInfo) {
        return gradeInfo == null ? "" : gradeInfo;
    }

    /** A red card count, shown like the other card counts. */
    public static void setRedCard(BaseViewHolder holder, int viewId, int count, MatchScheduleListItemBean item) {
        setCardCount(holder, viewId, count);
    }

    public static void setCardCount(BaseViewHolder holder, int viewId, int count) {
        holder.setText(viewId, String.valueOf(count));
        holder.setGone(viewId, count <= 0);
    }
}
