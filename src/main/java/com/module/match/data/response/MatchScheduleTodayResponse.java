/*
 * Summarizes today's schedule as four status buckets, each holding a count, plus a list of match
 * ids and a data size; toString renders every field for logging.
 */
package com.module.match.data.response;

import java.util.ArrayList;

public class MatchScheduleTodayResponse {
    public MathScheduleTodayResponseItem going;// 已开始
    public MathScheduleTodayResponseItem upcoming;//即将开始
    public MathScheduleTodayResponseItem finished;//已结束
    public MathScheduleTodayResponseItem unknown;//状态不确定
    /**
     * Starts as an empty list rather than null, so ids can be added without creating the list
     * first.
     */
    public ArrayList<Integer> matchIds = new ArrayList<>();
    /**
     * Defaults to zero; nothing in this class keeps it in step with matchIds.
     */
    public int dataSize = 0;

    @Override
    public String toString() {
        return "MatchScheduleTodayResponse{" +
                "going=" + going +
                ", uncoming=" + upcoming +
                ", finished=" + finished +
                ", unknown=" + unknown +
                ", matchIds=" + matchIds +
                ", dataSize=" + dataSize +
                '}';
    }
}
