package com.core.lib.common.widget.textview;

/**
 * Whether an expandable text is shown expanded or collapsed.
 */
public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
