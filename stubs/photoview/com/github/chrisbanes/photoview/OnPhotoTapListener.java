// Stand-in for PhotoView's OnPhotoTapListener: a tap on the photo, with the tap point as fractions of the
// photo's width and height (a is the name the callers implement).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void a(ImageView view, float x, float y);
}
