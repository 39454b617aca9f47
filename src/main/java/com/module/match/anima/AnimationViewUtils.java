package com.module.match.anima;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.core.lib.utils.AppUtils;

/**
 * Sounds and vibration of the match event banners.
 */
public class AnimationViewUtils {

    public static void playRaw(int rawId) {
        try {
            MediaPlayer player = MediaPlayer.create(AppUtils.getContext(), rawId);
            if (player != null) {
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) AppUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    /** The goal clip of a voice, 0 when the app has none of that name. */
    public static int getVoiceRes(String voiceName) {
        Context context = AppUtils.getContext();
        return context.getResources().getIdentifier(voiceName.toLowerCase(), "raw", context.getPackageName());
    }
}
