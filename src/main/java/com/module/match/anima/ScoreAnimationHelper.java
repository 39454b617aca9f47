package com.module.match.anima;

import android.app.Activity;

/**
 * Score-change animations of a match page. The page creates one and keeps no reference to it, so
 * it holds nothing.
 */
public class ScoreAnimationHelper {

    public ScoreAnimationHelper(Activity activity) {
    }
}
