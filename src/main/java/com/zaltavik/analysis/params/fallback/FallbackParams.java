/*
 * Supplies a small fixed parameter set for a GET request to the base server URL, with the user
 * agent sent as an extra header. The request is retried while the retry count is below 3 and the
 * controller is enabled. getParams builds the map once from the app config and the SDK version
 * code, then returns the same map on every later call.
 */
package com.zaltavik.analysis.params.fallback;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.report.ServerUrls;
import com.zaltavik.analysis.userid.HttpGetTask;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.DeviceInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class FallbackParams extends HttpGetTask {
    private Map<String, String> cachedParams;

    @Override
    public String getExtraHeader() {
        return DeviceInfoUtils.getUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public boolean shouldRetry() {
        return getRetryCount() < 3 && AnalysisController.getInstance().isEnabled();
    }

    @Override
    public String getUrl() {
        return ServerUrls.getBaseUrl();
    }

    @Override
    public Map getParams() {
        if (cachedParams == null) {
            // The map is assigned before it is filled, so if an exception interrupts filling, the
            // partial map is cached and returned on every later call.
            cachedParams = new HashMap<String, String>();
            try {
                String appId = AnalysisController.getInstance().getConfig().appId;
                putParam(cachedParams, StringTable.APP_ID, appId);

                String channelId = AnalysisController.getInstance().getConfig().channel;
                // A null channel becomes the text "null" through String.valueOf.
                putParam(cachedParams, StringTable.CHANNEL_ID, String.valueOf(channelId));

                putParam(cachedParams, StringTable.SDK_VERSION, String.valueOf(ALYSDKConstant.SDK_VERSION_CODE));

                String appSecret = AnalysisController.getInstance().getConfig().channel;
                putParam(cachedParams, StringTable.APP_SECRET, appSecret);
            } catch (Throwable e) { }
        }
        return cachedParams;
    }

    @Override
    public boolean allowNullParams() {
        return false;
    }
}
