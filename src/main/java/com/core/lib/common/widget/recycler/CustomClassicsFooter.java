/*
 * Extends the library footer's no-more-data state with a custom text and colour. The override
 * colour is applied on entering that state; the title's own colours are saved then and restored on
 * leaving it.
 */
package com.core.lib.common.widget.recycler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Classic load-more footer whose "no more data" text and colour the page sets.
 */
public class CustomClassicsFooter extends ClassicsFooter {

    public CustomClassicsFooter(Context context) {
        super(context);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextNothing(String text) {
        // mTextNothing is the library's no-more text; the title is updated directly only when
        // already in that state, otherwise the text shows when the state is next entered.
        mTextNothing = text;
        if (mNoMoreData) {
            mTitleText.setText(text);
        }
    }

    public void setTextNothingColor(int color) {
        if (mNoMoreData) {
            if (normalColors == null) {
                normalColors = mTitleText.getTextColors();
            }
            mTitleText.setTextColor(color);
        }
        // Stored even outside the state so that a later setNoMoreData(true) applies it; null keeps
        // the library's colour.
        noMoreColor = color;
    }

    public Integer noMoreColor;

    /**
     * Saved on the first override and cleared on restore, so the next override saves the real
     * colours again rather than the override colour.
     */
    private ColorStateList normalColors;

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        boolean result = super.setNoMoreData(noMoreData);
        if (noMoreData && noMoreColor != null) {
            if (normalColors == null) {
                normalColors = mTitleText.getTextColors();
            }
            mTitleText.setTextColor(noMoreColor);
        } else if (!noMoreData && normalColors != null) {
            mTitleText.setTextColor(normalColors);
            normalColors = null;
        }
        return result;
    }
}
