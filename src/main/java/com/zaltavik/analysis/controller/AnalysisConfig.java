/*
 * Holds the controller's per-app settings and state: identifiers, privacy flag, refresh time,
 * network type, and the remote config map built from JSON.
 */
package com.zaltavik.analysis.controller;

import java.util.Map;

public class AnalysisConfig {
	public String appId;
	public String channel;	//渠道名称
	public long uploadTime;//上一次刷新时间
	public String customerId; //客户id
	public boolean disableAccessPrivacy; //true为禁用，false为开启
	public Map<String, String> extra;
	public String configVersion;
	public Map<String, Object> remoteConfig;//配置
	public String userId; 	//curr用户ID
	public int networkType;		//网络
}
