package com.core.lib.common.glide.progress;

import android.graphics.Bitmap;

/** Result of loading a picture as a Bitmap. */
public interface OnImageListener {
    void onSuccess(Bitmap bitmap);

    void onFailed(String msg);
}
