package com.module.match.manager;

import com.module.match.data.entity.MatchEventBean;

import java.util.concurrent.ConcurrentHashMap;

public class MatchEventDataManager {

    /**
     * Created lazily with double-checked locking; volatile lets threads that skip the lock see a
     * fully constructed instance.
     */
    public volatile static MatchEventDataManager instance;

    private MatchEventDataManager(){

    }

    public static MatchEventDataManager getInstance() {
        if(instance == null) {
            synchronized (MatchEventDataManager.class) {
                if(instance == null) {
                    instance = new MatchEventDataManager();
                }
            };
        }
        return instance;
    }

    /* key: event id */
    public ConcurrentHashMap<Integer, MatchEventBean> eventBeans = new ConcurrentHashMap<>();

    public MatchEventBean getEventBean(int eventId) {
        return eventBeans.get(eventId);
    }

    /**
     * 赋值
     */
    public void putEventBean(MatchEventBean eventBean) {
        if (eventBean == null) return;
        // Keyed by the bean's id; a later bean with the same id replaces the earlier one.
        eventBeans.put(eventBean.id, eventBean);
    }
}
