/*
 * A frame holding one image view with the platform's previous-track icon, laid over the player as
 * a control component. setOnBackClickListener puts the listener on that inner image rather than on
 * the frame, so only taps on the icon itself reach it.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The live room player's back button.
 */
public class AnchorBackView extends FrameLayout implements PlainControlComponent {

    public AnchorBackView(@NonNull Context context) {
        super(context);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView backView;

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
