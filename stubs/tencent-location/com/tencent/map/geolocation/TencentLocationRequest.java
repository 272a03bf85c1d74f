package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's TencentLocationRequest (outside code that no registry
 * serves): how often fixes are wanted and how much they carry (position only, or with the
 * address too).
 */
public final class TencentLocationRequest {
    /** Fixes carry the position only. */
    public static final int REQUEST_LEVEL_GEO = 0;
    /** Fixes carry the position and the address. */
    public static final int REQUEST_LEVEL_NAME = 1;

    private long interval = 10000L;
    private int requestLevel = REQUEST_LEVEL_GEO;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }
}
