// Stand-in for the TYDomain SDK's PingResultBean: the outcome of a domain ping.
package com.bfw.tydomain.provider.bean;

public class PingResultBean {
    private final boolean success;
    private final boolean available;
    private final String domain;

    public PingResultBean(boolean success, boolean available, String domain) {
        this.success = success;
        this.available = available;
        this.domain = domain;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getDomain() {
        return domain;
    }
}
