/*
 * Static bridge over ReportManager. Each of the four methods reads the context held by the
 * AnalysisController singleton at call time and passes it first, followed by its own arguments
 * unchanged, to the matching ReportManager method, so these calls rely on that context having been
 * set.
 */
package com.zaltavik.zflog;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.report.ReportManager;

import java.util.HashMap;

/**
 * Static entry points for the bridge layer. Each call forwards to ReportManager with the context
 * set at init.
 */
public class ZFLogReport {

    public static void logReport(String name, String event, String tag) {
        ReportManager.getInstance().logReport(AnalysisController.getInstance().getContext(), name, event, tag);
    }

    public static void logReportWithExtraMap(String name, String event, String tag, HashMap<String, String> extraMap) {
        ReportManager.getInstance().logReportWithMap(AnalysisController.getInstance().getContext(), name, event, tag, extraMap);
    }

    /**
     * The key/value pair goes to logReportWithTag, while logReport takes a name in that place.
     */
    public static void logReportWithServer(String key, String value, String event, String tag) {
        ReportManager.getInstance().logReportWithTag(AnalysisController.getInstance().getContext(), key, value, event, tag);
    }

    /**
     * The variant with both server pair and extra map goes to logReportWithExtras, not
     * logReportWithMap.
     */
    public static void logReportWithServerAndExtraMap(String key, String value, String event, String tag, HashMap<String, String> extraMap) {
        ReportManager.getInstance().logReportWithExtras(AnalysisController.getInstance().getContext(), key, value, event, tag, extraMap);
    }
}
