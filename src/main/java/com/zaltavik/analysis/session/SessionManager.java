/*
 * Session lifecycle: add listeners, start, and retry whatever is pending.
 */
package com.zaltavik.analysis.session;

public interface SessionManager {
    void addListener(SessionListener l);
    void start();
    void retryPending();
}
