/*
 * Sends one report string to the secondary server URL as a gzip-compressed POST and tells the
 * caller whether the server accepted it. sendReport first checks the app id, then takes query
 * parameters from buildParams and URL-encodes them onto the URL. It then writes the gzipped UTF-8
 * body and reads the reply. Success needs both HTTP 200 and a JSON reply whose "content" field is
 * "ok"; any other status, an empty body or any exception gives false. buildParams gathers app,
 * device, user and SDK values from AnalysisController, DeviceInfoUtils and PrefsStore, and
 * putIfNotEmpty leaves out the ones that are absent.
 */
package com.zaltavik.analysis.report;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class ReportSender {
	
	private static final boolean DEBUG = false;
	
	private static List<String> pendingReports;
	private static List<String> sentReports;
	
	/**
	 * Puts the entry into the map when the map exists, the key is not empty
	 * and the value is not null.
	 * 
	 * @param parameters
	 *            The map of parameters to add key and value to.
	 * @param key
	 *            The key for the new parameter.
	 * @param value
	 *            The value for the new parameter.
	 */
	private static void putIfNotEmpty(final Map<String, String> parameters, final String key, final String value) {
		// The null check matters because buildParams passes a ConcurrentHashMap, which rejects
		// null values. An empty-string value still passes and is sent.
		if (parameters == null || TextUtils.isEmpty(key) || value == null) {
			return;
		}

		parameters.put(key, value);
	}
	
	public static boolean sendReport(String report) {
		boolean success = false;
		String id = AnalysisController.getInstance().getConfig().appId;
		
		// Without an app id nothing is sent and false is returned.
		if (TextUtils.isEmpty(id)) {
			// 应用标识异常
			return success;
		}
		String reportURL = ServerUrls.getSecondaryUrl();

		// generate URL parameters
		final Map<String, String> parameters = buildParams();
		if (parameters != null) {
			final StringBuilder params = new StringBuilder();
			final Set<String> parameterKeys = parameters.keySet();
			// Key order comes from the map and is not fixed. Each pair is URL-encoded and joined
			// by '&', so keys a and b with values 1 and "x y" give "a=1&b=x+y".
			for (String parameterKey : parameterKeys) {
				final String parameterValue = parameters.get(parameterKey);
				if (params.length() > 0) {
					params.append('&');
				}

				try {
					params.append(URLEncoder.encode(parameterKey, "UTF-8")).append('=').append(URLEncoder.encode(parameterValue == null ? "" : parameterValue, "UTF-8"));
				} catch (UnsupportedEncodingException ignored) {

				}
			}

			// When the URL already has a '?', the parameters are appended with '&'; otherwise a
			// query is started with '?'.
			if (reportURL.contains("?")) {
				reportURL += "&" + params.toString();
			} else {
				reportURL += "?" + params.toString();
			}
		}
		
		URL url = null;
		try {
			url = new URL(reportURL);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		if (url == null) {
			// 访问地址异常
			return success;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) url.openConnection();
			// 连接超时时间
			connection.setConnectTimeout(25 * 1000);
			// 数据读取超时时间
			connection.setReadTimeout(12 * 1000);
			connection.setUseCaches(false);
			// 连接方式
			connection.setRequestMethod("POST");
			
			// Redirects are not followed, so a 3xx response fails the 200 check and the report
			// counts as not sent.
			connection.setInstanceFollowRedirects(false);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-type", "text/plain;application/json;charset=UTF-8");
			connection.setRequestProperty("Accept", "*/*");

			// gzip
			connection.setRequestProperty("Content-Encoding", "gzip");
			// add userAgent
			Context context = AnalysisController.getInstance().getContext();
			if(context != null) {
				connection.setRequestProperty("User-Agent", DeviceInfoUtils.getUserAgent(context));
			}
			
			OutputStream output = new GZIPOutputStream(connection.getOutputStream());

			final byte[] bytes = report.getBytes("UTF-8");

			output.write(bytes);
			// Closing the stream writes the gzip trailer and ends the request body before
			// getResponseCode reads the reply. The Content-Encoding header and the gzip flag
			// parameter describe this compressed body.
			output.close();

			final int responseCode = connection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				
				InputStream inputStream = null;
				ByteArrayOutputStream os = null;
				String body = null;
				try {
					inputStream = connection.getInputStream();
					os = new ByteArrayOutputStream();
					final byte[] buffer = new byte[1024];
					int count;
					while ((count = inputStream.read(buffer)) != -1) {
						os.write(buffer, 0, count);
					}
					// The reply bytes are decoded with the platform default charset.
					body = os.toString();

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (inputStream != null)
						inputStream.close();
					if (os != null)
						os.close();
				}
				
				//参数解析
				JSONObject jsonObject = null;
				String return_code = "-1";
				if(!TextUtils.isEmpty(body)) {
					jsonObject = new JSONObject(body);
					// getString throws when "content" is absent, and JSONObject throws when the
					// body is not a JSON object. In both cases the outer catch leaves success
					// false.
					return_code =  jsonObject.getString("content");
					if("ok".equals(return_code)) {
						success = true;
					}
				}
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				connection.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return success;
	}
	
	private static Map buildParams() {
		String appId = AnalysisController.getInstance().getConfig().appId;
		// The APP_KEY parameter carries the same appId value as APP_ID.
		String appKey = AnalysisController.getInstance().getConfig().appId;
		int appType = ALYSDKConstant.VALUE_ONE;
		String version = ALYSDKConstant.SDK_VERSION_NAME;
		Context context = AnalysisController.getInstance().getContext();
		final Map<String, String> parameters = new ConcurrentHashMap<String, String>();

		putIfNotEmpty(parameters, StringTable.APP_ID, appId);
		
		//渠道号
		String channel = DeviceInfoUtils.getChannel(context);
		// Channel, open id and user id may be missing, and putIfNotEmpty leaves out any of them
		// that are null.
		putIfNotEmpty(parameters, StringTable.CHANNEL, channel);
		
		String openid = DeviceInfoUtils.getOpenId();
		putIfNotEmpty(parameters, StringTable.OPEN_ID, openid);
		
		
		//用户ID
		String userid = PrefsStore.getString(StringTable.KEY_USER_ID);
		putIfNotEmpty(parameters, StringTable.USER_ID, userid);
				
		
		// 应用标识
		putIfNotEmpty(parameters, StringTable.APP_KEY, appKey);

		//应用类型
		putIfNotEmpty(parameters, StringTable.APP_TYPE, String.valueOf(appType));
		//SDK版本
		putIfNotEmpty(parameters, StringTable.SDK_VERSION, version);
		//协议版本
		putIfNotEmpty(parameters, StringTable.PROTOCOL_VERSION, String.valueOf(3206));
		//网络类型
		putIfNotEmpty(parameters, StringTable.NETWORK_TYPE, String.valueOf(DeviceInfoUtils.getNetworkType(AnalysisController.getInstance().getContext())));
		//gzip标志
		putIfNotEmpty(parameters, StringTable.GZIP_FLAG, String.valueOf(1));
		return parameters;
	}
	
	public static List<String> getPendingReports() {
		return pendingReports;
	}
	
	public static List<String> getSentReports() {
		return sentReports;
	}
}
