package com.core.lib.common.data.entity;

/**
 * The answer to a vote, read by hand from {code, msg, data}.
 */
public class VoteResult {

    private int code;
    private String msg;
    private Vote data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Vote data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Vote getData() {
        return data;
    }
}
