package com.core.lib.common.manager;

/**
 * One stream of a live room: its definition name and URL.
 */
public class LiveVideo {

    public String definition;
    public String url;

    public LiveVideo(String definition, String url) {
        this.definition = definition;
        this.url = url;
    }

    public interface OnDefinitionChangeListener {
        /** from: 0 silent, 1 picked by the user, 2 switched by speed; true when the stream changed. */
        boolean onChange(String definition, int from);
    }
}
