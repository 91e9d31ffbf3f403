/*
 * Receives a session's results, tagged by an order listener, and reports its enabled and ready
 * state.
 */
package com.zaltavik.analysis.session;

import com.zaltavik.analysis.limits.dborder.DbOrderListener;

public interface SessionListener {
    void onResult(DbOrderListener tag, Object data);
    boolean isEnabled();
    boolean isReady();
}
