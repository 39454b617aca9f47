/*
 * Wraps one PopupWindow; the chained setters configure it, and showAtAnchorView measures the
 * content and turns the vertical and horizontal modes into offsets for showAsDropDown.
 * setContentView must run before showing, since the content view is measured there.
 */
package com.core.lib.common.widget.bubble;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup bubble shown next to an anchor view (vertical 1 above, 2 below; horizontal 4 right
 * edges aligned).
 */
public class EasyPopup {

    public final PopupWindow popupWindow = new PopupWindow();
    public View contentView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow.setContentView(contentView);
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        popupWindow.setAnimationStyle(style);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public EasyPopup apply() {
        // A PopupWindow built with no arguments has zero width and height, so apply must run
        // before showing for the content to appear.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public void showAtAnchorView(View anchor, int vertical, int horizontal, int xOff, int yOff) {
        // The content is not laid out yet, so it is measured at its natural size to get the width
        // and height used below.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With horizontal 4 the right edges line up: anchor 200 wide, content 80 gives x = 120
        // plus xOff; any other value keeps the left edges aligned.
        int x = horizontal == 4 ? anchor.getWidth() - contentView.getMeasuredWidth() + xOff : xOff;
        // showAsDropDown starts below the anchor, so vertical 1 moves up by both heights: anchor
        // 40, content 100 gives y = -140, which puts the popup just above the anchor.
        int y = vertical == 1 ? -anchor.getHeight() - contentView.getMeasuredHeight() + yOff : yOff;
        popupWindow.showAsDropDown(anchor, x, y);
    }
}
