/*
 * Builds its children in the constructor from styled attributes. For each of left, centre and
 * right, a layout resource inflates a custom view; otherwise a default widget is made. Default
 * left and right widgets report clicks to one listener as actions 2 and 3, while custom views get
 * no click wiring here, so callers reach them through the getters. Only the attribute constructor
 * exists, so the bar can only be created with an AttributeSet, as from a layout.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravitro.lib_common.R;

/**
 * Title bar: a back button on the left (action 2), a centred title and an optional right text
 * (action 3). Layout attributes may put custom views on the left, centre or right instead.
 */
public class CommonTitleBar extends RelativeLayout {

    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    public ImageButton leftImageButton;
    public TextView centerTextView;
    public TextView rightTextView;
    public View leftCustomView;
    public View centerCustomView;
    public View rightCustomView;
    public OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // 12 dp converted to pixels for the screen density, e.g. 36 px at a density of 3. It is
        // used as the left button's padding on all sides and as the right text's horizontal
        // padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int leftLayout = a.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0);
        if (leftLayout != 0) {
            // With a custom left view, leftImageButton stays null and no back action is ever sent.
            leftCustomView = add(LayoutInflater.from(context).inflate(leftLayout, this, false), ALIGN_PARENT_START);
        } else {
            leftImageButton = new ImageButton(context);
            leftImageButton.setBackground(null);
            leftImageButton.setPadding(padding, padding, padding, padding);
            // Falls back to the built-in back arrow when no image attribute is given.
            leftImageButton.setImageResource(a.getResourceId(R.styleable.CommonTitleBar_leftImageResource, R.drawable.ic_title_back));
            leftImageButton.setOnClickListener(v -> onAction(v, ACTION_LEFT_BUTTON));
            add(leftImageButton, ALIGN_PARENT_START);
        }
        int centerLayout = a.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0);
        if (centerLayout != 0) {
            // With a custom centre view, centerTextView stays null, so setCenterTitle has no
            // effect.
            centerCustomView = add(LayoutInflater.from(context).inflate(centerLayout, this, false), CENTER_IN_PARENT);
        } else {
            centerTextView = new TextView(context);
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            centerTextView.setTextColor(getResources().getColor(R.color.color_222222));
            centerTextView.setText(a.getString(R.styleable.CommonTitleBar_centerText));
            add(centerTextView, CENTER_IN_PARENT);
        }
        int rightLayout = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
        if (rightLayout != 0) {
            rightCustomView = add(LayoutInflater.from(context).inflate(rightLayout, this, false), ALIGN_PARENT_END);
        } else if (a.getString(R.styleable.CommonTitleBar_rightText) != null) {
            rightTextView = new TextView(context);
            rightTextView.setPadding(padding, 0, padding, 0);
            rightTextView.setGravity(Gravity.CENTER);
            rightTextView.setTextColor(getResources().getColor(R.color.color_222222));
            rightTextView.setText(a.getString(R.styleable.CommonTitleBar_rightText));
            rightTextView.setOnClickListener(v -> onAction(v, ACTION_RIGHT_TEXT));
            add(rightTextView, ALIGN_PARENT_END);
        }
        // Recycles the typed array once all attributes are read; nothing may read from it after
        // this.
        a.recycle();
    }

    private View add(View view, int rule) {
        // Every child fills the bar's height and wraps its width. Side children are also centred
        // vertically, while CENTER_IN_PARENT already centres both ways.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        if (rule != CENTER_IN_PARENT) {
            lp.addRule(CENTER_VERTICAL);
        }
        addView(view, lp);
        return view;
    }

    private void onAction(View v, int action) {
        if (listener != null) {
            // Clicks made before setListener are dropped, and extra is always null from this
            // class.
            listener.onClicked(v, action, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setCenterTitle(String title) {
        if (centerTextView != null) {
            centerTextView.setText(title);
        }
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
