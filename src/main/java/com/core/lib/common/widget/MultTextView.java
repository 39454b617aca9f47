/*
 * Replaces its children with one centred cell per given text. Each cell has zero width and weight
 * 1, so all cells share the row equally, e.g. four texts get a quarter each.
 */
package com.core.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * A row of equally wide texts (a score table line).
 */
public class MultTextView extends LinearLayout {

    public MultTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTexts(String... texts) {
        removeAllViews();
        for (String text : texts) {
            addCell(text);
        }
    }

    /**
     * The styled variant also applies each item's color to its cell; an empty list leaves the row
     * blank.
     */
    public void setTexts(List<StyleString> texts) {
        removeAllViews();
        for (StyleString text : texts) {
            addCell(text.text).setTextColor(text.color);
        }
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
