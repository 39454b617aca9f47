/*
 * Schedules a follow prompt to appear PROMPT_DELAY_MS after construction. The prompt is a dialog
 * with a single tappable text. A tap fans out to every registered attention listener, and
 * showListener hears when the dialog is shown and dismissed. closeTime cancels the pending prompt.
 * The owner's ON_DESTROY both cancels it and dismisses any open dialog, so nothing is left posted
 * on the main handler.
 */
package com.core.lib.common.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * After a viewer has watched a room for a while without following its anchor, asks them to
 * follow; the follow button goes to the attention listeners.
 */
public class AttentionLiveManager implements LifecycleEventObserver {

    /**
     * 5 × 60,000 ms = 300,000 ms, which is five minutes.
     */
    public static final long PROMPT_DELAY_MS = 5 * 60_000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<View.OnClickListener> attentionListeners = new ArrayList<>();
    public Context context;
    public OnDialogShowType showListener;
    public AlertDialog dialog;

    public interface OnDialogShowType {
        void currentType(boolean show);
    }

    /**
     * Kept as one instance so that removeCallbacks can cancel the same Runnable that was posted.
     */
    public final Runnable prompt = this::showPrompt;

    public AttentionLiveManager(Context context, FragmentManager fragmentManager, LifecycleOwner owner) {
        this.context = context;
        owner.getLifecycle().addObserver(this);
        // The timer starts as soon as the manager is built; only closeTime or the owner's
        // destruction stops it.
        handler.postDelayed(prompt, PROMPT_DELAY_MS);
    }

    public void setShowListener(OnDialogShowType showListener) {
        this.showListener = showListener;
    }

    public void addAttentionListener(View.OnClickListener listener) {
        attentionListeners.add(listener);
    }

    public void showPrompt() {
        TextView follow = new TextView(context);
        follow.setText("关注主播，不错过下次直播");
        follow.setPadding(48, 48, 48, 48);
        // A tap calls every attention listener with the tapped view, in the order they were added.
        follow.setOnClickListener(v -> {
            for (View.OnClickListener listener : attentionListeners) {
                listener.onClick(v);
            }
        });
        dialog = new AlertDialog.Builder(context).setView(follow).create();
        // Reports false on every kind of dismissal, whether it comes from the user or from
        // onDismiss.
        dialog.setOnDismissListener(d -> {
            if (showListener != null) {
                showListener.currentType(false);
            }
        });
        dialog.show();
        if (showListener != null) {
            // Reported only after show() has been called.
            showListener.currentType(true);
        }
    }

    public void onDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The anchor is followed: no prompt any more. */
    public void closeTime() {
        // Cancels only a prompt that is still pending; a dialog already on screen stays open.
        handler.removeCallbacks(prompt);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Cancels the timer and closes the dialog so that neither outlives the screen's lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            closeTime();
            onDismiss();
        }
    }
}
