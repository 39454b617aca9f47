/*
 * Serializable, so the whole object travels as one intent extra under ParamsUtil.KEY_PARAMS.
 * LiveLauncher reads flags and requestCode from it, and the room reads the rest.
 */
package com.core.lib.common.data.launcher;

import java.io.Serializable;

/**
 * What a live room is opened with: the anchor, the tab to show first, and how it is started.
 */
public class LiveParams implements Serializable {

    private String anchorId;
    private String defaultTab;
    /**
     * Added to the intent by LiveLauncher.buildIntent; 0 adds nothing.
     */
    private int flags;
    /**
     * A positive value makes LiveLauncher start for a result; 0 starts normally.
     */
    private int requestCode;
    /**
     * True in a new instance until setFirstEnter changes it; serialization carries the value into
     * the room.
     */
    private boolean firstEnter = true;
    private int from;
    private boolean fullScreen;

    public LiveParams() {
    }

    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    public LiveParams(String anchorId, String defaultTab) {
        this.anchorId = anchorId;
        this.defaultTab = defaultTab;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getDefaultTab() {
        return defaultTab;
    }

    public void setDefaultTab(String defaultTab) {
        this.defaultTab = defaultTab;
    }

    // The room reads the first tab under this name.
    public String getTab() {
        return defaultTab;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setFirstEnter(boolean firstEnter) {
        this.firstEnter = firstEnter;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
