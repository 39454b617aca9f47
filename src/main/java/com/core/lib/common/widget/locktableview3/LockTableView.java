/*
 * Builds the table as plain views inside the container. The first cell of every row goes into a
 * vertical column on the left, the remaining cells into horizontal lines stacked in a
 * HorizontalScrollView on the right, and row 0 is styled as the head. The setters only store
 * values, which take effect at the next show or setTableDatas.
 */
package com.core.lib.common.widget.locktableview3;

import android.content.Context;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.core.lib.common.widget.locktableview2.TableCell;

import java.util.ArrayList;

/**
 * A table whose first row and first column stay while the other columns scroll sideways, built
 * into the given layout.
 */
public class LockTableView {

    public final Context context;
    public final LinearLayout container;
    public ArrayList<ArrayList<TableCell>> datas;
    /**
     * Width of every column after the first; 0 or less lets the cell wrap its text.
     */
    public int minColumnWidth;
    /**
     * When positive, every cell gets exactly this height, which keeps the left column's cells
     * level with their rows in the scrolling part, since the two sit in separate layouts.
     */
    public int minRowHeight;
    /**
     * Set only through setColumnWidth(0, w); other column indexes are ignored there.
     */
    public int firstColumnWidth;
    /**
     * In scaled pixels, the default unit of TextView.setTextSize.
     */
    public int textSize = 12;
    /**
     * The colour setters take resource ids and resolve them at once against the context.
     */
    public int headTextColor;
    public int contentTextColor;
    public int firstRowBackground;
    public int cellPadding;
    /**
     * Shown in place of a null or empty cell text.
     */
    public String nullableString = "";

    public LockTableView(Context context, LinearLayout container, ArrayList<ArrayList<TableCell>> datas) {
        this.context = context;
        this.container = container;
        this.datas = datas;
    }

    public LockTableView setLockFristColumn(boolean lock) {
        return this;
    }

    public LockTableView setLockFristRow(boolean lock) {
        return this;
    }

    public LockTableView setMaxColumnWidth(int width) {
        return this;
    }

    public LockTableView setMinColumnWidth(int width) {
        minColumnWidth = width;
        return this;
    }

    public LockTableView setMinRowHeight(int height) {
        minRowHeight = height;
        return this;
    }

    public LockTableView setMaxRowHeight(int height) {
        return this;
    }

    public LockTableView setColumnWidth(int column, int width) {
        if (column == 0) {
            firstColumnWidth = width;
        }
        return this;
    }

    public LockTableView setTextViewSize(int size) {
        textSize = size;
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        headTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        contentTextColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        firstRowBackground = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LockTableView setCellPadding(int padding) {
        cellPadding = padding;
        return this;
    }

    public LockTableView setNullableString(String text) {
        nullableString = text;
        return this;
    }

    public LockTableView setOnItemSeletor(int colorRes) {
        return this;
    }

    public void show() {
        // Clearing the container first lets show run again, e.g. from setTableDatas, without
        // doubling the table.
        container.removeAllViews();
        LinearLayout lockedColumn = new LinearLayout(context);
        lockedColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        // Each row and each cell must be non-null, as they are read without checks.
        for (int r = 0; r < datas.size(); r++) {
            ArrayList<TableCell> row = datas.get(r);
            LinearLayout line = new LinearLayout(context);
            for (int c = 0; c < row.size(); c++) {
                // Row 0 is the head; column 0 takes firstColumnWidth, and all other columns take
                // minColumnWidth.
                TextView cell = cell(row.get(c), r == 0, c == 0 ? firstColumnWidth : minColumnWidth);
                if (c == 0) {
                    lockedColumn.addView(cell);
                } else {
                    line.addView(cell);
                }
            }
            rows.addView(line);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(rows);
        // The container is turned horizontal so the locked column sits to the left of the scroll
        // area.
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(lockedColumn);
        container.addView(scroll);
    }

    public void setTableDatas(ArrayList<ArrayList<TableCell>> datas) {
        this.datas = datas;
        show();
    }

    private TextView cell(TableCell data, boolean head, int width) {
        TextView view = new TextView(context);
        // Body cells show only this text; the icon is joined to the text only in a head cell that
        // has one.
        String text = data.text == null || data.text.isEmpty() ? nullableString : data.text;
        // the locked column's head cell carries two labels ("#" and the player column)
        view.setText(head && data.icon != null ? data.text + " " + data.icon : text);
        view.setTextSize(textSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        view.setTextColor(head ? headTextColor : contentTextColor);
        if (head) {
            // Only head cells get a background; body cells keep the default.
            view.setBackgroundColor(firstRowBackground);
        }
        // A non-positive width or minRowHeight falls back to wrap content for that dimension.
        view.setLayoutParams(new LinearLayout.LayoutParams(width > 0 ? width : LinearLayout.LayoutParams.WRAP_CONTENT,
                minRowHeight > 0 ? minRowHeight : LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
