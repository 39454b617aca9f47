/*
 * Shows a tappable text ad laid over a video player. Each constructor inflates one layout that
 * holds a single TextView. setAd then hides that text or places, styles and wires it from a
 * LiveAd. A numeric position becomes a frame gravity through toGravity, and the tap target is
 * fixed at each setAd call. The player-control callbacks are empty, so play, lock and progress
 * changes never alter the ad.
 */
package com.dravitro.modulehome.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.lib.common.data.live.LiveAd;
import com.core.lib.common.web.WebActivity;
import com.core.lib.utils.AppUtils;
import com.core.lib.utils.StringParser;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dravitro.modulehome.R;

public class AnchorAdView extends FrameLayout implements IControlComponent {
    /**
     * The only ad element; setAd hides and shows this text while the frame itself stays visible.
     */
    public TextView contentView;

    /**
     * Empty, like the other control callbacks below, so the ad ignores player size, state, lock
     * and progress events.
     */
    public void adjustView(int i, int i2) {
    }

    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    public void hide(Animation animation) {
    }

    public void onLockStateChanged(boolean z) {
    }

    public void onPlayStateChanged(int i) {
    }

    public void onPlayerStateChanged(int i) {
    }

    public void setProgress(int i, int i2) {
    }

    public void show(Animation animation) {
    }

    public AnchorAdView(@NonNull Context context) {
        super(context);
        // 0 is View.VISIBLE; all three constructors repeat these steps, so a change to setup must
        // be made in each one.
        setVisibility(0);
        // Attaching to this frame makes the layout a child of it, so findViewById on the next line
        // can find tv_content.
        LayoutInflater.from(getContext()).inflate(R.layout.anchor_ad_view_layout, this, true);
        this.contentView = (TextView) findViewById(R.id.tv_content);
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setVisibility(0);
        LayoutInflater.from(getContext()).inflate(R.layout.anchor_ad_view_layout, this, true);
        this.contentView = (TextView) findViewById(R.id.tv_content);
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setVisibility(0);
        LayoutInflater.from(getContext()).inflate(R.layout.anchor_ad_view_layout, this, true);
        this.contentView = (TextView) findViewById(R.id.tv_content);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The component is its own view.
     */
    public View getView() {
        return this;
    }

    public void setAd(@Nullable LiveAd liveAd) {
        // A null or disabled ad hides the text (8 is View.GONE) and returns before touching the
        // old text, style or click listener.
        if (liveAd == null || liveAd.isDisabled()) {
            this.contentView.setVisibility(8);
            return;
        }
        this.contentView.setVisibility(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
        // The position string is parsed with -1 as the fallback; toGravity maps -1 to bottom-left,
        // while "3", for example, becomes 3 and then top-right.
        layoutParams.gravity = toGravity(StringParser.toInt(liveAd.getPosition(), -1));
        this.contentView.setLayoutParams(layoutParams);
        this.contentView.setText(liveAd.getContent());
        // A text color that can't be read falls back to -1, which is opaque white as an ARGB int.
        this.contentView.setTextColor(StringParser.toColor(liveAd.getTextColor(), -1));
        this.contentView.setBackgroundColor(StringParser.toColor(liveAd.getBackgroundColor(), 872415231));
        String url = liveAd.getLink();
        // link type "2" opens outside the app, anything else in the in-app web page
        boolean openExternal = "2".equals(liveAd.getLinkType());
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // An empty or null link makes the tap do nothing.
                if (!TextUtils.isEmpty(url)) {
                    if (openExternal) {
                        AppUtils.openBrowser(url);
                    } else {
                        WebActivity.start(AnchorAdView.this.getContext(), url, "", true, false, 1);
                    }
                }
            }
        };
        // Replaces the listener set by any earlier setAd call.
        this.contentView.setOnClickListener(clickListener);
    }

    /**
     * Maps a 1-9 position (row by row, top-left to bottom-right) to a gravity; defaults to bottom-left.
     */
    public final int toGravity(int i) {
        // Top row: 1 gives 51 (Gravity.TOP 48 plus LEFT 3), 2 gives 49 (TOP plus
        // CENTER_HORIZONTAL) and 3 gives 53 (TOP plus RIGHT).
        if (i == 1) {
            return 51;
        }
        if (i == 2) {
            return 49;
        }
        if (i == 3) {
            return 53;
        }
        if (i == 4) {
            // Middle row: 4 gives 19 (CENTER_VERTICAL 16 plus LEFT), and 5, handled below, gives
            // 17 (CENTER).
            return 19;
        }
        if (i != 5) {
            // 6 gives 21 (CENTER_VERTICAL plus RIGHT), 8 gives 81 (BOTTOM plus CENTER_HORIZONTAL)
            // and 9 gives 85 (BOTTOM plus RIGHT). 7 and every value outside 1-9, including the -1
            // fallback, give 83 (BOTTOM 80 plus LEFT 3).
            return i != 6 ? i != 7 ? i != 8 ? i != 9 ? 83 : 85 : 81 : 83 : 21;
        }
        return 17;
    }
}
