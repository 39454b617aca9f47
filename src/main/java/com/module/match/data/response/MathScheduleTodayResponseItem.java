/*
 * Holds one count for a status bucket of today's schedule summary.
 */
package com.module.match.data.response;

public class MathScheduleTodayResponseItem {
    public int count;

    @Override
    public String toString() {
        return "MathScheduleTodayResponseItem{" +
                "count=" + count +
                '}';
    }
}
