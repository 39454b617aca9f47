/*
 * Holds a lazily created singleton, built with double-checked locking on a volatile instance; its
 * public currentTab starts at 1 and any caller may change it.
 */
package com.module.match.manager;

public class MatchHomeDataManager {

    public volatile static MatchHomeDataManager instance;

    public int currentTab = 1;

    private MatchHomeDataManager(){

    }

    public static MatchHomeDataManager getInstance() {
        if(instance == null) {
            synchronized (MatchHomeDataManager.class) {
                if(instance == null) {
                    instance = new MatchHomeDataManager();
                }
            };
        }
        return instance;
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
