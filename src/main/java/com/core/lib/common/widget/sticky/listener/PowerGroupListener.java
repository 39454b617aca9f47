package com.core.lib.common.widget.sticky.listener;

import android.view.View;

/**
 * Names the group of a list position (rows of one group share a header) and makes its header.
 */
public interface PowerGroupListener {

    String getGroupName(int position);

    View getGroupView(int position);
}
