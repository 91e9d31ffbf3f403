package com.calsario.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.network.NetworkChangeListener;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.referrer.ReferrerTask;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.userid.RequestCallback;
import com.zaltavik.analysis.utils.Logger;
import com.zaltavik.analysis.utils.preferences.PrefsStore;
import com.zaltavik.sdk.ALYAnalysis;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;

import org.json.JSONObject;

public class StatsManager {

	private static boolean promotion = false;
	private static String mediaSource;
	private static String campaign;
	private static ReferrerTask referrerTask;
	private static String installSource;
	
	/**
	 * Restarts the referrer task when connectivity returns, but only if a task exists, is idle and
	 * an API key is configured.
	 */
	private static NetworkChangeListener networkListener = new NetworkChangeListener() {
		@Override
		public void onNetworkChanged(boolean connectedOrConnecting, boolean isWifi) {
			if (connectedOrConnecting && referrerTask != null && !referrerTask.isRunning()) {
				String apiKey = AnalysisController.getInstance().getConfig().appId;
				if (!TextUtils.isEmpty(apiKey)) {
					if (ALYSDKConstant.sDebugLog) {
						Logger.debug("===> Reffer GetterTask will restart after network ok.");
					}
					referrerTask.start();
				}
			}
		}
	};

	/**
	 * Reads the whole stream as UTF-8 and turns CRLF line ends into LF. It always closes the
	 * stream and returns null if reading fails.
	 */
	private static String readStream(InputStream is) {
        ByteArrayOutputStream out = null;
        String result = null;
        try {

            out = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                out.write(i);
                i = is.read();
            }
            result = new String(out.toByteArray(), "UTF-8");
            //如果是在windows操作系统下写的配置文件，去除\r
            result = result.replaceAll("\\r\\n", "\n");
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
	
	
	/**
	 * 读取配置文件
	 * @param cfgFile assets 相对路径"path1/path2/file.cfg"，或者以"/"、"\"或外部存储目录开头的文件路径
	 * @param resources Resources
	 * @return 配置文件原始字符串，文件不存在时为 null
	 */
	private static String loadConfigFile(String cfgFile, Resources resources){

		try {

			// Paths starting with a slash, a backslash or the external storage directory are read
			// from the file system. Anything else is an asset path.
			if (cfgFile.startsWith("/") || cfgFile.startsWith("\\") || cfgFile.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
				FileInputStream in = new FileInputStream(new File(cfgFile));
				return readStream(in);
			} else {
				AssetManager assetManager = resources.getAssets();
				InputStream in = assetManager.open(cfgFile);
				return readStream(in);
			}
		} catch (Exception ex) {
			// Any failure, a missing file or an I/O error alike, yields null.
			Log.i("===>", "Configuration file does not exist.");
		}
		return null;
	}

	/**
	 * Re-reads the stored flag on each call. Only the exact value "1" means promotion; a missing
	 * or empty value gives false.
	 */
	public static boolean isApkPromotion() {
		String val = PrefsStore.getString(StringTable.PROMOTION_KEY);
		
		if (val != null && !val.isEmpty()) {
			promotion = val.equals("1");
		} else {
			promotion = false;
		}

		return promotion;
	}

	private static void setMediaSource(String source) {
		mediaSource = source;
		PrefsStore.saveString(StringTable.MEDIA_SOURCE_KEY, source);	
	}

	private static void setCampaign(String campaign) {
		StatsManager.campaign = campaign;
		PrefsStore.saveString(StringTable.CAMPAIGN_KEY, campaign);
	}

	static boolean isMediaSourceNotSet(String mediaSource) {
		// Throws NullPointerException for null. Both the plain and the URL-encoded "(not set)"
		// count as unset.
		return mediaSource.equals(StringTable.MEDIA_SOURCE_UNSET) || mediaSource.equals("(not set)") || mediaSource.equals("(not+set)");
	}

	static boolean isCampaignNotSet(String campaign) {
		return campaign.equals(StringTable.CAMPAIGN_UNSET) || campaign.equals("(not set)") || campaign.equals("(not+set)");
	}
	
	/**
	 * Does nothing once "1" is stored as the sent flag, when no API key is configured, or while a
	 * task is already running.
	 */
	public static void sendInstall() {
		String val = PrefsStore.getString(StringTable.INSTALL_SENT_KEY);
		boolean isSend = false;
		if (val != null && val.equals("1")) {
			isSend = true;
		}

		if (ALYSDKConstant.sDebugLog) {
			Logger.debug("====> will sendInstall,isSend: " + isSend);
		}

		if (!isSend) {
			String apiKey = AnalysisController.getInstance().getConfig().appId;
			if (!TextUtils.isEmpty(apiKey)) {
				if (referrerTask == null || !referrerTask.isRunning()) {
					if (referrerTask == null) {
						// Creation happens under the class lock so that concurrent callers share
						// one task.
						synchronized (StatsManager.class) {
							if (referrerTask == null) {
								referrerTask = new ReferrerTask(AnalysisController.getInstance().getContext());
							}
						}
					}
					// Each call replaces the callback on the shared task.
					referrerTask.setCallback(new RequestCallback() {
						
						@Override
						public void onResponse(String entity, int code) {
							try {
								if (ALYSDKConstant.sDebugLog) {
									Logger.debug("===> Reffer GetterTask result: " + entity);
								}
								synchronized (StatsManager.class) {
									// Cleared on any response, so a later sendInstall builds a new
									// task and networkListener no longer restarts this one.
									referrerTask = null;
								}
								// Only a 200 response marks the install as sent, resets both
								// counters and stops listening for network changes.
								if (code == HttpURLConnection.HTTP_OK) {
									PrefsStore.saveString(StringTable.INSTALL_ATTEMPTS_KEY, "0");
									PrefsStore.saveString(StringTable.INSTALL_FAILURES_KEY, "0");
									PrefsStore.saveString(StringTable.INSTALL_SENT_KEY, "1");
									
									NetworkMonitor.getInstance().removeListener(networkListener);
								}
							} catch (Throwable e) {
								e.printStackTrace();
							}
						}

						// A failure keeps the task, so networkListener can restart it once the
						// network returns.
						@Override
						public void onFailure(String error, int code) {
							
						}
					});
					
					// Without network, the task is started only later, by networkListener.
					if (AnalysisController.getInstance().isEnabled()) {
						referrerTask.start();						
					}
					NetworkMonitor.getInstance().addListener(networkListener);
				}
			}
		}
	}

	public static void readConfig() {
		// application hasn't initailled.
		if (AnalysisController.getInstance().getContext() == null) {
			return;
		}
		
		String val = PrefsStore.getString(StringTable.INSTALL_SENT_KEY);
		
		boolean isSend = false;
		if (val != null && val.equals("1")) {
			isSend = true;
		}
		
		// The config is not read once the install has been sent.
		if (isSend) {
			return;
		}
		
		String config = loadConfigFile(StringTable.CONFIG_FILE, AnalysisController.getInstance().getContext().getResources());
		if (!TextUtils.isEmpty(config)) {
			try {
				JSONObject json = new JSONObject(config);
				String analysisInfo = json.optString(StringTable.ANALYSIS_INFO);
				if (!TextUtils.isEmpty(analysisInfo)) {
					json = new JSONObject(analysisInfo);
					// optBoolean gives false for an absent field, so a config without it turns
					// promotion off.
					setPromotion(json.optBoolean(StringTable.PROMOTION_FIELD));
					String mediaSource = json.optString(StringTable.MEDIA_SOURCE_FIELD);
					// Empty values keep the previously stored source and campaign.
					if (!TextUtils.isEmpty(mediaSource)) {
						setMediaSource(mediaSource);
					}
					String campaign = json.optString(StringTable.CAMPAIGN_FIELD);
					if (!TextUtils.isEmpty(campaign)) {
						setCampaign(campaign);
					}
				}
			} catch (Exception e) {
				// Malformed JSON is only logged; values saved before the error stay saved.
				e.printStackTrace();
			}
		}
	}

	public static String getInstallSource() {
		// An empty cached value is read again from preferences on each call.
		if (!TextUtils.isEmpty(installSource)) {
			return installSource;
		}
		installSource = PrefsStore.getString(StringTable.INSTALL_SOURCE_KEY);
		return installSource;
	}

	private static String getDecodedReferrer() {
		// Falls back to "unknow" when no referrer is stored or decoding fails.
		String decodedReferrer = "unknow";
		try {
			String referrer = PrefsStore.getString(StringTable.REFERRER_KEY);
			if (!TextUtils.isEmpty(referrer)) {
				decodedReferrer = URLDecoder.decode(referrer);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return decodedReferrer;
	}

	public static String getMediaSource() {
		if (!TextUtils.isEmpty(mediaSource)) {
			return mediaSource;
		}
		
		mediaSource = PrefsStore.getString(StringTable.MEDIA_SOURCE_KEY);
		return mediaSource;
	}

	public static String getCampaign() {
		if (!TextUtils.isEmpty(campaign)) {
			return campaign;
		}

		campaign = PrefsStore.getString(StringTable.CAMPAIGN_KEY);
		return campaign;
	}

	/**
	 * 读取保存的整数标识
	 * @param context Context（未使用）
	 * @return 保存的整数标识
	 */
	public static int getStoredInt(Context context){
		return PrefsStore.getInt(StringTable.STORED_INT_KEY);
	}

	/**
	 * The old flag must be read before it is saved below. Switching promotion off logs the change,
	 * and switching it on starts sendInstall.
	 */
	private static void setPromotion(boolean promotion) {
		//如果以前是, 现在不是,记录一下变化流向
		if (isApkPromotion() && !promotion) {
			String decodedReferrer = getDecodedReferrer();
			// For a decoded referrer "a,b,c" the log value is the media source plus "_b". With
			// fewer than two parts the suffix is empty.
			String[] split = decodedReferrer.split(",");

			String secondPart = "";
			if (split.length >= 2) {
				secondPart = split[1];
			}
			ALYAnalysis.log("D1",  getMediaSource() + "_" + secondPart);
		}
		
		StatsManager.promotion = promotion;
		PrefsStore.saveString(StringTable.PROMOTION_KEY, promotion ? "1" : "0");
		if (StatsManager.promotion) {
			sendInstall();
		}
	}

	public static void setStoredInt(int value){
		PrefsStore.putInt(StringTable.STORED_INT_KEY, value);
	}

}
