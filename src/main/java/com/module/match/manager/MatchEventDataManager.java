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

    /* key: match id */
    public ConcurrentHashMap<Integer, MatchEventBean> eventBeans = new ConcurrentHashMap<>();

    public MatchEventBean getEventBean(int eventId) {
        return eventBeans.get(eventId);
    }

    /**
     * 赋值
     */
    public void putEventBean(MatchEventBean eventBean) {
        if (eventBean == null) return;
        // Keyed by the bean's match id, as the rows look it up; a later bean for the same match
        // replaces the earlier one.
        eventBeans.put(eventBean.matchId, eventBean);
    }
}
