/*
 * Singleton that sends plain text through the system share chooser, using the title both as the
 * subject and as the chooser heading. isSharing reports true only while startActivity is running
 * inside share.
 */
package com.core.lib.common.sharesdk.system;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares text through the system chooser. isSharing is true while a share is being started.
 */
public class SystemShareManager {

    private static final SystemShareManager INSTANCE = new SystemShareManager();
    private boolean sharing;

    public static SystemShareManager getInstance() {
        return INSTANCE;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void share(Activity activity, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text);
        // Set on the calling thread just for the duration of the startActivity call.
        sharing = true;
        try {
            activity.startActivity(Intent.createChooser(send, title));
        } finally {
            // Reset in finally, so a failed start such as ActivityNotFoundException still clears
            // the flag before the exception reaches the caller.
            sharing = false;
        }
    }
}
