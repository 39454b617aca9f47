/*
 * Shows match events pushed for one match as banners that slide in on the left or right, then play
 * a sound or vibrate. Callers must call start first. It sets the match id and the per-event
 * switches from MatchConstants, fills the type-to-icon map, and subscribes to the "eventPhrase"
 * bus for the given lifecycle owner. Each event goes through showEvent, which filters by match id
 * and type and builds the name and count text. It then hands off to showEventContent, which fills
 * one side's views, slides that banner in with animateEvent, and schedules a slide-out five
 * seconds later on the shared Handler. Last, playSound runs.
 */
package com.module.match.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.core.lib.app.config.MatchConstants;
import com.core.lib.utils.Logan;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.match.R;
import com.module.match.anima.AnimationViewUtils;
import com.module.match.data.entity.EventPhraseBean;
import com.module.match.httpapi.MatchHttpApi;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FootBallEventView extends LinearLayout {

    public View contentView;

    public TextView eventNameView;
    public TextView eventCountView;
    public ImageView eventIcon;

    /**
     * Created on the thread that builds the view, so the delayed hide callbacks run on that
     * thread's looper.
     */
    public Handler handler = new Handler();
    /**
     * Stays 0 until start is called, and showEvent drops any event whose match id differs.
     */
    public int matchId = 0;
    public Button actionButton;
    /**
     * Maps an event type code to its banner icon. It is filled in start, so before that every
     * lookup returns null.
     */
    public Map<Integer, Drawable> eventDrawables = new HashMap<>();

    public LinearLayout eventLayout;
    /**
     * Each flag is copied from a MatchConstants field in start. goalEnabled gates type 30 and
     * yellowCardEnabled gates type 18.
     */
    public boolean goalEnabled;
    public boolean yellowCardEnabled;


    /**
     * goalStopEnabled controls vibration for type 9. The two redCard flags control sound and
     * vibration for type 22.
     */
    public boolean goalStopEnabled;
    public boolean redCardSoundEnabled;
    public boolean redCardStopEnabled;
    public String voiceName;


    public FootBallEventView(Context context) {
        super(context);
        new MatchHttpApi();
        initView();
    }

    public FootBallEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new MatchHttpApi();
        initView();
    }

    public FootBallEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new MatchHttpApi();
        initView();
    }

    /**
     * When inflate attaches to a root, it returns that root, so contentView is this view itself.
     * Both banner containers are brought to the front so they draw above their siblings.
     */
    public void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.football_match_live_event, this, true);
        View event_left = contentView.findViewById(R.id.rl_top_event_left);
        event_left.bringToFront();

        View event_right = contentView.findViewById(R.id.rl_top_event_right);
        event_right.bringToFront();

        actionButton = contentView.findViewById(R.id.button);
        actionButton.setOnClickListener(v -> {
          sendTestEvent(v);
        });
    }

    /**
     * Each call overwrites the match id and flags from MatchConstants and then registers an
     * observer tied to lifecycleOwner.
     */
    public void start(LifecycleOwner lifecycleOwner, int matchId) {
        this.matchId = matchId;
        voiceName = "Voice_Default";
        goalStopEnabled = MatchConstants.ScoreSetConstant.isReplayEnabled;

        redCardSoundEnabled = MatchConstants.ScoreSetConstant.isSwapSides;
        redCardStopEnabled = MatchConstants.ScoreSetConstant.isSuddenDeath;

        goalEnabled = MatchConstants.ScoreSetConstant.isScoreVisible;
        yellowCardEnabled = MatchConstants.ScoreSetConstant.isSetWinnable;

        eventDrawables.put(30, getResources().getDrawable(R.drawable.icon_jiaoqiu_l));
        eventDrawables.put(18, getResources().getDrawable(R.drawable.icon_huangpai_l));
        eventDrawables.put(21, getResources().getDrawable(R.drawable.icon_lhfx_l));
        eventDrawables.put(22, getResources().getDrawable(R.drawable.icon_hongpai_l));
        eventDrawables.put(9, getResources().getDrawable(R.drawable.ic_score_football));

        LiveEventBus.get("eventPhrase", EventPhraseBean.class).observe(lifecycleOwner, this::onEventPhrase);
    }

    private void onEventPhrase(EventPhraseBean event) {
        showEvent(event);
    }

    private void hideEvent(int side) {
        animateEvent(side, 2);
    }

    /**
     * Builds a type-30 event for the current match. The side is the parity of the current epoch
     * second, so 0 or 1. Because it goes through showEvent, it is dropped when goalEnabled is
     * false.
     */
    private void sendTestEvent(View v) {
        EventPhraseBean event = new EventPhraseBean();
        event.setMatchId(matchId);
        event.setContent("角球第4球");
        event.setSide((int) ((new Date().getTime() / 1000) % 2));
        event.setType(30);
        showEvent(event);
    }

    public final void showEvent(EventPhraseBean event) {
        if (event == null) return;
        // Events for other matches are ignored without any sound.
        if (event.getMatchId() != matchId) return;
        int side = event.getSide();
        int type = event.getType();

        // Only these five type codes are shown, and any other type is ignored.
        if (type == 30 || type == 18 || type == 21 || type == 22 || type == 9) {
            Logan.debug(" 读取到足球推送事件", event);

            String name = "";
            String count = "";

            Drawable icon = eventDrawables.get(type);
            // The score is read as two numbers joined by "-" and summed. For example, "2-1" gives
            // a count of "3". A score without "-" or with a non-numeric part throws.
            if (type == 9) {
                count = event.getScore();
                String[] mulValues = count.split("-");
                count = String.valueOf(Long.parseLong(mulValues[0]) + Long.parseLong(mulValues[1]));
                name = "进球";
            }
            // The count is the content with "角球" removed. For example, "角球第4球" becomes "第4球".
            if (type == 30) {
                count = event.getContent().replace("角球", "");
                name = "角球";
                if (!goalEnabled) {
                    return;
                }
            }
            if (type == 18) {
                count = event.getContent().replace("黄牌，全场", "");
                name = "黄牌";
                if (!yellowCardEnabled) {
                    return;
                }
            }
            // Type 21 strips the same prefix that type 18 does.
            if (type == 21) {
                count = event.getContent().replace("黄牌，全场", "");
                name = "红黄牌";
            }
            if (type == 22) {
                count = event.getContent().replace("红牌，全场", "");
                name = "红牌";
            }

            // The early returns above skip both the banner and the sound.
            showEventContent(side, name, count, icon);
            playSound(type);
        }
    }


    /**
     * Side 1 uses the left views and any other side uses the right. The three view fields end up
     * pointing at whichever side was shown last.
     */
    public final void showEventContent(int side, String name, String count, Drawable icon) {
        if (side == 1) {
            this.eventNameView = (TextView) contentView.findViewById(R.id.txtEventNameLeft);
            this.eventCountView = (TextView) contentView.findViewById(R.id.txtEventCountLeft);
            this.eventIcon = (ImageView) contentView.findViewById(R.id.imgEventLeft);
        } else {
            this.eventNameView = (TextView) contentView.findViewById(R.id.txtEventNameRight);
            this.eventCountView = (TextView) contentView.findViewById(R.id.txtEventCountRight);
            this.eventIcon = (ImageView) contentView.findViewById(R.id.imgEventRight);
        }

        this.eventNameView.setText(name);
        this.eventCountView.setText(count);
        this.eventIcon.setBackground(icon);


        animateEvent(side, 1);

        // Cancels any pending hide for this side so a new event restarts its 5 s timer. A banner
        // on the other side keeps its own timer.
        Object token = contentView.findViewById(side == 1 ? R.id.rl_top_event_left : R.id.rl_top_event_right);
        handler.removeCallbacksAndMessages(token);
        // The time is measured on the uptime clock, so the five seconds do not count time the
        // device spends in deep sleep.
        handler.postAtTime(() -> hideEvent(side), token, SystemClock.uptimeMillis() + 5000);
    }

    // type 1 slides the panel in, any other type slides it back out
    public final void animateEvent(int side, int type) {
        float fromDis = -102f;
        float toDis = 0f;
        if (side == 1) {
            eventLayout = (LinearLayout) contentView.findViewById(R.id.rl_top_event_left);

            if (type != 1) {
                fromDis = 0f;
                toDis = -102f;
            }
        } else {
            eventLayout = (LinearLayout) contentView.findViewById(R.id.rl_top_event_right);
            if (type == 1) {
                fromDis = 102f;
            } else {
                fromDis = 0f;
                toDis = 102f;
            }
        }

        float scale = getContext().getResources().getDisplayMetrics().density;
        float fromX = fromDis * scale + 0.5f;
        float toX = toDis * scale + 0.5f;
        ObjectAnimator fade = ObjectAnimator.ofFloat(eventLayout, "translationX", fromX, toX);
        AnimatorSet set = new AnimatorSet();
        // The slide lasts 600 ms.
        set.setDuration(600);
        set.play(fade);
        set.start();
    }

    /**
     * Types 30, 18 and 21 always play the same clip. Type 22 plays sound and vibrates only if the
     * matching red-card flag is set.
     */
    public final void playSound(int type) {

        if (type == 30) {
            AnimationViewUtils.playRaw(com.dravitro.lib_common.R.raw.f_goal_corners);
        }

        if (type == 18) {
            AnimationViewUtils.playRaw(com.dravitro.lib_common.R.raw.f_goal_corners);
        }

        if (type == 21) {
            AnimationViewUtils.playRaw(com.dravitro.lib_common.R.raw.f_goal_corners);
        }

        if (type == 22) {
            if (redCardSoundEnabled) {
                AnimationViewUtils.playRaw(com.dravitro.lib_common.R.raw.f_goal_redcard);
            }

            if (redCardStopEnabled) {
                AnimationViewUtils.vibrate();
            }
        }

        // getVoiceRes returns 0 when voiceName has no clip, and in that case no sound plays.
        // Vibration still depends on goalStopEnabled.
        if (type == 9) {
            int id = AnimationViewUtils.getVoiceRes(voiceName);
            if (id != 0) {
                AnimationViewUtils.playRaw(id);
            }

            if (goalStopEnabled) {
                AnimationViewUtils.vibrate();
            }
        }
    }

    /**
     * This override and onMeasure below only call the superclass and change no behavior.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
