/*
 * Lays out one equal-width TextView tab per SeasonStageGroup in a horizontal row and highlights
 * the tapped tab. Each tap calls groupListener with the tab's group and index, while the other
 * tabs lose their highlight. setData rebuilds the row and groupViews together, so index k in
 * groupViews is the k-th tab. It then selects and clicks the first tab, so the listener should be
 * set before setData to receive that first callback.
 */
package com.dorvivia.moduledata.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.core.lib.utils.DisplayUtil;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.SeasonStageGroup;

import java.util.ArrayList;
import java.util.List;

public class SeasonStageGroupLayout extends LinearLayout {
    public OnGroupItemListener groupListener;
    /**
     * Kept in step with the child views so that click handlers can restyle every tab by index.
     */
    public List<TextView> groupViews = new ArrayList<>();

    public interface OnGroupItemListener {
        void onGroupItemSelected(SeasonStageGroup group, int i);
    }

    public SeasonStageGroupLayout(Context context) {
        super(context);
        init();
    }

    public SeasonStageGroupLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeasonStageGroupLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setOrientation(HORIZONTAL);
    }

    public void setData(List<SeasonStageGroup> list) {
        // Old tabs and their view list are cleared before the null check, so setData(null) leaves
        // an empty row.
        removeAllViews();
        groupViews.clear();

        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            SeasonStageGroup group = list.get(i);
            // A width of 0 with weight 1 gives each tab an equal share of the row. Every tab after
            // the first gets a 12dp left margin as a gap.
            LinearLayout.LayoutParams lp = new LayoutParams(0, DisplayUtil.dp2px(32));
            lp.weight = 1;
            if (i != 0) {
                lp.leftMargin = DisplayUtil.dp2px(12);
            }

            TextView textView = new TextView(getContext());
            textView.setText(group.getGroupName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTag(group);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.score_select_drawable);
            textView.setSelected(false);
            textView.setTextColor(Color.parseColor("#959db0"));
            textView.setLayoutParams(lp);
            // An effectively final copy of i, so each click handler keeps its own index.
            int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no listener is set, a tap changes neither the highlight nor anything
                    // else.
                    if (groupListener != null) {
                        if (position < groupViews.size()) {
                            groupViews.get(position).setSelected(true);
                            groupViews.get(position).setTextColor(Color.parseColor("#ffffff"));
                        }
                        for (int k = 0; k < groupViews.size(); k++) {
                            if (k != position) {
                                groupViews.get(k).setSelected(false);
                                groupViews.get(k).setTextColor(Color.parseColor("#959db0"));
                            }
                        }

                        groupListener.onGroupItemSelected(group, position);
                    }
                }
            });
            addView(textView);

            groupViews.add(textView);
        }

        // The first tab is highlighted directly. performClick then runs its handler, which repeats
        // the highlight and reports group 0 to the listener if one is set.
        if (groupViews.size() > 0) {
            groupViews.get(0).setSelected(true);
            groupViews.get(0).setTextColor(Color.parseColor("#ffffff"));
            groupViews.get(0).performClick();
        }

    }

    public void setGroupItemListener(OnGroupItemListener groupItemListener) {
        groupListener = groupItemListener;
    }
}
