/*
 * Keeps a room's streams as definition and URL pairs, in list order, with the first entry serving
 * as the default. initUrl fills the list from the live URL, addUrl puts a new default at the
 * front, and getPlayUrl resolves either a named definition or "自动". The latter uses the latest
 * speed from setCurrentSpeed against the minimum speeds that getRange gives each known definition.
 */
package com.core.lib.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A room's streams by definition. The live URL is either one URL or a JSON object of definition
 * name to URL; "自动" picks the best definition whose speed range holds the current speed.
 */
public abstract class BaseLiveVideoManager {

    public static final String AUTO = "自动";
    public final List<LiveVideo> videos = new ArrayList<>();
    /**
     * -1 means no speed has been measured yet; in that case "自动" plays the first stream.
     */
    public long currentSpeed = -1;

    /**
     * Gives the speed each known definition needs; x is compared with the current speed as a
     * minimum. Unknown names get null.
     */
    public static RangeL getRange(String definition) {
        if ("原画质".equals(definition)) {
            return new RangeL(2000);
        }
        if ("高清".equals(definition)) {
            return new RangeL(1000);
        }
        if ("标清".equals(definition)) {
            return new RangeL(0);
        }
        return null;
    }

    public void initUrl(String liveUrl) {
        videos.clear();
        if (TextUtils.isEmpty(liveUrl)) {
            return;
        }
        if (liveUrl.trim().startsWith("{")) {
            // A LinkedHashMap keeps the JSON key order, so the first key becomes the default
            // stream.
            Map<String, String> map = new Gson().fromJson(liveUrl, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
            for (Map.Entry<String, String> e : map.entrySet()) {
                videos.add(new LiveVideo(e.getKey(), e.getValue()));
            }
        } else {
            // A plain URL becomes the only stream, listed as 原画质.
            videos.add(new LiveVideo("原画质", liveUrl));
        }
    }

    public void addUrl(String url) {
        // Inserted at index 0, so it becomes the default returned by getDefaultPlayUrl.
        videos.add(0, new LiveVideo("原画质", url));
    }

    public void setCurrentSpeed(long kbps) {
        currentSpeed = kbps;
    }

    public String getPlayUrl(String definition) {
        if (AUTO.equals(definition)) {
            LiveVideo best = null;
            long bestX = -1;
            for (LiveVideo video : videos) {
                RangeL range = getRange(video.definition);
                // With no speed, the first stream in the list is returned at once.
                if (currentSpeed < 0) {
                    return video.url;
                }
                // A definition without a speed range fits any speed and ranks lowest.
                long x = range == null ? 0 : range.x;
                // The strict > means that among equal minimums the earlier stream wins; at speed
                // 1500 with 原画质, 高清 and 标清, 2000 fails, 1000 is picked and 0 does not beat it, so
                // 高清 plays.
                if (currentSpeed >= x && x > bestX) {
                    best = video;
                    bestX = x;
                }
            }
            // Falls back to the default stream when nothing qualifies, which gives "" if the list
            // is empty.
            return best != null ? best.url : getDefaultPlayUrl();
        }
        for (LiveVideo video : videos) {
            if (video.definition.equals(definition)) {
                return video.url;
            }
        }
        // An unknown definition gives "", not null.
        return "";
    }

    public String getDefaultPlayUrl() {
        return videos.isEmpty() ? "" : videos.get(0).url;
    }

    public String getDefinition(String url) {
        for (LiveVideo video : videos) {
            if (video.url.equals(url)) {
                return video.definition;
            }
        }
        return "";
    }

    public List<String> getDefinitionNameList() {
        List<String> names = new ArrayList<>();
        for (LiveVideo video : videos) {
            names.add(video.definition);
        }
        // "自动" is offered only when there are at least two streams to choose between.
        if (names.size() > 1) {
            names.add(AUTO);
        }
        return names;
    }
}
