package com.core.lib.common.widget.shinebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The follow star of a schedule row: selected while the match is followed.
 */
public class ShineButton extends AppCompatImageView {

    public ShineButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
