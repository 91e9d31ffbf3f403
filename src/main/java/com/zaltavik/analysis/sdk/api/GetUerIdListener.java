package com.zaltavik.analysis.sdk.api;

/**
 * Told the user id once the server has given one.
 */
public interface GetUerIdListener {
    /**
     * Called with the server's id; this interface has no failure callback.
     */
    void onSuccess(String userId);
}
