package com.core.lib.common.data.event;

/**
 * Asks the data page to hide its loading state ("KEY_HIDE_LAST_PAGE_LOADING").
 */
public class HidePageLoading {
}
