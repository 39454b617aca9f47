package com.module.match.anima;

import android.app.Activity;

/**
 * Score-change animations of a match page.
 */
public class ScoreAnimationHelper {

    public final Activity activity;

    public ScoreAnimationHelper(Activity activity) {
        this.activity = activity;
    }
}
