package com.dravitro.modulemine.entity;

public class TaskIntegralEvent {

    /**
     * The event keeps no state, so receivers can react only to its type.
     */
    public TaskIntegralEvent(String show) {
    }
}
