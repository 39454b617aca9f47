/*
 * Keeps the basketball and football tab lists in a process-wide singleton. Each list is loaded
 * lazily from SpUtil storage as JSON on first read and written back on every set. Getters and
 * setters share the cached fields, so once a list is loaded or set, later reads skip storage.
 */
package com.module.match.data.manager;

import android.text.TextUtils;

import com.core.lib.utils.JsonUtil;
import com.core.lib.utils.SpUtil;
import com.module.match.data.entity.MatchTabEntity;

import java.util.List;

public class MatchTabManager {
    public static volatile MatchTabManager instance = null;
    public List<MatchTabEntity> basketballTabs;
    public List<MatchTabEntity> footballTabs;

    /**
     * Double-checked locking on the class, with the volatile field making the fully built instance
     * visible to other threads.
     */
    public static MatchTabManager getInstance() {
        if (instance == null) {
            synchronized (MatchTabManager.class) {
                if (instance == null) {
                    instance = new MatchTabManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored, the stored string is empty, or parsing throws; a null
     * result is tried against storage again on the next call.
     */
    public List<MatchTabEntity> getBasketballTabs() {
        if (basketballTabs == null) {
            String setting = SpUtil.getString("basketballTabs");
            try {
                if (!TextUtils.isEmpty(setting)) {
                    basketballTabs = JsonUtil.parseList(setting, MatchTabEntity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return basketballTabs;
    }

    public List<MatchTabEntity> getFootballTabs() {
        if (footballTabs == null) {
            String setting = SpUtil.getString("footballTabs");
            try {
                if (!TextUtils.isEmpty(setting)) {
                    footballTabs = JsonUtil.parseList(setting, MatchTabEntity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return footballTabs;
    }

    /**
     * The cache is updated before persisting, so a failed toJson still leaves the new list visible
     * to getters for this process.
     */
    public void setBasketballTabs(List<MatchTabEntity> basketballTabs) {
        this.basketballTabs = basketballTabs;
        try {
            SpUtil.putString("basketballTabs", JsonUtil.toJson(basketballTabs));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFootballTabs(List<MatchTabEntity> footballTabs) {
        this.footballTabs = footballTabs;
        try {
            SpUtil.putString("footballTabs", JsonUtil.toJson(footballTabs));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
