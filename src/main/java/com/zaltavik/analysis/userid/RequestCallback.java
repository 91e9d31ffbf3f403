/*
 * Receives a task's outcome: a response body or a failure, with its HTTP status.
 */
package com.zaltavik.analysis.userid;

public interface RequestCallback {

    void onResponse(String response, int statusCode);

    void onFailure(String response, int statusCode);
}
