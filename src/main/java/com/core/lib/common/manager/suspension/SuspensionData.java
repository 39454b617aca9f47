package com.core.lib.common.manager.suspension;

import java.io.Serializable;

/**
 * An entry of the floating favourites window: the content's id, its title and text, its type and
 * when it was added.
 */
public class SuspensionData implements Serializable {

    public String id;
    public String title;
    public String content;
    public int type;
    public long time;

    public SuspensionData(String id, String title, String content, int type, long time) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.time = time;
    }
}
