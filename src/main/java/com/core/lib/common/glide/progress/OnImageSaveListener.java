package com.core.lib.common.glide.progress;

/** Steps of saving a picture to the gallery (ImageStrategy.saveImage). */
public interface OnImageSaveListener {
    void onStart();

    void onSuccess(String dir, String fileName);

    void onFailed(String msg);
}
