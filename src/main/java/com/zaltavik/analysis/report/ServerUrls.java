/*
 * Returns server endpoints from StringTable. The report and secondary URLs switch to their debug
 * variants when ALYSDKConstant.IS_DEBUG is set, while the base URL has a single value.
 */
package com.zaltavik.analysis.report;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;

public class ServerUrls {
	//环境封装
	public static String getBaseUrl() {
		return StringTable.BASE_URL;
	}
	
	public static String getReportUrl() {
		return ALYSDKConstant.IS_DEBUG ? StringTable.REPORT_URL_DEBUG : StringTable.REPORT_URL;
	}
	
	public static String getSecondaryUrl() {
		return ALYSDKConstant.IS_DEBUG ? StringTable.SECONDARY_URL_DEBUG : StringTable.SECONDARY_URL;
	}
}
