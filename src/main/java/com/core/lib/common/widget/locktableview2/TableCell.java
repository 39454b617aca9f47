package com.core.lib.common.widget.locktableview2;

/**
 * A cell of a LockTableView: its text and, in the locked first column, an icon url.
 */
public class TableCell {

    public final String text;
    public final String icon;

    public TableCell(String text) {
        this(text, null);
    }

    public TableCell(String text, String icon) {
        this.text = text;
        this.icon = icon;
    }
}
