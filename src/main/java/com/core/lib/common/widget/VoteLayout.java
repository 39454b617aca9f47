/*
 * Rebuilds its rows from a VoteContainer on each setData call: a header row, then one TextView per
 * option, tappable only while the vote is open and a listener is given.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib.common.data.entity.Vote;
import com.core.lib.common.data.entity.VoteContainer;
import com.core.lib.common.data.entity.VoteItem;

/**
 * A post's vote: its title and one row per option. Before the user votes (and while the vote is
 * open) an option row is tappable; after, each row shows its votes and the user's choice is marked.
 */
public class VoteLayout extends LinearLayout {

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setData(VoteContainer item, OnVoteItemClickListener listener) {
        // Clearing first makes repeated calls replace the rows rather than append to them.
        removeAllViews();
        Vote vote = item == null ? null : item.getVote();
        setVisibility(vote == null ? GONE : VISIBLE);
        if (vote == null) {
            return;
        }
        // Open means the user has not voted and the vote has not expired; if either fails, every
        // row switches to the result form.
        boolean open = !vote.isVoted() && !vote.isExpired();
        addRow(vote.getVoteTitle() + "（" + vote.getVoteSum() + "人参与）", false);
        for (VoteItem option : vote.getOptionList()) {
            TextView row = addRow(open ? option.getOptionName()
                    : option.getOptionName() + "  " + option.getVoteNum() + "票" + (option.isVoted() ? " ✓" : ""), open);
            // Selected state marks the user's own choice in both the open and the result form.
            row.setSelected(option.isVoted());
            if (open && listener != null) {
                // The click hands back this layout, the container and the tapped option.
                row.setOnClickListener(v -> listener.onItemClick(this, item, option));
            }
        }
    }

    private TextView addRow(String text, boolean tappable) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels.
        row.setPadding(24, 16, 24, 16);
        row.setTextColor(tappable ? Color.parseColor("#FF6B00") : Color.parseColor("#333333"));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }
}
