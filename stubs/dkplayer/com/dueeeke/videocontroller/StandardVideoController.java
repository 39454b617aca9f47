// Stand-in for DKPlayer 3.2.0 StandardVideoController: the stock controller the app's own controllers build
// on.
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {
    protected boolean mCanChangePosition = true;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    /** Whether a horizontal swipe may seek (kept; this stand-in detects no gestures). */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    /** Toggles full screen for the attached video view. */
    public void toggleFullScreen(Activity activity) {
        if (mControlWrapper != null) {
            mControlWrapper.toggleFullScreen(activity);
        }
    }

    /** Lets go of the controller when its screen ends: drops the components and the video view. */
    public void release() {
        removeAllControlComponent();
        setMediaPlayer(null);
    }
}
