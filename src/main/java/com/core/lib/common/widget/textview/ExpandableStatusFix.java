package com.core.lib.common.widget.textview;

/**
 * A list item that remembers the expand state of its expandable text.
 */
public interface ExpandableStatusFix {

    StatusType getStatus();

    void setStatus(StatusType status);
}
