package com.core.lib.common.manager.suspension;

import java.io.Serializable;

/**
 * One entry of the floating window list: a match or a post the user pinned.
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
