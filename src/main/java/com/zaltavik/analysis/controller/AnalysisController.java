/*
 * Collects analytics events in a lazily created singleton and passes them to a database queue once
 * setup has run. initialize opens the database, marks the controller initialized and posts
 * startInit to a private handler thread. startInit restores ids, the privacy flag, the refresh
 * time and the file-cached remote config, starts the session manager and user id reporter, then
 * replays events buffered before initialization. Events enter through enqueueRecord and become DB
 * orders, and database callbacks return through onResult and onDataReady. applyConfigJson fills
 * the remoteConfig map that isKeyEnabled reads to decide which event keys are allowed.
 */
package com.zaltavik.analysis.controller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.event.EventRecord;
import com.zaltavik.analysis.event.EventUtils;
import com.zaltavik.analysis.event.store.EventDbSender;
import com.zaltavik.analysis.limits.dborder.DbOrder;
import com.zaltavik.analysis.limits.dborder.DbOrderListener;
import com.zaltavik.analysis.limits.dborder.DbOrderType;
import com.zaltavik.analysis.limits.dborder.DbOrders;
import com.zaltavik.analysis.limits.storage.Callback;
import com.zaltavik.analysis.database.DbService;
import com.zaltavik.analysis.database.DbServiceImpl;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.InitListener;
import com.zaltavik.analysis.sdk.api.SdkApi;
import com.zaltavik.analysis.session.SessionListener;
import com.zaltavik.analysis.session.SessionManager;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.tracking.controller.TrackerHolder;
import com.zaltavik.analysis.userid.UserIdReporter;
import com.zaltavik.analysis.utils.ALYSDCardUtil;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.Logger;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据收集控制器，单例模式。
 */
public class AnalysisController implements Callback, SessionListener {

	/**
	 * Once the buffer holds more than this many events, enqueueRecord drops its oldest entries
	 * before adding another.
	 */
	private static final int MAX_PENDING_SIZE = 512; //延迟存储事件最大值

	// 当前配置和状态
	private AnalysisConfig config = new AnalysisConfig();
	/**
	 * Created lazily by registGetUserIdListener and guarded by its own monitor, so
	 * notifyUserIdListeners can snapshot it while other threads register or unregister.
	 */
	private List<GetUerIdListener> userIdListeners; //监听器
	/**
	 * Volatile so the double-checked creation in getInstance publishes a fully built instance.
	 */
	private static volatile AnalysisController instance;
	private Context mContext;
	/**
	 * Runs startInit and the delayed promotion callback on the "analysis_controller" thread
	 * created in initContext.
	 */
	private Handler mHandler;
	private DbService dbService = new DbServiceImpl();
	/**
	 * Holds events that enqueueRecord receives while initialized is false; startInit drains it in
	 * arrival order.
	 */
	private Vector<EventRecord> pendingRecords = new Vector<EventRecord>(10); //延迟缓存，初始化完成前暂存的事件
	private UserIdReporter uploader;
	/**
	 * Started in startInit and again on each onDataReady; its listener is this controller,
	 * registered in initContext.
	 */
	private SessionManager sessionManager = new EventDbSender();
	private InitListener initListener;
	/**
	 * Set by initialize after the database is opened; if an exception happens earlier it stays
	 * false, so a later initialize call runs setup again.
	 */
	private volatile boolean initialized;
	/**
	 * The customer id given by the app through setCustomerId; it takes priority over the stored
	 * value when startInit reconciles them.
	 */
	private String fallbackCustomerId;
	// 是否禁用访问隐私信息，默认开启，即为false。
	private boolean disableAccessPrivacy;
	private long lastRefreshTime;// 刷新时间：用发出DataReady的时间判断保证DataReady回调最小间隔为12毫秒

	/**
	 * Uses the application context so the singleton does not hold an Activity, and starts the
	 * handler thread that later receives startInit.
	 */
	private void initContext(Context context) {
		try {
			this.mContext = context.getApplicationContext();
			final HandlerThread thread = new HandlerThread("analysis_controller");
			thread.start();
			mHandler = new Handler(thread.getLooper());
			sessionManager.addListener(this);
			if (!PrefsStore.isInitialized()) {
				PrefsStore.init(mContext);
			}
		} catch (Throwable e) {
			
		}
	}

	private void startInit(InitListener listener) {
		// 刷新静态变量
		boolean status = StringTable.ensureLoaded();
		if (!status) {
			Logger.debug("freshValues failed, exist empty values.");
		}
		// 检查sd卡中是否存在特定标记文件，如果存在则开启debug模式
		checkExternalDataDir();
		// 重置数据发送状态
		resetSendState();
		//获取网络监控状态，设备是否已注册
		if (!NetworkMonitor.getInstance().isRegistered()) {
			NetworkMonitor.getInstance().register(mContext);
		}

		// 保存访问隐私权限设置, 如果disableAccessPrivacy == true, 则设置为true
		if (!disableAccessPrivacy) {
			disableAccessPrivacy = PrefsStore.getInt(StringTable.KEY_DISABLE_PRIVACY) == 1;
		} else {
			PrefsStore.putInt(StringTable.KEY_DISABLE_PRIVACY, 1);
		}

		// 保存访问隐私权限设置
		config.disableAccessPrivacy = disableAccessPrivacy;
		
		
		// 保存或获取CUSTOMERID到SP
		String customerid = PrefsStore.getString(StringTable.KEY_CUSTOMER_ID);
		// Reconciles the stored id with fallbackCustomerId, and a non-empty fallback always wins.
		// For stored "A" and fallback "B", "B" is saved and used. For stored "A" and fallback
		// empty, the fallback becomes "A". For stored empty and fallback "B", "B" is saved.
		if (!TextUtils.isEmpty(customerid)) {
			if (!TextUtils.isEmpty(fallbackCustomerId)
					&& !customerid.equals(fallbackCustomerId)) {
				customerid = fallbackCustomerId;
				PrefsStore.putString(StringTable.KEY_CUSTOMER_ID, customerid);
			} else {
				fallbackCustomerId = customerid;
			}
		} else if (!TextUtils.isEmpty(fallbackCustomerId)) {
			customerid = fallbackCustomerId;
			PrefsStore.putString(StringTable.KEY_CUSTOMER_ID, customerid);
		}

		config.customerId = customerid;

		if (ALYSDKConstant.debugMode) {
			Logger.debug("===> xxx customerid: "+customerid);
			Logger.debug("===> xxx customerid: "+customerid);
			Logger.debug("===> xxx disableAccessPrivacyInfo: "+disableAccessPrivacy);
			Logger.debug("===> xxx disableAccessPrivacyInfo: "+disableAccessPrivacy);
		}

		// 获取userId:如果userId为空，则每次都去获取；如果userId不为空，最多获取3次。
		config.userId = PrefsStore.getString(StringTable.KEY_USER_ID);

		// 获取网络类型
		config.networkType = DeviceInfoUtils.getNetworkType(mContext);

		// 获取上次刷新时间
		config.uploadTime = PrefsStore.getLong(StringTable.KEY_LAST_REFRESH_TIME);

		// CI标记处理
		if (!TextUtils.isEmpty(PrefsStore.getString(StringTable.KEY_CI_MARK))) {
			PrefsStore.saveString(StringTable.KEY_CI_MARK, "_CI");
		}

		// 数据处理开启
		sessionManager.start();

		// 默认按照如下流程处理：
		// 如果管理者是空的，则创建管理者，获取USERID默认执行一次。
		if (uploader == null) {
			uploader = new UserIdReporter();
		}

		// With no user id the reporter is asked every launch; with one, it is asked again only
		// while the retry count is below 3 and the device id is still empty. Example: count 0 and
		// empty device id gives a refresh and count 1, while a known device id jumps the count to
		// 3 and ends retries.
		if (TextUtils.isEmpty(config.userId)) {
			// 如果USERID为空，则发送USERID请求。
			uploader.refresh();
		} else {
			// 如果USERID不为空，则最多尝试三次。
			int retryCount = PrefsStore.getInt(StringTable.KEY_RETRY_COUNT);
			if (retryCount < 3) {
				if (TextUtils.isEmpty(DeviceInfoUtils.getDeviceId(this.mContext))) {
					uploader.refresh();
					PrefsStore.putInt(StringTable.KEY_RETRY_COUNT, ++retryCount);
				} else {
					PrefsStore.putInt(StringTable.KEY_RETRY_COUNT, 3);
				}
			}
		}

		// Loads the remote config cached by a previous applyConfigJson call from the same
		// per-process file, so key filtering works before any new config arrives.
		File dataDir = mContext.getFilesDir();
		if (dataDir.exists()) {
			// 更新配置，文件配置方式
			String jsonStrConfig = DeviceInfoUtils.readFile(new File(dataDir, StringTable.FILE_PREFIX
					+ "_" + DeviceInfoUtils.getSubProcessName(mContext) + ".txt"));
			if (!TextUtils.isEmpty(jsonStrConfig)) {
				applyConfigJson(jsonStrConfig);
			}
		}
		// 启动上报
		uploader.startReport();

		// 主进程中：回调初始化监听，并检测是否需要上报
		if (DeviceInfoUtils.isMainProcess(mContext)) {
			if (listener != null) {
				listener.doBackgroundOnInting(PrefsStore.getString(StringTable.KEY_APK_PROMOTION), config.userId);
			}

			// 时间发送检测
			if (isUploadDue()) {
				SdkApi.sendInitEvent();
			}
		}

		// 事件处理逻辑
		if (pendingRecords.size() > 0) {
			try {
				Vector<EventRecord> list = new Vector<EventRecord>(pendingRecords);
				pendingRecords.clear();
				int size = list.size();
				while (size > 0) {
					EventRecord record = list.remove(0);
					enqueueRecord(record);
					size--;
				}
			} catch (Exception e) {
				
			}
		}
	}

	/**
	 * Accepts non-empty keys of at most 128 characters, all printable ASCII (codes 32 to 126).
	 * "page_view" passes, while a key containing a tab (code 9) or any non-ASCII letter fails.
	 */
	private boolean isValidKey(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		
		int keySize = key.length();
	    if(keySize > 128) {
	    	if(ALYSDKConstant.debugMode) {
	    		Logger.debug("the key's length: " + keySize);
	    	}
	    	return false;
	    }

	    for (char c : key.toCharArray()) {
	        if (c < 32 || c >= 127) {
	        	if(ALYSDKConstant.debugMode) {
	        		Logger.debug("the key invalid char: " + c);
	        	}
	            return false;
	        }
	    }
	    
	    return true;
	}

	public static AnalysisController getInstance() {
		// The null check is repeated inside the lock, so two threads cannot each create an instance.
		if (instance == null) {
			synchronized (AnalysisController.class) {
				if (instance == null) {
					instance = new AnalysisController();
				}
			}

		}
		return instance;
	}

	/**
	 * Checked only while debug mode is off: if the external data directory contains the flag file,
	 * debug mode is switched on for the rest of the run.
	 */
	private void checkExternalDataDir() {
		if (!ALYSDKConstant.debugMode) {
			try {
				String dataDir = ALYSDCardUtil.getExternalSDPath(mContext);
				Logger.debug("xxx ==> dataDir: " + dataDir);
				if (!TextUtils.isEmpty(dataDir)) {
					File file = new File(dataDir);
					if (file.exists()) {
						ALYSDKConstant.debugMode = new File(file, StringTable.DEBUG_FLAG_FILE).exists();
						Logger.debug("xxx ==> dataDir exist: " + ALYSDKConstant.debugMode);
					} else {
						Logger.debug("xxx ==> dataDir path not exist ");
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns every row whose sendState is not '1' or whose failtime is non-zero to sendState '1'
	 * and failtime 0. It is queued in startInit ahead of sessionManager.start().
	 */
	private void resetSendState() {
		final DbOrder order = DbOrders.newOrder("UPDATE " + StringTable.TABLE_NAME
				+ " set sendState='1',failtime=0 WHERE sendState!='1' OR failtime!=0",
				DbOrderType.ALYDBOrderTypeResetSendState);
		enqueueOrder(order);
	}

	private void notifyUserIdListeners() {
		if (userIdListeners != null && !TextUtils.isEmpty(config.userId)) {
			// Listeners are copied under the lock and called outside it, so a callback can
			// unregister itself without a concurrent modification. An exception from one listener
			// skips the remaining ones.
			try {
				ArrayList<GetUerIdListener> cache = new ArrayList<GetUerIdListener>();
				synchronized (userIdListeners) {
					cache.addAll(userIdListeners);
				}
				for (GetUerIdListener listener : cache) {
					listener.onSuccess(config.userId);
				}
			} catch (Exception e) {
				
			}
		}
	}
	
	/**
	 * Keeps each top-level entry whose value parses as a JSON object, including one stored as a
	 * JSON string, and silently drops others. Example: {"login":{"enabled":"0"},"n":5} yields only
	 * "login". Empty or unparsable input gives an empty map.
	 */
	private Map<String, JSONObject> parseConfigMap(String jsonData) {
		Map<String, JSONObject> jsonObjectMap = new ConcurrentHashMap<String, JSONObject>();
		if(TextUtils.isEmpty(jsonData)) {
			return jsonObjectMap;
		}
		
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			Iterator<String> keys = jsonObject.keys();
			while(keys.hasNext()){
			    String key = keys.next();
			    String value = jsonObject.get(key).toString();
				try {
					JSONObject keyConfig = new JSONObject(value);
					jsonObjectMap.put(key, keyConfig);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsonObjectMap;
	}

	/**
	 *初始化
	 * @param context
	 * @param appKey
	 * @param channel
	 * @param testMode
	 * @param listener
	 */
	public void initialize(final Context context, final String appKey, final String channel, final boolean testMode, final InitListener listener) {
		// 防止重入
		if (initialized) {
			return;
		}

		try {
			// 初始化运行环境
			initContext(context);
			TrackerHolder.init(context);
			initListener = listener;

			// 保存测试模式开关
			ALYSDKConstant.IS_DEBUG = testMode;

			// 保存渠道号和appkey
			config.channel = channel;
			config.appId = appKey;

			// 设置DB操作
			dbService.open(mContext, StringTable.DB_NAME_PREFIX + DeviceInfoUtils.getSubProcessName(mContext) + ".db", 4);
			dbService.registerCallback(StringTable.TABLE_NAME, this);

			//设置初始化标识: before startInit is posted, so the records it replays reach the
			// database and are not buffered again.
			initialized=true;

			// 启动初始化
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						startInit(initListener);
					} catch (Throwable e) {
						
					}
				}
			}, 0);
		} catch (Throwable e) {
			
		}
	}

	public void enqueueRecord(EventRecord record) {
		// Before initialization, records are buffered instead of written.
		if (record != null && dbService != null && initialized) {
			DbOrder order = EventUtils.toDbOrder(record);
			dbService.enqueue(order);
		} else if (record != null) {
			// When the buffer exceeds 512, the loop runs for i = 1 to 7 and removes the 7 oldest
			// records. Example: at 513 entries it drops to 506, and the new record makes 507.
			if (pendingRecords.size() > MAX_PENDING_SIZE) {
				int i = 0;
				while (++i < 8) {
					pendingRecords.remove(0);
				}
			}
			pendingRecords.add(record);
		}
	}

	@Override
	public void onResult(DbOrderListener listener, Object result) {
		if (dbService != null) {
			final DbOrder order = DbOrders.newCallOrder(listener, result);
			dbService.enqueue(order);
		}
	}

	/**
	 * 数据已准备好，可以发送
	 */
	@Override
	public void onDataReady(String message) {
		// 最小间隔为12毫秒
		if (lastRefreshTime > 0 
				&& (System.currentTimeMillis() - lastRefreshTime) < (long)(1000 / 83.33))
		{
			return;
		}

		lastRefreshTime = System.currentTimeMillis();

		if(sessionManager != null) {
			sessionManager.start();
		}
	}

	public void setUserId(String userId) {
		if(TextUtils.isEmpty(userId)) {
			return;
		}
		
		// Only a new, different id is stored, retries pending session work and notifies listeners;
		// the same id again leaves them untouched.
		if (TextUtils.isEmpty(config.userId) || !config.userId.equals(userId)) {
			config.userId = userId;
			PrefsStore.saveString(StringTable.KEY_USER_ID, userId);
			if (!TextUtils.isEmpty(userId)) {
				sessionManager.retryPending();
				notifyUserIdListeners();
			}
		}
		
		// 如果是APK推广或本地存在推广信息，则延迟执行初始化后的操作
		if (initListener != null
				&& (initListener.isApkPromotion() || !TextUtils.isEmpty(PrefsStore.getString(StringTable.KEY_APK_PROMOTION)))) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (initListener != null) {
						initListener.doSomethingAfterInit();
					}
				}
			}, 1000);
		}
	}

	@Override
	public boolean isReady() {
		// The session manager treats the controller as ready once any user id is known, either
		// restored in startInit or set through setUserId.
		return !TextUtils.isEmpty(getConfig().userId);
	}

	/**
	 * 外部是否启用数据收集工作
	 * @return
	 */
	@Override
	public boolean isEnabled() {
		// Sending is allowed only with a network connection; before initContext there is no
		// context and it is reported as enabled.
		if (this.mContext != null) {
			return DeviceInfoUtils.isNetworkConnected(this.mContext);
		} else {
			return true;
		}
	}
	
  /**
   * 判断Key是否允许
   * @param key
   * @return  true: 允许;  false: 不允许
   */
	public boolean isKeyEnabled(String key) {
		if(!isValidKey(key)) {
			return false;
		}
		
		// Keys are allowed by default. A valid key is refused only when the config map holds a
		// JSON object for it whose enabled field is present and not "1". Example: {"enabled":"0"}
		// refuses the key, while {} or no entry allows it.
		if(config == null || config.remoteConfig == null) {
			return true;
		} else {
			Object value = config.remoteConfig.get(StringTable.KEY_CONFIG_MAP);
			if(value == null || !(value instanceof Map<?, ?>)) {
				return true;
			}
			Map<?, ?> map = (Map<?, ?>)value;
			boolean hasKey = map.containsKey(key);
			if(hasKey) {
				Object data = map.get(key);
				if(data instanceof JSONObject) {
					JSONObject json = (JSONObject)data;
					// A missing field gives null, so the key stays enabled.
					String enableValue = json.optString(StringTable.JSON_KEY_ENABLED, null);
					if(enableValue != null) {
						if(enableValue.equals("1")) {
							return true;
						} else {
							return false;
						}
					}
				}
			}
		}
		
		return true;
	}

	/**
	 * 禁用获取隐私信息
	 */
	public void disableAccessPrivacyInformation() {
		// Setting the field makes a later startInit persist the flag as well; the value is also
		// saved and applied to the current config at once.
		disableAccessPrivacy = true;
		if (getInstance().getConfig() != null) {
			PrefsStore.putInt(StringTable.KEY_DISABLE_PRIVACY, 1);
			getInstance().getConfig().disableAccessPrivacy = true;
		}
	}

	public Context getContext() {
		return this.mContext;
	}

	/**
	 * 获取客户ID
	 * @return
	 */
	public String getCustomerId() {
		// Prefers the id in the config, as reconciled by startInit or setCustomerId, and falls
		// back to the app-supplied value when that is empty.
		if (AnalysisController.getInstance().getConfig() == null) {
			return fallbackCustomerId;
		} else {
			String customerid = AnalysisController.getInstance().getConfig().customerId;
			if (TextUtils.isEmpty(customerid)) {
				return fallbackCustomerId;
			} else {
				return customerid;
			}
		}
	}

	public Handler getHandler() {
		return this.mHandler;
	}

	public void registGetUserIdListener(GetUerIdListener listener) {
		if (listener == null) {
			return;
		}

		if (userIdListeners == null) {
			// Double-checked on this so that concurrent first registrations share a single list.
			synchronized (this) {
				if (userIdListeners == null) {
					userIdListeners = new ArrayList<GetUerIdListener>();
				}
			}
		}
		synchronized (userIdListeners) {
			if (!userIdListeners.contains(listener)) {
				userIdListeners.add(listener);
			}
		}

		// A listener registered after the user id is known gets it immediately instead of waiting
		// for the next change.
		if (!TextUtils.isEmpty(config.userId)) {
			listener.onSuccess(config.userId);
		}
	}

	public void setCustomerId(String customerId) {
		// Always remembered, even when empty, so a later startInit reconciles with this value.
		fallbackCustomerId = customerId;

		if (AnalysisController.getInstance().getConfig() == null) {
			return;
		}

		if (TextUtils.isEmpty(fallbackCustomerId)) {
			return;
		}

		String newCustomerId = AnalysisController.getInstance().getConfig().customerId;

		// 如果CUSTOMERID不同，则重置，并且发送数据接口。
		if (TextUtils.isEmpty(newCustomerId) || !newCustomerId.equals(fallbackCustomerId)) {
			newCustomerId = fallbackCustomerId;
			// 保存customerid;
			PrefsStore.putString(StringTable.KEY_CUSTOMER_ID, newCustomerId);
			// 重置customerid;
			AnalysisController.getInstance().getConfig().customerId = newCustomerId;
			if (uploader != null) {
				// 发送USERID接口
				uploader.refresh();
			}
		}
	}

	public void unregistGetUserIdListener(GetUerIdListener listener) {
		if (listener == null || userIdListeners == null) {
			return;
		}
		synchronized (userIdListeners) {
			if (userIdListeners.contains(listener)) {
				userIdListeners.remove(listener);
			}
		}
	}

	public AnalysisConfig getConfig() {
		return this.config;
	}

	/**
	 * 是否需要上报数据
	 * @return
	 */
	public boolean isUploadDue() {
		// Nothing is due until initialized is set.
		if (this.config != null && this.initialized) {
			// A zero time means no refresh was ever recorded: the time is recorded now and true is
			// returned, so the next call waits the full interval.
			if (this.config.uploadTime == 0) {
				recordRefreshTime();
				return true;
			}

			long now = System.currentTimeMillis();
			// More than 21595000 ms since the recorded time makes an upload due. This branch
			// records nothing, so it keeps returning true until recordRefreshTime is called.
			if (now - this.config.uploadTime > 21595000L) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 记录并保存最近一次刷新的时间。
	 */
	public void recordRefreshTime() {
		if (this.config != null) {
			// Persisted so that startInit restores the same time after a restart, and kept in
			// memory for isUploadDue.
			PrefsStore.putLong(StringTable.KEY_LAST_REFRESH_TIME, System.currentTimeMillis());
			this.config.uploadTime = System.currentTimeMillis();
		}
	}

	public void enqueueOrder(DbOrder order) {
		if (order != null && this.dbService != null) {
			this.dbService.enqueue(order);
		}
	}

	/**
	 * 更新配置数据
	 * @param configStr
	 */
	public void applyConfigJson(String configStr) {
		// Empty text and the literal "null" are ignored, so the cached file and the current map
		// are kept.
		if (TextUtils.isEmpty(configStr) || "null".equals(configStr)) {
			return;
		}

		try {
			File dataDir = mContext.getFilesDir();
			if (!dataDir.exists()) {
				dataDir.mkdirs();
			}

			// 更新文件
			DeviceInfoUtils.writeFile(configStr, new File(dataDir, StringTable.FILE_PREFIX + "_" + DeviceInfoUtils.getSubProcessName(mContext) + ".txt"));
			JSONObject projectObj = new JSONObject(configStr);
			
			//解析版本号和配置
			String version = projectObj.optString(StringTable.JSON_KEY_VERSION);
			String configJson = projectObj.optString(StringTable.JSON_KEY_CONFIG);
			
			//把配置加载进内存
			if(config.remoteConfig == null) {
				config.remoteConfig = new ConcurrentHashMap<String, Object>();
			}
			
			//把配置转为MAP
			Map<String, JSONObject> configMap = parseConfigMap(configJson);
			
			//加载进内存
			synchronized (config.remoteConfig) {
				//清除
				config.remoteConfig.clear();
			
				//新配置添加进内存
				config.remoteConfig.put(StringTable.KEY_CONFIG_VERSION, version);
				config.configVersion = version;
				config.remoteConfig.put(StringTable.KEY_CONFIG_MAP, configMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
