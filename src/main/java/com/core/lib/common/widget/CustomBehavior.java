package com.core.lib.common.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The match page's app bar behaviour: a drag on the bar itself scrolls it as in the library.
 */
public class CustomBehavior extends AppBarLayout.Behavior {
}
