/*
 * Shared numeric limits; the session timeout works out to 30 × 60 × 1000 = 1,800,000 ms, and the
 * report interval to 10,000 ms.
 */
package com.zaltavik.analysis.tracking.controller;

public class LimitConstants {
    public static final int MAX_EVENT_COUNT = 64;
    public static final int MAX_RETRY_COUNT = 5;
    public static final int MAX_PENDING_AGE_SECONDS = 120;

    /**
     * Session timeout duration in milliseconds
     */
    public static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    public static final long REPORT_INTERVAL_MS = 10 * 1000L;
}
