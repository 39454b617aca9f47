/*
 * A follow button for a live room that also keeps a local fan count. updateFollowState draws the
 * followed or unfollowed look, or hides the button, and when the follow flag differs from the last
 * recorded one it moves fansCount by one and records the new flag. Callers seed both values with
 * setFansCount and setLastFollowState so that the first update compares against the real state.
 */
package com.dravitro.modulehome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravitro.modulehome.R;

public class LiveFollowLayout extends FrameLayout {
    public ImageView addIcon;
    public long fansCount;
    public TextView fanTypeView;
    public boolean lastFollowState;

    public LiveFollowLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_follow_state_layout, this, true);
        this.addIcon = (ImageView) findViewById(R.id.iv_add);
        this.fanTypeView = (TextView) findViewById(R.id.tv_fan_type);
        TextView textView = (TextView) findViewById(R.id.tv_fans_count);
    }

    /**
     * z is the follow state and z2 hides the whole button; the count below still updates while the
     * button is hidden.
     */
    public void updateFollowState(boolean z, boolean z2) {
        if (!z2) {
            setVisibility(0);
            if (z) {
                this.addIcon.setVisibility(8);
                this.fanTypeView.setText("已关注");
                // Selected mirrors the follow flag, so a state-based background can track it.
                setSelected(true);
            } else {
                this.addIcon.setVisibility(0);
                this.fanTypeView.setText("关注");
                setSelected(false);
            }
        } else {
            this.addIcon.setVisibility(8);
            setVisibility(8);
        }
        // For example, with the last flag false and a count of 10, update(true) gives 11 and
        // records true; a repeated update(true) leaves the count at 11.
        if (this.lastFollowState != z) {
            if (z) {
                this.fansCount++;
            } else {
                this.fansCount--;
            }
            long j = this.fansCount;
            // Unfollowing at 0 would give -1, so the count is clamped to 0.
            if (j < 0) {
                j = 0;
            }
            this.fansCount = j;
            this.lastFollowState = z;
        }
    }

    public long getFansCount() {
        return this.fansCount;
    }

    public void setFansCount(long j) {
        this.fansCount = j;
    }

    public void setLastFollowState(boolean z) {
        this.lastFollowState = z;
    }
}
