// Stand-in for PhotoView's OnOutsidePhotoTapListener: a tap on the view outside the photo (a is the name the
// callers implement).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void a(ImageView view);
}
