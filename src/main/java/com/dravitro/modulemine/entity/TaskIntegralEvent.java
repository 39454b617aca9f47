package com.dravitro.modulemine.entity;

public class TaskIntegralEvent {

    /**
     * The main screen's tab to show (a NavigationUtils.MainTab name).
     */
    public String show;

    public TaskIntegralEvent(String show) {
        this.show = show;
    }
}
