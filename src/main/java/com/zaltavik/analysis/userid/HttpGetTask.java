/*
 * Runs one HTTP request on a shared cached thread pool and hands the result to a RequestCallback.
 * Subclasses supply the URL, params, retry decision and an optional extra header. start() sets the
 * running flag and submits a RequestRunnable, which builds a query string for GET or a form body
 * for POST, sends it and reads the body only on HTTP 200. It then calls onResponse, restarts
 * itself through start(), or calls onFailure. Some early exits end the request with no callback at
 * all.
 */
package com.zaltavik.analysis.userid;

import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class HttpGetTask {

    /**
     * Set by start() and cleared by markStopped() on every exit of the runnable; while true,
     * further start() calls are ignored.
     */
    private boolean running = false;
    /**
     * Incremented before each retry and never reset in this class.
     */
    private int retryCount = 0;
    private RequestCallback callback;
    /**
     * Shared by all instances; created lazily in start().
     */
    private static ExecutorService executor = null;

    public boolean isRunning() {
        return running;
    }

    /**
     * When false, a null map from getParams(), or one that threw, ends the request without any
     * callback.
     */
    public abstract boolean allowNullParams();

    public abstract String getUrl();

    /**
     * Keys and values are cast to String when encoded; null values are sent as empty strings.
     */
    public abstract Map getParams();

    /**
     * Asked only when no usable body came back; true restarts the whole request at once.
     */
    public abstract boolean shouldRetry();

    /**
     * Sent under StringTable.EXTRA_HEADER only when non-empty.
     */
    public abstract String getExtraHeader();


    // Appends the URL-encoded params to baseUrl as a query string
    private String buildUrl(Map params, String baseUrl) {
        if (params == null) {
            return baseUrl;
        }
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Object key : params.keySet()) {
                // A null value is sent as "key=" rather than dropped.
                String value = (String) params.get(key);
                if (sb.length() > 0) {
                    sb.append('&');
                }
                if (value == null)
                    value = "";
                try {
                    sb.append(URLEncoder.encode((String) key, "UTF-8"));
                    sb.append('=').append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
            // An empty base returns the bare pairs, which is how the POST body is built. For
            // example, {a:"1", b:null} gives "a=1&b=".
            if (baseUrl.isEmpty()) {
                return sb.toString();
            }
            if (baseUrl.contains("?")) {
                return baseUrl + "&" + sb.toString();
            } else {
                return baseUrl + "?" + sb.toString();
            }
        }
        return baseUrl;
    }


    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    private void markStopped() {
        running = false;
    }

    /**
     * Skips a null map, an empty key or a null value, so such entries never reach the request.
     */
    public void putParam(Map<String, String> map, String key, String value) {
        if (map == null) return;
        if (TextUtils.isEmpty(key)) return;
        if (value == null) return;
        map.put(key, value);
    }

    /**
     * Runs on a pool thread, so every callback is invoked on that thread, not the caller's.
     */
    private class RequestRunnable implements Runnable {
        public void run() {
            String url = null;
            Map map = null;

            url = getUrl();
            // The only early exit that reports: it calls onFailure with code -400.
            if (TextUtils.isEmpty(url)) {
                markStopped();
                if (callback != null) {
                    callback.onFailure("url is null",-400);
                }
                return;
            }

            try {
                map = getParams();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

            if (map == null && !allowNullParams()) {
                markStopped();
                if (ALYSDKConstant.sDebugLog) {
                    Logger.log("GetterTask fail: map is null");
                }
                return;
            }


            // GET carries params in the query; POST keeps the URL unchanged and writes them as the
            // body later.
            if (!isPost())
                url = buildUrl(map, url);
            if (ALYSDKConstant.sDebugLog)
                Logger.log("GetterTask urlStr: " + url);

            URL urlObject = null;

            try {
                urlObject = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // A malformed URL ends the request with no callback.
            if (urlObject == null) {
                markStopped();
                if (ALYSDKConstant.sDebugLog) {
                    Logger.log("GetterTask fail: url is null");
                }
                return;
            }

            HttpURLConnection connection = null;
            InputStream respIs = null;
            ByteArrayOutputStream ops = null;
            // These defaults survive if the connection fails before a response arrives: an empty
            // body and code 0 lead to the retry or failure branch.
            String resultContent = "";
            int responseCode = 0;

            try {
                connection = (HttpURLConnection) urlObject.openConnection();
                // Connect timeout is 25 s and read timeout is 15 s.
                connection.setConnectTimeout(25000);
                connection.setReadTimeout(15000);
                connection.setUseCaches(false);

                connection.setRequestMethod(isPost() ? "POST" : "GET");
                // Redirects are not followed, so a 3xx code falls through with an empty body.
                connection.setInstanceFollowRedirects(false);
                if (isPost()) {
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestProperty(StringTable.HEADER_BY_METHOD, StringTable.HEADER_VALUE_POST);
                } else {
                    //GET
                    connection.setDoOutput(false);
                    connection.setRequestProperty(StringTable.HEADER_BY_METHOD, StringTable.HEADER_VALUE_GET);
                }
                connection.setRequestProperty(StringTable.DEFAULT_HEADER, StringTable.DEFAULT_HEADER_VALUE);
                connection.setRequestProperty(StringTable.SECONDARY_DEFAULT_HEADER,
                        StringTable.SECONDARY_DEFAULT_HEADER_VALUE);
                //extra header
                String extraHeader = getExtraHeader();
                if (ALYSDKConstant.sDebugLog) {
                    Logger.log(StringTable.EXTRA_HEADER + ": " + extraHeader);
                }
                if (!TextUtils.isEmpty(extraHeader)) {
                    connection.setRequestProperty(StringTable.EXTRA_HEADER, extraHeader);
                }

                if (isPost()) {
                    OutputStream postStream = connection.getOutputStream();
                    // The body uses the same encoded pairs as a GET query, without the leading
                    // "?".
                    postStream.write(buildUrl(map, "").getBytes("UTF-8"));
                    postStream.close();
                }

                responseCode = connection.getResponseCode();
                if (ALYSDKConstant.sDebugLog) {
                    Logger.log("GetterTask http code: " + responseCode);
                }

                //success
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // Only a 200 body is read; any other code leaves resultContent empty.
                    respIs = connection.getInputStream();
                    ops = new ByteArrayOutputStream();

                    byte[] buffer = new byte[4096];
                    int count = 0;

                    while ((count = respIs.read(buffer)) != -1) {
                        ops.write(buffer, 0, count);
                    }

                    // Decoded with the platform default charset.
                    resultContent = ops.toString();

                    //close stream
                    respIs.close();
                    ops.close();
                }
            } catch (Exception e) {
                // Any I/O failure is logged and then handled like an empty response.
                Logger.log("GetterTask exception: " + e);
                e.printStackTrace();
            } finally {
                try {
                    if (connection != null)
                        connection.disconnect();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }


            // The callback runs before the flag is cleared, so a start() made from inside
            // onResponse is ignored.
            if (!TextUtils.isEmpty(resultContent)) {
                if (callback != null) {
                    callback.onResponse(resultContent, responseCode);
                }
                markStopped();
            } else if (responseCode == HttpURLConnection.HTTP_OK && allowEmptyBodySuccess()) {
                if (callback != null)
                    callback.onResponse(resultContent, responseCode);
                markStopped();
            } else {
                //retry
                if (shouldRetry()) {
                    // The flag is cleared before start() so its running guard passes. The retry is
                    // submitted with no delay, and any limit must come from shouldRetry().
                    incrementRetry();
                    markStopped();
                    start();
                } else {
                    markStopped();
                    if (callback != null) {
                        // Reports an empty message with the last code, which is 0 when no response
                        // was received.
                        callback.onFailure("", responseCode);
                    }
                }
            }
        }
    }

    public boolean allowEmptyBodySuccess() {
        return false;
    }

    public boolean isPost() {
        return false;
    }

    public boolean shouldEncrypt() {
        return false;
    }

    /**
     * Clears the flag only; a request already on the pool still runs and calls back.
     */
    public void release() {
        markStopped();
    }


    public void start() {
        if (isRunning()) {
            return;
        }

        running = true;

        // Double-checked creation, so concurrent first calls build only one pool.
        if (executor == null) {
            synchronized (HttpGetTask.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }

        executor.execute(new RequestRunnable());
        if (ALYSDKConstant.sDebugLog)
            Logger.log("startRequest...");
    }


    public void incrementRetry() {
        retryCount++;
    }


    public int getRetryCount() {
        return retryCount;
    }

}
