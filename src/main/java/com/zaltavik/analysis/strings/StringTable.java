package com.zaltavik.analysis.strings;

import android.text.TextUtils;

public class StringTable {
    private static final String SERVER = System.getProperty("zaltavik.server", "");
    public static final String BASE_URL = SERVER + "/config";
    public static final String REPORT_URL = SERVER + "/userid";
    public static final String REPORT_URL_DEBUG = SERVER + "/debug/userid";
    public static final String SECONDARY_URL = SERVER + "/events";
    public static final String SECONDARY_URL_DEBUG = SERVER + "/debug/events";
    public static final String EVENT_URL = SERVER + "/session";
    public static final String URL = SERVER + "/referrer";
    public static final String URL_REPORT = SERVER + "/report";

    public static String value1 = StringConstantsD.first();
    public static String value2 = StringConstantsD.second();
    public static String value3 = StringConstantsD.third();
    public static String value4 = StringConstantsD.fourth();
    public static String value5 = StringConstantsD.fifth();
    public static String value6 = StringConstantsD.sixth();
    public static String value7 = StringConstantsD.seventh();
    public static String value8 = StringConstantsD.eighth();
    public static String value9 = StringConstantsD.ninth();
    public static String value10 = StringConstantsD.tenth();
    public static String value11 = LogStrings.first();
    public static String value12 = LogStrings.second();
    public static String value13 = LogStrings.third();
    public static String value14 = LogStrings.fourth();
    public static String value15 = LogStrings.fifth();
    public static String value16 = LogStrings.sixth();
    public static String value17 = LogStrings.seventh();
    public static String value18 = LogStrings.eighth();
    public static String value19 = LogStrings.ninth();
    public static String value20 = LogStrings.tenth();
    public static String value21 = StringTable3.first();
    public static String value22 = StringTable3.second();
    public static String value23 = StringTable3.third();
    public static String value24 = StringTable3.fourth();
    public static String value25 = StringTable3.fifth();
    public static String value26 = StringTable3.sixth();
    public static String value27 = StringTable3.seventh();
    public static String value28 = StringTable3.eighth();
    public static String value29 = StringTable3.ninth();
    public static String value30 = StringTable3.tenth();
    public static String value31 = StringConstantsH.first();
    public static String value32 = StringConstantsH.second();
    public static String value33 = StringConstantsH.third();
    public static String value34 = StringConstantsH.fourth();
    public static String value35 = StringConstantsH.fifth();
    public static String value36 = StringConstantsH.sixth();
    public static String value37 = StringConstantsH.seventh();
    public static String value38 = StringConstantsH.eighth();
    public static String value39 = StringConstantsH.ninth();
    public static String value40 = StringConstantsH.tenth();
    public static String value41 = StringConstantsG.first();
    public static String value42 = StringConstantsG.second();
    public static String value43 = StringConstantsG.third();
    public static String value44 = StringConstantsG.fourth();
    public static String value45 = StringConstantsG.fifth();
    public static String value46 = StringConstantsG.sixth();
    public static String value47 = StringConstantsG.seventh();
    public static String value48 = StringConstantsG.eighth();
    public static String value49 = StringConstantsG.ninth();
    public static String value50 = StringConstantsG.tenth();
    public static String value51 = StringTableD.first();
    public static String value52 = StringTableD.second();
    public static String value53 = StringTableD.third();
    public static String value54 = StringTableD.fourth();
    public static String value55 = StringTableD.fifth();
    public static String value56 = StringTableD.sixth();
    public static String value57 = StringTableD.seventh();
    public static String value58 = StringTableD.eighth();
    public static String value59 = StringTableD.ninth();
    public static String value60 = StringTableD.tenth();
    public static String value61 = StringTableF.first();
    public static String value62 = StringTableF.second();
    public static String value63 = StringTableF.third();
    public static String value64 = StringTableF.fourth();
    public static String value65 = StringTableF.fifth();
    public static String value66 = StringTableF.sixth();
    public static String value67 = StringTableF.seventh();
    public static String value68 = StringTableF.eighth();
    public static String value69 = StringTableF.ninth();
    public static String value70 = StringTableF.tenth();
    public static String value71 = StringTableE.first();
    public static String value72 = StringTableE.second();
    public static String value73 = StringTableE.third();
    public static String value74 = StringTableE.fourth();
    public static String value75 = StringTableE.fifth();
    public static String value76 = StringTableE.sixth();
    public static String value77 = StringTableE.seventh();
    public static String value78 = StringTableE.eighth();
    public static String value79 = StringTableE.ninth();
    public static String value80 = StringTableE.tenth();
    public static String value81 = StringTableA.first();
    public static String value82 = StringTableA.second();
    public static String value83 = StringTableA.third();
    public static String value84 = StringTableA.fourth();
    public static String value85 = StringTableA.fifth();
    public static String value86 = StringTableA.sixth();
    public static String value87 = StringTableA.seventh();
    public static String value88 = StringTableA.eighth();
    public static String value89 = StringTableA.ninth();
    public static String value90 = StringTableA.tenth();
    public static String value91 = StringTableB.first();
    public static String value92 = StringTableB.second();
    public static String value93 = StringTableB.third();
    public static String value94 = StringTableB.fourth();
    public static String value95 = StringTableB.fifth();
    public static String value96 = StringTableB.sixth();
    public static String value97 = StringTableB.seventh();
    public static String value98 = StringTableB.eighth();
    public static String value99 = StringTableB.ninth();
    public static String value100 = StringTableB.tenth();
    public static String value101 = StringTable1.first();
    public static String value102 = StringTable1.second();
    public static String value103 = StringTable1.third();
    public static String value104 = StringTable1.fourth();
    public static String value105 = StringTable1.fifth();
    public static String value106 = StringTable1.sixth();
    public static String value107 = StringTable1.seventh();
    public static String value108 = StringTable1.eighth();
    public static String value109 = StringTable1.ninth();
    public static String value110 = StringTable1.tenth();
    public static String value111 = ErrorStrings.first();
    public static String value112 = ErrorStrings.second();
    public static String value113 = ErrorStrings.third();
    public static String value114 = ErrorStrings.fourth();
    public static String value115 = ErrorStrings.fifth();
    public static String value116 = ErrorStrings.sixth();
    public static String value117 = ErrorStrings.seventh();
    public static String value118 = ErrorStrings.eighth();
    public static String value119 = ErrorStrings.ninth();
    public static String value120 = ErrorStrings.tenth();
    public static String value121 = StringConstantsJ.first();
    public static String value122 = StringConstantsJ.second();
    public static String value123 = StringConstantsJ.third();
    public static String value124 = StringConstantsJ.fourth();
    public static String value125 = StringConstantsJ.fifth();
    public static String value126 = StringConstantsJ.sixth();
    public static String value127 = StringConstantsJ.seventh();
    public static String value128 = StringConstantsJ.eighth();
    public static String value129 = StringConstantsJ.ninth();
    public static String value130 = StringConstantsJ.tenth();
    public static String value131 = StringConstantsE.first();
    public static String value132 = StringConstantsE.second();
    public static String value133 = StringConstantsE.third();
    public static String value134 = StringConstantsE.fourth();
    public static String value135 = StringConstantsE.fifth();
    public static String value136 = StringConstantsE.sixth();
    public static String value137 = StringConstantsE.seventh();
    public static String value138 = StringConstantsE.eighth();
    public static String value139 = StringConstantsE.ninth();
    public static String value140 = StringConstantsE.tenth();
    public static String value141 = StringTableC.first();
    public static String value142 = StringTableC.second();
    public static String value143 = StringTableC.third();
    public static String value144 = StringTableC.fourth();
    public static String value145 = StringTableC.fifth();
    public static String value146 = StringTableC.sixth();
    public static String value147 = StringTableC.seventh();
    public static String value148 = StringTableC.eighth();
    public static String value149 = StringTableC.ninth();
    public static String value150 = StringTableC.tenth();
    public static String value151 = StringConstantsI.first();
    public static String value152 = StringConstantsI.second();
    public static String value153 = StringConstantsI.third();
    public static String value154 = StringConstantsI.fourth();
    public static String value155 = StringConstantsI.fifth();
    public static String value156 = StringConstantsI.sixth();
    public static String value157 = StringConstantsI.seventh();
    public static String value158 = StringConstantsI.eighth();
    public static String value159 = StringConstantsI.ninth();
    public static String value160 = StringConstantsI.tenth();
    public static String value161 = StringConstantsA.first();
    public static String value162 = StringConstantsA.second();
    public static String value163 = StringConstantsA.third();
    public static String value164 = StringConstantsA.fourth();
    public static String value165 = StringConstantsA.fifth();
    public static String value166 = StringConstantsA.sixth();
    public static String value167 = StringConstantsA.seventh();
    public static String value168 = StringConstantsA.eighth();
    public static String value169 = StringConstantsA.ninth();
    public static String value170 = StringConstantsA.tenth();
    public static String value171 = StringConstantsC.first();
    public static String value172 = StringConstantsC.second();
    public static String value173 = StringConstantsC.third();
    public static String value174 = StringConstantsC.fourth();
    public static String value175 = StringConstantsC.fifth();
    public static String value176 = StringConstantsC.sixth();
    public static String value177 = StringConstantsC.seventh();
    public static String value178 = StringConstantsC.eighth();
    public static String value179 = StringConstantsC.ninth();
    public static String value180 = StringConstantsC.tenth();
    public static String value181 = StringConstantsB.first();
    public static String value182 = StringConstantsB.second();
    public static String value183 = StringConstantsB.third();
    public static String value184 = StringConstantsB.fourth();
    public static String value185 = StringConstantsB.fifth();
    public static String value186 = StringConstantsB.sixth();
    public static String value187 = StringConstantsB.seventh();
    public static String value188 = StringConstantsB.eighth();
    public static String value189 = StringConstantsB.ninth();
    public static String value190 = StringConstantsB.tenth();
    public static String value191 = StringTable0.first();
    public static String value192 = StringTable0.second();
    public static String value193 = StringTable0.third();
    public static String value194 = StringTable0.fourth();
    public static String value195 = StringTable0.fifth();
    public static String value196 = StringTable0.sixth();
    public static String value197 = StringTable0.seventh();
    public static String value198 = StringTable0.eighth();
    public static String value199 = StringTable0.ninth();
    public static String value200 = StringTable0.tenth();
    public static String value201 = StringTable2.first();
    public static String value202 = StringTable2.second();
    public static String value203 = StringTable2.third();
    public static String value204 = StringTable2.fourth();
    public static String value205 = StringTable2.fifth();
    public static String value206 = StringTable2.sixth();
    public static String value207 = StringTable2.seventh();
    public static String value208 = StringTable2.eighth();
    public static String value209 = StringTable2.ninth();
    public static String value210 = StringTable2.tenth();
    public static String value211 = HintStrings.first();
    public static String value212 = HintStrings.second();
    public static String value213 = HintStrings.third();
    public static String value214 = HintStrings.fourth();
    public static String value215 = HintStrings.fifth();
    public static String value216 = HintStrings.sixth();
    public static String value217 = HintStrings.seventh();
    public static String value218 = HintStrings.eighth();
    public static String value219 = HintStrings.ninth();
    public static String value220 = HintStrings.tenth();
    public static String value221 = MenuStrings.first();
    public static String value222 = MenuStrings.second();
    public static String value223 = MenuStrings.third();
    public static String value224 = MenuStrings.fourth();
    public static String value225 = MenuStrings.fifth();
    public static String value226 = MenuStrings.sixth();
    public static String value227 = MenuStrings.seventh();
    public static String value228 = MenuStrings.eighth();
    public static String value229 = MenuStrings.ninth();
    public static String value230 = MenuStrings.tenth();
    public static String value231 = DialogStrings.first();
    public static String value232 = DialogStrings.second();
    public static String value233 = DialogStrings.third();
    public static String value234 = DialogStrings.fourth();
    public static String value235 = DialogStrings.fifth();
    public static String value236 = DialogStrings.sixth();
    public static String value237 = DialogStrings.seventh();
    public static String value238 = DialogStrings.eighth();
    public static String value239 = DialogStrings.ninth();
    public static String value240 = DialogStrings.tenth();
    public static String value241 = StringConstantsK.first();
    public static String value242 = StringConstantsK.second();
    public static String value243 = StringConstantsK.third();
    public static String value244 = StringConstantsK.fourth();
    public static String value245 = StringConstantsK.fifth();
    public static String value246 = StringConstantsK.sixth();
    public static String value247 = StringConstantsK.seventh();
    public static String value248 = StringConstantsK.eighth();
    public static String value249 = StringConstantsK.ninth();
    public static String value250 = StringConstantsK.tenth();
    public static String value251 = LabelStrings.first();
    public static String value252 = LabelStrings.second();
    public static String value253 = LabelStrings.third();
    public static String value254 = LabelStrings.fourth();
    public static String value255 = LabelStrings.fifth();
    public static String value256 = LabelStrings.sixth();
    public static String value257 = LabelStrings.seventh();
    public static String value258 = LabelStrings.eighth();
    public static String value259 = LabelStrings.ninth();
    public static String value260 = LabelStrings.tenth();
    public static String value261 = StringConstantsL.first();
    public static String value262 = StringConstantsL.second();
    public static String value263 = StringConstantsL.third();
    public static String value264 = StringConstantsL.fourth();
    public static String value265 = StringConstantsL.fifth();
    public static String value266 = StringConstantsL.sixth();
    public static String value267 = StringConstantsL.seventh();
    public static String value268 = StringConstantsL.eighth();
    public static String value269 = StringConstantsL.ninth();
    public static String value270 = StringConstantsL.tenth();
    public static String value271 = StringConstantsF.first();
    public static String value272 = StringConstantsF.second();
    public static String value273 = StringConstantsF.third();
    public static String value274 = StringConstantsF.fourth();
    public static String value275 = StringConstantsF.fifth();
    public static String value276 = StringConstantsF.sixth();


    public static final String FIELD_SEPARATOR = "\u0001";
    // event table
    public static final String TABLE_NAME = "aly_event";
    public static final String EVENT_TABLE = TABLE_NAME;
    public static final String SESSION_EVENT_KEY = TABLE_NAME;
    // ALYLogin
    public static final String accessTokenKey = "accessToken";
    public static final String appIdKey = "appId";
    public static final String authFlagKey = "authFlag";
    public static final String cpIdKey = "cpId";
    public static final String extraKey = "extra";
    public static final String huaWeiLoginType = "huawei";
    public static final String openIdKey = "openId";
    public static final String playerIdKey = "playerId";
    public static final String twitterAuthTokenKey = "twitterAuthToken";
    public static final String twitterIdKey = "twitterId";
    public static final String twitterUserNameKey = "twitterUserName";
    public static final String userNameKey = "userName";
    // LoginManager
    public static final String loginEvent = "login";
    public static final String loginTypeKey = "login_type";
    public static final String facebookLoginType = "facebook";
    public static final String guestLoginType = "guest";
    public static final String portalLoginType = "portal";
    public static final String twitterLoginType = "twitter";
    // ALYSDCardUtil
    public static final String GET_PATH_METHOD = "getPath";
    public static final String GET_VOLUME_LIST_METHOD = "getVolumeList";
    public static final String IS_REMOVABLE_METHOD = "isRemovable";
    public static final String VOLUME_CLASS_NAME = "android.os.storage.StorageVolume";
    // AlyHanceController
    public static final String DB_NAME_PREFIX = "alyanalysis_";
    public static final String REFERRER_SWITCH_KEY = "referrer_switch";
    public static final String SESSION_DB_NAME_PREFIX = "alyhance_session_";
    // AnalysisController
    public static final String DEBUG_FLAG_FILE = "alyanalysis_debug";
    public static final String FILE_PREFIX = "alyanalysis_config";
    public static final String JSON_KEY_CONFIG = "config";
    public static final String JSON_KEY_ENABLED = "enabled";
    public static final String JSON_KEY_VERSION = "version";
    public static final String KEY_APK_PROMOTION = "apk_promotion";
    public static final String KEY_CI_MARK = "ci_mark";
    public static final String KEY_CONFIG_MAP = "config_map";
    public static final String KEY_CUSTOMER_ID = "customer_id";
    public static final String KEY_DISABLE_PRIVACY = "disable_privacy";
    public static final String KEY_LAST_REFRESH_TIME = "last_refresh_time";
    public static final String KEY_RETRY_COUNT = "user_id_retry_count";
    // BaseRecord
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_RECORD_TYPE = "record_type";
    public static final String KEY_TIMESTAMP = "timestamp";
    // BaseTraceProxy
    public static final String ACTIVITIES_FIELD = "mActivities";
    public static final String ACTIVITY_THREAD_CLASS = "android.app.ActivityThread";
    public static final String CURRENT_ACTIVITY_THREAD_METHOD = "currentActivityThread";
    // DbHelper
    public static final String CREATE_SQL_1 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, msgKey TEXT, key TEXT, count INTEGER, value TEXT, deviceId TEXT, level INTEGER, date INTEGER, sendState TEXT DEFAULT '1', failtime INTEGER DEFAULT 0, extra_int INTEGER DEFAULT 0)";
    public static final String CREATE_SQL_2 = "CREATE INDEX IF NOT EXISTS " + TABLE_NAME + "_send ON " + TABLE_NAME + " (sendState, failtime)";
    // DeviceInfoUtils
    public static final String KEY_ANDROID_ID = "android_id";
    public static final String KEY_APP_PACKAGE_NAME = "app_package_name";
    public static final String KEY_APP_VERSION_CODE = "app_version_code";
    public static final String KEY_APP_VERSION_NAME = "app_version_name";
    public static final String KEY_ATTRIBUTION_ID = "attribution_id";
    public static final String KEY_AVAILABLE_MEMORY = "available_memory";
    public static final String KEY_AVAILABLE_STORAGE = "available_storage";
    public static final String KEY_BUILD_ID = "build_id";
    public static final String KEY_CARRIER_NAME = "carrier_name";
    public static final String KEY_CONTEXT_LOCALE = "context_locale";
    public static final String KEY_EMPTY = "ext";
    public static final String KEY_LOCALE = "locale";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_MODEL = "model";
    public static final String KEY_OPEN_ID = "open_id";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_PROCESSOR_COUNT = "processor_count";
    public static final String KEY_SCREEN_DENSITY = "screen_density";
    public static final String KEY_SCREEN_HEIGHT = "screen_height";
    public static final String KEY_SCREEN_WIDTH = "screen_width";
    public static final String KEY_SDK_VERSION = "sdk_version";
    public static final String KEY_TIME_ZONE_ID = "time_zone_id";
    public static final String KEY_TIME_ZONE_NAME = "time_zone_name";
    public static final String KEY_TOTAL_STORAGE = "total_storage";
    public static final String KEY_VERSION_CODE = "version_code";
    public static final String PACKAGE_FIRST_APP = "com.android.vending";
    public static final String PACKAGE_PLAY_SERVICES = "com.google.android.gms";
    public static final String PACKAGE_SECOND_APP = "com.facebook.katana";
    public static final String WEBVIEW_FACTORY_CLASS = "android.webkit.WebSettingsClassic";
    public static final String WEBVIEW_PROVIDER_PARAM_CLASS = "android.webkit.WebViewClassic";
    public static final String WEBVIEW_USER_AGENT_METHOD = "getUserAgentString";
    // DeviceParams
    public static final String APP_VERSION = "app_version";
    public static final String BATTERY_LEVEL = "battery_level";
    public static final String BOOT_TIME = "boot_time";
    public static final String BRAND = "brand";
    public static final String CHANNEL_CODE = "channel_code";
    public static final String CPU_ARCH = "cpu_arch";
    public static final String CPU_COUNT = "cpu_count";
    public static final String CPU_FREQ = "cpu_freq";
    public static final String DEVICE_ID = "device_id";
    public static final String DISK_FREE = "disk_free";
    public static final String DISK_TOTAL = "disk_total";
    public static final String ENCRYPTED_INFO = "info";
    public static final String FREE_MEMORY = "free_memory";
    public static final String GAID = "gaid";
    public static final String IMEI = "imei";
    public static final String LANGUAGE = "language";
    public static final String LOCALE = "locale";
    public static final String MODEL = "model";
    public static final String NETWORK_TYPE = "network_type";
    public static final String OPEN_ID = "open_id";
    public static final String RAM_SIZE = "ram_size";
    public static final String SCREEN_DENSITY = "screen_density";
    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String SCREEN_WIDTH = "screen_width";
    public static final String SD_FREE = "sd_free";
    public static final String SD_TOTAL = "sd_total";
    public static final String SDK_VERSION_CODE = "sdk_version_code";
    public static final String SIGNATURE = "sign";
    public static final String TOTAL_MEMORY = "total_memory";
    // DurationRecord
    public static final String KEY_DAILY_TIME = "daily_time";
    public static final String KEY_TOTAL_TIME = "total_time";
    // EventDbSender
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";
    public static final String DELETE_FROM = "DELETE FROM ";
    public static final String FAIL_TIME_SET = " set sendState='1',extra_int=extra_int+1,failtime=";
    public static final String ORDER_LIMIT = " ORDER BY level DESC, date ASC LIMIT ";
    public static final String SELECT_COUNT_FROM = "SELECT COUNT(*) FROM ";
    public static final String WHERE_RETRY_PREFIX = " WHERE sendState='1' AND (failtime=0 OR ";
    // EventReportRequest
    public static final String DAILY_DATE_KEY = "daily_date";
    public static final String DAILY_TIME_KEY = "daily_time";
    public static final String RECORD_ID_KEY = "record_id";
    public static final String RECORD_TAG_KEY = "record_tag";
    public static final String SESSION_COUNT_KEY = "session_count";
    public static final String SESSION_TIME_KEY = "session_time";
    public static final String TIMESTAMP_KEY = "timestamp";
    // EventUtils
    public static final String SQL_INSERT_PREFIX = "INSERT INTO ";
    public static final String SQL_VALUES_PREFIX = " (msgKey,count,value,deviceId,level,date) VALUES ('";
    // ExtendedRecord
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_SESSION_END = "session_end";
    public static final String KEY_SESSION_START = "session_start";
    public static final String KEY_UUID = "uuid";
    // FallbackParams
    public static final String APP_ID = "app_id";
    public static final String APP_SECRET = "app_secret";
    public static final String CHANNEL_ID = "channel_id";
    public static final String SDK_VERSION = "sdk_version";
    // HttpGetTask
    public static final String DEFAULT_HEADER = "Accept-Charset";
    public static final String DEFAULT_HEADER_VALUE = "UTF-8";
    public static final String EXTRA_HEADER = "User-Agent";
    public static final String HEADER_BY_METHOD = "Content-Type";
    public static final String HEADER_VALUE_GET = "text/plain; charset=UTF-8";
    public static final String HEADER_VALUE_POST = "application/x-www-form-urlencoded; charset=UTF-8";
    public static final String SECONDARY_DEFAULT_HEADER = "Accept";
    public static final String SECONDARY_DEFAULT_HEADER_VALUE = "*/*";
    // LifecycleTracker
    public static final String EVENT_NAME_PREFIX = "_lc_";
    public static final String PREF_BACKGROUND_COUNT = "lc_background_count";
    public static final String PREF_BACKGROUND_TIME = "lc_background_time";
    public static final String PREF_DAILY_TIME = "lc_daily_time";
    public static final String PREF_DEVICE_ID = "lc_device_id";
    public static final String PREF_FIRST_BACKGROUND_DAY = "lc_first_background_day";
    public static final String PREF_FIRST_LAUNCH_DAY = "lc_first_launch_day";
    public static final String PREF_FIRST_RESUME_DAY = "lc_first_resume_day";
    public static final String PREF_FOREGROUND_CLAIM = "lc_foreground_claim";
    public static final String PREF_LAST_ACTIVE_TIME = "lc_last_active_time";
    public static final String PREF_LAUNCH_CLAIM = "lc_launch_claim";
    public static final String PREF_LAUNCH_COUNT = "lc_launch_count";
    public static final String PREF_LAUNCH_TIME = "lc_launch_time";
    public static final String PREF_SESSION_TIME = "lc_session_time";
    // PrefsStore
    public static final String PREFS_NAME_PREFIX = "alyanalysis_prefs_";
    // RecordFactory
    public static final String SUFFIX_BACKGROUND = "background";
    public static final String SUFFIX_FOREGROUND_SESSION = "foreground";
    public static final String SUFFIX_HEARTBEAT = "heartbeat";
    public static final String SUFFIX_LAUNCH_SESSION = "launch";
    // ReferrerManager
    public static final String KEY_RECORD = "referrer_record";
    public static final String KEY_REFERRER_SENT = "referrer_sent";
    // ReferrerTask
    public static final String KEY_CLICK_TIME = "click_time";
    public static final String KEY_FIRST_INSTALL = "first_app_installed";
    public static final String KEY_INSTALL_TIME = "install_time";
    public static final String KEY_LIMITED = "limit_ad_tracking";
    public static final String KEY_RECORD_TIME = "record_time";
    public static final String KEY_REFERRER = "referrer";
    public static final String KEY_STORAGE = "storage";
    public static final String KEY_TRACKING_FLAG = "tracking_enabled";
    // ReportManager
    public static final String EVENT_GIVE_UP = "give_up";
    public static final String EVENT_REQUEST_START = "request_start";
    public static final String EVENT_RESULT = "result";
    public static final String EVENT_SUMMARY = "summary";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_CHANNEL_CODE = "channel_code";
    public static final String KEY_CHANNEL_ID = "channel_id";
    public static final String KEY_CONFIG_VERSION = "config_version";
    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_EVENT = "event";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_EXTRA_ITEM = "extra";
    public static final String KEY_FIRST_PREF = "first_pref";
    public static final String KEY_MEDIA_SOURCE = "media_source";
    public static final String KEY_NAME = "name";
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_SECOND_PREF = "second_pref";
    public static final String KEY_TAG = "tag";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_VALUE = "value";
    public static final String MAX_RETRY_RESULT = "max retry times reached";
    public static final String PREF_KEY_FIRST = "report_first_pref";
    public static final String PREF_KEY_SECOND = "report_second_pref";
    public static final String SUMMARY_PREFIX = "pending requests: ";
    // ReportSender
    public static final String APP_KEY = "app_key";
    public static final String APP_TYPE = "app_type";
    public static final String CHANNEL = "channel";
    public static final String GZIP_FLAG = "gzip";
    public static final String PROTOCOL_VERSION = "protocol_version";
    public static final String USER_ID = "user_id";
    // SdkApi
    public static final String INIT_EVENT = "_init";
    // SessionEventStore
    public static final String DELETE_PREFIX = "DELETE FROM ";
    public static final String ID_COLUMN = "ID";
    public static final String MSG_KEY_COLUMN = "msgKey";
    public static final String UPDATE_PREFIX = "UPDATE ";
    public static final String VALUE_COLUMN = "value";
    // SessionRecord
    public static final String KEY_SESSION_COUNT = "session_count";
    public static final String KEY_SESSION_TIME = "session_time";
    // StatsManager
    public static final String ANALYSIS_INFO = "analysis_info";
    public static final String CAMPAIGN_FIELD = "campaign";
    public static final String CAMPAIGN_KEY = "promo_campaign";
    public static final String CAMPAIGN_UNSET = "unknow";
    public static final String CONFIG_FILE = "alyanalysis_stats.cfg";
    public static final String INSTALL_ATTEMPTS_KEY = "install_attempts";
    public static final String INSTALL_FAILURES_KEY = "install_failures";
    public static final String INSTALL_SENT_KEY = "install_sent";
    public static final String INSTALL_SOURCE_KEY = "install_source";
    public static final String MEDIA_SOURCE_FIELD = "media_source";
    public static final String MEDIA_SOURCE_KEY = "promo_media_source";
    public static final String MEDIA_SOURCE_UNSET = "unknow";
    public static final String PROMOTION_FIELD = "promotion";
    public static final String PROMOTION_KEY = "promotion";
    public static final String REFERRER_KEY = "install_referrer";
    public static final String STORED_INT_KEY = "stored_int";
    // UPTraceProxy
    public static final String ACTIVITY_TYPE_NAME = "android.app.Activity";
    public static final String ARG_KEY_1 = "eventId";
    public static final String ARG_KEY_2 = "mapString";
    public static final String ARG_KEY_3 = "gameId";
    public static final String UNITY_ACTIVITY_FIELD = "currentActivity";
    public static final String UNITY_PLAYER_CLASS = "com.unity3d.player.UnityPlayer";
    public static final String UNITY_PROXY_METHOD = "UnitySendMessage";
    // UserIdReporter
    public static final String ACTION_USER_ID = "com.zaltavik.analysis.action.USER_ID";
    public static final String EVENT_USER_ID = "_user_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String KEY_CODE = "code";
    public static final String KEY_SUCCESS = "success";
    public static final String MSG_FAILURE = "failure";
    public static final String MSG_SUCCESS = "success";
    public static final String PREF_KEY_USER_ID_SYNCED = "user_id_synced";

    /**
     * Retries every lookup whose value is still empty. Returns false once a retried
     * lookup yields an empty value; a lookup that throws leaves the result unchanged.
     */
    public static boolean ensureLoaded() {
        boolean loaded = true;
        if (TextUtils.isEmpty(value1)) {
            try {
                value1 = StringConstantsD.first();
                if (!TextUtils.isEmpty(value1)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value2)) {
            try {
                value2 = StringConstantsD.second();
                if (!TextUtils.isEmpty(value2)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value3)) {
            try {
                value3 = StringConstantsD.third();
                if (!TextUtils.isEmpty(value3)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value4)) {
            try {
                value4 = StringConstantsD.fourth();
                if (!TextUtils.isEmpty(value4)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value5)) {
            try {
                value5 = StringConstantsD.fifth();
                if (!TextUtils.isEmpty(value5)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value6)) {
            try {
                value6 = StringConstantsD.sixth();
                if (!TextUtils.isEmpty(value6)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value7)) {
            try {
                value7 = StringConstantsD.seventh();
                if (!TextUtils.isEmpty(value7)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value8)) {
            try {
                value8 = StringConstantsD.eighth();
                if (!TextUtils.isEmpty(value8)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value9)) {
            try {
                value9 = StringConstantsD.ninth();
                if (!TextUtils.isEmpty(value9)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value10)) {
            try {
                value10 = StringConstantsD.tenth();
                if (!TextUtils.isEmpty(value10)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value11)) {
            try {
                value11 = LogStrings.first();
                if (!TextUtils.isEmpty(value11)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value12)) {
            try {
                value12 = LogStrings.second();
                if (!TextUtils.isEmpty(value12)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value13)) {
            try {
                value13 = LogStrings.third();
                if (!TextUtils.isEmpty(value13)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value14)) {
            try {
                value14 = LogStrings.fourth();
                if (!TextUtils.isEmpty(value14)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value15)) {
            try {
                value15 = LogStrings.fifth();
                if (!TextUtils.isEmpty(value15)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value16)) {
            try {
                value16 = LogStrings.sixth();
                if (!TextUtils.isEmpty(value16)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value17)) {
            try {
                value17 = LogStrings.seventh();
                if (!TextUtils.isEmpty(value17)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value18)) {
            try {
                value18 = LogStrings.eighth();
                if (!TextUtils.isEmpty(value18)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value19)) {
            try {
                value19 = LogStrings.ninth();
                if (!TextUtils.isEmpty(value19)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value20)) {
            try {
                value20 = LogStrings.tenth();
                if (!TextUtils.isEmpty(value20)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value21)) {
            try {
                value21 = StringTable3.first();
                if (!TextUtils.isEmpty(value21)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value22)) {
            try {
                value22 = StringTable3.second();
                if (!TextUtils.isEmpty(value22)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value23)) {
            try {
                value23 = StringTable3.third();
                if (!TextUtils.isEmpty(value23)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value24)) {
            try {
                value24 = StringTable3.fourth();
                if (!TextUtils.isEmpty(value24)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value25)) {
            try {
                value25 = StringTable3.fifth();
                if (!TextUtils.isEmpty(value25)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value26)) {
            try {
                value26 = StringTable3.sixth();
                if (!TextUtils.isEmpty(value26)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value27)) {
            try {
                value27 = StringTable3.seventh();
                if (!TextUtils.isEmpty(value27)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value28)) {
            try {
                value28 = StringTable3.eighth();
                if (!TextUtils.isEmpty(value28)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value29)) {
            try {
                value29 = StringTable3.ninth();
                if (!TextUtils.isEmpty(value29)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value30)) {
            try {
                value30 = StringTable3.tenth();
                if (!TextUtils.isEmpty(value30)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value31)) {
            try {
                value31 = StringConstantsH.first();
                if (!TextUtils.isEmpty(value31)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value32)) {
            try {
                value32 = StringConstantsH.second();
                if (!TextUtils.isEmpty(value32)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value33)) {
            try {
                value33 = StringConstantsH.third();
                if (!TextUtils.isEmpty(value33)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value34)) {
            try {
                value34 = StringConstantsH.fourth();
                if (!TextUtils.isEmpty(value34)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value35)) {
            try {
                value35 = StringConstantsH.fifth();
                if (!TextUtils.isEmpty(value35)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value36)) {
            try {
                value36 = StringConstantsH.sixth();
                if (!TextUtils.isEmpty(value36)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value37)) {
            try {
                value37 = StringConstantsH.seventh();
                if (!TextUtils.isEmpty(value37)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value38)) {
            try {
                value38 = StringConstantsH.eighth();
                if (!TextUtils.isEmpty(value38)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value39)) {
            try {
                value39 = StringConstantsH.ninth();
                if (!TextUtils.isEmpty(value39)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value40)) {
            try {
                value40 = StringConstantsH.tenth();
                if (!TextUtils.isEmpty(value40)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value41)) {
            try {
                value41 = StringConstantsG.first();
                if (!TextUtils.isEmpty(value41)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value42)) {
            try {
                value42 = StringConstantsG.second();
                if (!TextUtils.isEmpty(value42)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value43)) {
            try {
                value43 = StringConstantsG.third();
                if (!TextUtils.isEmpty(value43)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value44)) {
            try {
                value44 = StringConstantsG.fourth();
                if (!TextUtils.isEmpty(value44)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value45)) {
            try {
                value45 = StringConstantsG.fifth();
                if (!TextUtils.isEmpty(value45)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value46)) {
            try {
                value46 = StringConstantsG.sixth();
                if (!TextUtils.isEmpty(value46)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value47)) {
            try {
                value47 = StringConstantsG.seventh();
                if (!TextUtils.isEmpty(value47)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value48)) {
            try {
                value48 = StringConstantsG.eighth();
                if (!TextUtils.isEmpty(value48)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value49)) {
            try {
                value49 = StringConstantsG.ninth();
                if (!TextUtils.isEmpty(value49)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value50)) {
            try {
                value50 = StringConstantsG.tenth();
                if (!TextUtils.isEmpty(value50)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value51)) {
            try {
                value51 = StringTableD.first();
                if (!TextUtils.isEmpty(value51)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value52)) {
            try {
                value52 = StringTableD.second();
                if (!TextUtils.isEmpty(value52)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value53)) {
            try {
                value53 = StringTableD.third();
                if (!TextUtils.isEmpty(value53)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value54)) {
            try {
                value54 = StringTableD.fourth();
                if (!TextUtils.isEmpty(value54)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value55)) {
            try {
                value55 = StringTableD.fifth();
                if (!TextUtils.isEmpty(value55)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value56)) {
            try {
                value56 = StringTableD.sixth();
                if (!TextUtils.isEmpty(value56)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value57)) {
            try {
                value57 = StringTableD.seventh();
                if (!TextUtils.isEmpty(value57)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value58)) {
            try {
                value58 = StringTableD.eighth();
                if (!TextUtils.isEmpty(value58)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value59)) {
            try {
                value59 = StringTableD.ninth();
                if (!TextUtils.isEmpty(value59)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value60)) {
            try {
                value60 = StringTableD.tenth();
                if (!TextUtils.isEmpty(value60)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value61)) {
            try {
                value61 = StringTableF.first();
                if (!TextUtils.isEmpty(value61)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value62)) {
            try {
                value62 = StringTableF.second();
                if (!TextUtils.isEmpty(value62)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value63)) {
            try {
                value63 = StringTableF.third();
                if (!TextUtils.isEmpty(value63)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value64)) {
            try {
                value64 = StringTableF.fourth();
                if (!TextUtils.isEmpty(value64)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value65)) {
            try {
                value65 = StringTableF.fifth();
                if (!TextUtils.isEmpty(value65)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value66)) {
            try {
                value66 = StringTableF.sixth();
                if (!TextUtils.isEmpty(value66)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value67)) {
            try {
                value67 = StringTableF.seventh();
                if (!TextUtils.isEmpty(value67)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value68)) {
            try {
                value68 = StringTableF.eighth();
                if (!TextUtils.isEmpty(value68)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value69)) {
            try {
                value69 = StringTableF.ninth();
                if (!TextUtils.isEmpty(value69)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value70)) {
            try {
                value70 = StringTableF.tenth();
                if (!TextUtils.isEmpty(value70)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value71)) {
            try {
                value71 = StringTableE.first();
                if (!TextUtils.isEmpty(value71)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value72)) {
            try {
                value72 = StringTableE.second();
                if (!TextUtils.isEmpty(value72)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value73)) {
            try {
                value73 = StringTableE.third();
                if (!TextUtils.isEmpty(value73)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value74)) {
            try {
                value74 = StringTableE.fourth();
                if (!TextUtils.isEmpty(value74)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value75)) {
            try {
                value75 = StringTableE.fifth();
                if (!TextUtils.isEmpty(value75)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value76)) {
            try {
                value76 = StringTableE.sixth();
                if (!TextUtils.isEmpty(value76)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value77)) {
            try {
                value77 = StringTableE.seventh();
                if (!TextUtils.isEmpty(value77)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value78)) {
            try {
                value78 = StringTableE.eighth();
                if (!TextUtils.isEmpty(value78)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value79)) {
            try {
                value79 = StringTableE.ninth();
                if (!TextUtils.isEmpty(value79)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value80)) {
            try {
                value80 = StringTableE.tenth();
                if (!TextUtils.isEmpty(value80)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value81)) {
            try {
                value81 = StringTableA.first();
                if (!TextUtils.isEmpty(value81)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value82)) {
            try {
                value82 = StringTableA.second();
                if (!TextUtils.isEmpty(value82)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value83)) {
            try {
                value83 = StringTableA.third();
                if (!TextUtils.isEmpty(value83)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value84)) {
            try {
                value84 = StringTableA.fourth();
                if (!TextUtils.isEmpty(value84)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value85)) {
            try {
                value85 = StringTableA.fifth();
                if (!TextUtils.isEmpty(value85)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value86)) {
            try {
                value86 = StringTableA.sixth();
                if (!TextUtils.isEmpty(value86)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value87)) {
            try {
                value87 = StringTableA.seventh();
                if (!TextUtils.isEmpty(value87)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value88)) {
            try {
                value88 = StringTableA.eighth();
                if (!TextUtils.isEmpty(value88)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value89)) {
            try {
                value89 = StringTableA.ninth();
                if (!TextUtils.isEmpty(value89)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value90)) {
            try {
                value90 = StringTableA.tenth();
                if (!TextUtils.isEmpty(value90)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value91)) {
            try {
                value91 = StringTableB.first();
                if (!TextUtils.isEmpty(value91)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value92)) {
            try {
                value92 = StringTableB.second();
                if (!TextUtils.isEmpty(value92)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value93)) {
            try {
                value93 = StringTableB.third();
                if (!TextUtils.isEmpty(value93)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value94)) {
            try {
                value94 = StringTableB.fourth();
                if (!TextUtils.isEmpty(value94)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value95)) {
            try {
                value95 = StringTableB.fifth();
                if (!TextUtils.isEmpty(value95)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value96)) {
            try {
                value96 = StringTableB.sixth();
                if (!TextUtils.isEmpty(value96)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value97)) {
            try {
                value97 = StringTableB.seventh();
                if (!TextUtils.isEmpty(value97)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value98)) {
            try {
                value98 = StringTableB.eighth();
                if (!TextUtils.isEmpty(value98)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value99)) {
            try {
                value99 = StringTableB.ninth();
                if (!TextUtils.isEmpty(value99)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value100)) {
            try {
                value100 = StringTableB.tenth();
                if (!TextUtils.isEmpty(value100)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value101)) {
            try {
                value101 = StringTable1.first();
                if (!TextUtils.isEmpty(value101)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value102)) {
            try {
                value102 = StringTable1.second();
                if (!TextUtils.isEmpty(value102)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value103)) {
            try {
                value103 = StringTable1.third();
                if (!TextUtils.isEmpty(value103)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value104)) {
            try {
                value104 = StringTable1.fourth();
                if (!TextUtils.isEmpty(value104)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value105)) {
            try {
                value105 = StringTable1.fifth();
                if (!TextUtils.isEmpty(value105)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value106)) {
            try {
                value106 = StringTable1.sixth();
                if (!TextUtils.isEmpty(value106)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value107)) {
            try {
                value107 = StringTable1.seventh();
                if (!TextUtils.isEmpty(value107)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value108)) {
            try {
                value108 = StringTable1.eighth();
                if (!TextUtils.isEmpty(value108)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value109)) {
            try {
                value109 = StringTable1.ninth();
                if (!TextUtils.isEmpty(value109)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value110)) {
            try {
                value110 = StringTable1.tenth();
                if (!TextUtils.isEmpty(value110)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value111)) {
            try {
                value111 = ErrorStrings.first();
                if (!TextUtils.isEmpty(value111)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value112)) {
            try {
                value112 = ErrorStrings.second();
                if (!TextUtils.isEmpty(value112)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value113)) {
            try {
                value113 = ErrorStrings.third();
                if (!TextUtils.isEmpty(value113)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value114)) {
            try {
                value114 = ErrorStrings.fourth();
                if (!TextUtils.isEmpty(value114)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value115)) {
            try {
                value115 = ErrorStrings.fifth();
                if (!TextUtils.isEmpty(value115)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value116)) {
            try {
                value116 = ErrorStrings.sixth();
                if (!TextUtils.isEmpty(value116)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value117)) {
            try {
                value117 = ErrorStrings.seventh();
                if (!TextUtils.isEmpty(value117)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value118)) {
            try {
                value118 = ErrorStrings.eighth();
                if (!TextUtils.isEmpty(value118)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value119)) {
            try {
                value119 = ErrorStrings.ninth();
                if (!TextUtils.isEmpty(value119)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value120)) {
            try {
                value120 = ErrorStrings.tenth();
                if (!TextUtils.isEmpty(value120)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value121)) {
            try {
                value121 = StringConstantsJ.first();
                if (!TextUtils.isEmpty(value121)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value122)) {
            try {
                value122 = StringConstantsJ.second();
                if (!TextUtils.isEmpty(value122)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value123)) {
            try {
                value123 = StringConstantsJ.third();
                if (!TextUtils.isEmpty(value123)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value124)) {
            try {
                value124 = StringConstantsJ.fourth();
                if (!TextUtils.isEmpty(value124)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value125)) {
            try {
                value125 = StringConstantsJ.fifth();
                if (!TextUtils.isEmpty(value125)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value126)) {
            try {
                value126 = StringConstantsJ.sixth();
                if (!TextUtils.isEmpty(value126)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value127)) {
            try {
                value127 = StringConstantsJ.seventh();
                if (!TextUtils.isEmpty(value127)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value128)) {
            try {
                value128 = StringConstantsJ.eighth();
                if (!TextUtils.isEmpty(value128)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value129)) {
            try {
                value129 = StringConstantsJ.ninth();
                if (!TextUtils.isEmpty(value129)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value130)) {
            try {
                value130 = StringConstantsJ.tenth();
                if (!TextUtils.isEmpty(value130)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value131)) {
            try {
                value131 = StringConstantsE.first();
                if (!TextUtils.isEmpty(value131)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value132)) {
            try {
                value132 = StringConstantsE.second();
                if (!TextUtils.isEmpty(value132)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value133)) {
            try {
                value133 = StringConstantsE.third();
                if (!TextUtils.isEmpty(value133)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value134)) {
            try {
                value134 = StringConstantsE.fourth();
                if (!TextUtils.isEmpty(value134)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value135)) {
            try {
                value135 = StringConstantsE.fifth();
                if (!TextUtils.isEmpty(value135)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value136)) {
            try {
                value136 = StringConstantsE.sixth();
                if (!TextUtils.isEmpty(value136)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value137)) {
            try {
                value137 = StringConstantsE.seventh();
                if (!TextUtils.isEmpty(value137)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value138)) {
            try {
                value138 = StringConstantsE.eighth();
                if (!TextUtils.isEmpty(value138)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value139)) {
            try {
                value139 = StringConstantsE.ninth();
                if (!TextUtils.isEmpty(value139)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value140)) {
            try {
                value140 = StringConstantsE.tenth();
                if (!TextUtils.isEmpty(value140)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value141)) {
            try {
                value141 = StringTableC.first();
                if (!TextUtils.isEmpty(value141)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value142)) {
            try {
                value142 = StringTableC.second();
                if (!TextUtils.isEmpty(value142)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value143)) {
            try {
                value143 = StringTableC.third();
                if (!TextUtils.isEmpty(value143)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value144)) {
            try {
                value144 = StringTableC.fourth();
                if (!TextUtils.isEmpty(value144)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value145)) {
            try {
                value145 = StringTableC.fifth();
                if (!TextUtils.isEmpty(value145)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value146)) {
            try {
                value146 = StringTableC.sixth();
                if (!TextUtils.isEmpty(value146)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value147)) {
            try {
                value147 = StringTableC.seventh();
                if (!TextUtils.isEmpty(value147)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value148)) {
            try {
                value148 = StringTableC.eighth();
                if (!TextUtils.isEmpty(value148)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value149)) {
            try {
                value149 = StringTableC.ninth();
                if (!TextUtils.isEmpty(value149)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value150)) {
            try {
                value150 = StringTableC.tenth();
                if (!TextUtils.isEmpty(value150)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value151)) {
            try {
                value151 = StringConstantsI.first();
                if (!TextUtils.isEmpty(value151)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value152)) {
            try {
                value152 = StringConstantsI.second();
                if (!TextUtils.isEmpty(value152)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value153)) {
            try {
                value153 = StringConstantsI.third();
                if (!TextUtils.isEmpty(value153)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value154)) {
            try {
                value154 = StringConstantsI.fourth();
                if (!TextUtils.isEmpty(value154)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value155)) {
            try {
                value155 = StringConstantsI.fifth();
                if (!TextUtils.isEmpty(value155)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value156)) {
            try {
                value156 = StringConstantsI.sixth();
                if (!TextUtils.isEmpty(value156)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value157)) {
            try {
                value157 = StringConstantsI.seventh();
                if (!TextUtils.isEmpty(value157)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value158)) {
            try {
                value158 = StringConstantsI.eighth();
                if (!TextUtils.isEmpty(value158)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value159)) {
            try {
                value159 = StringConstantsI.ninth();
                if (!TextUtils.isEmpty(value159)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value160)) {
            try {
                value160 = StringConstantsI.tenth();
                if (!TextUtils.isEmpty(value160)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value161)) {
            try {
                value161 = StringConstantsA.first();
                if (!TextUtils.isEmpty(value161)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value162)) {
            try {
                value162 = StringConstantsA.second();
                if (!TextUtils.isEmpty(value162)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value163)) {
            try {
                value163 = StringConstantsA.third();
                if (!TextUtils.isEmpty(value163)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value164)) {
            try {
                value164 = StringConstantsA.fourth();
                if (!TextUtils.isEmpty(value164)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value165)) {
            try {
                value165 = StringConstantsA.fifth();
                if (!TextUtils.isEmpty(value165)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value166)) {
            try {
                value166 = StringConstantsA.sixth();
                if (!TextUtils.isEmpty(value166)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value167)) {
            try {
                value167 = StringConstantsA.seventh();
                if (!TextUtils.isEmpty(value167)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value168)) {
            try {
                value168 = StringConstantsA.eighth();
                if (!TextUtils.isEmpty(value168)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value169)) {
            try {
                value169 = StringConstantsA.ninth();
                if (!TextUtils.isEmpty(value169)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value170)) {
            try {
                value170 = StringConstantsA.tenth();
                if (!TextUtils.isEmpty(value170)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value171)) {
            try {
                value171 = StringConstantsC.first();
                if (!TextUtils.isEmpty(value171)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value172)) {
            try {
                value172 = StringConstantsC.second();
                if (!TextUtils.isEmpty(value172)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value173)) {
            try {
                value173 = StringConstantsC.third();
                if (!TextUtils.isEmpty(value173)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value174)) {
            try {
                value174 = StringConstantsC.fourth();
                if (!TextUtils.isEmpty(value174)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value175)) {
            try {
                value175 = StringConstantsC.fifth();
                if (!TextUtils.isEmpty(value175)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value176)) {
            try {
                value176 = StringConstantsC.sixth();
                if (!TextUtils.isEmpty(value176)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value177)) {
            try {
                value177 = StringConstantsC.seventh();
                if (!TextUtils.isEmpty(value177)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value178)) {
            try {
                value178 = StringConstantsC.eighth();
                if (!TextUtils.isEmpty(value178)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value179)) {
            try {
                value179 = StringConstantsC.ninth();
                if (!TextUtils.isEmpty(value179)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value180)) {
            try {
                value180 = StringConstantsC.tenth();
                if (!TextUtils.isEmpty(value180)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value181)) {
            try {
                value181 = StringConstantsB.first();
                if (!TextUtils.isEmpty(value181)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value182)) {
            try {
                value182 = StringConstantsB.second();
                if (!TextUtils.isEmpty(value182)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value183)) {
            try {
                value183 = StringConstantsB.third();
                if (!TextUtils.isEmpty(value183)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value184)) {
            try {
                value184 = StringConstantsB.fourth();
                if (!TextUtils.isEmpty(value184)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value185)) {
            try {
                value185 = StringConstantsB.fifth();
                if (!TextUtils.isEmpty(value185)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value186)) {
            try {
                value186 = StringConstantsB.sixth();
                if (!TextUtils.isEmpty(value186)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value187)) {
            try {
                value187 = StringConstantsB.seventh();
                if (!TextUtils.isEmpty(value187)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value188)) {
            try {
                value188 = StringConstantsB.eighth();
                if (!TextUtils.isEmpty(value188)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value189)) {
            try {
                value189 = StringConstantsB.ninth();
                if (!TextUtils.isEmpty(value189)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value190)) {
            try {
                value190 = StringConstantsB.tenth();
                if (!TextUtils.isEmpty(value190)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value191)) {
            try {
                value191 = StringTable0.first();
                if (!TextUtils.isEmpty(value191)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value192)) {
            try {
                value192 = StringTable0.second();
                if (!TextUtils.isEmpty(value192)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value193)) {
            try {
                value193 = StringTable0.third();
                if (!TextUtils.isEmpty(value193)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value194)) {
            try {
                value194 = StringTable0.fourth();
                if (!TextUtils.isEmpty(value194)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value195)) {
            try {
                value195 = StringTable0.fifth();
                if (!TextUtils.isEmpty(value195)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value196)) {
            try {
                value196 = StringTable0.sixth();
                if (!TextUtils.isEmpty(value196)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value197)) {
            try {
                value197 = StringTable0.seventh();
                if (!TextUtils.isEmpty(value197)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value198)) {
            try {
                value198 = StringTable0.eighth();
                if (!TextUtils.isEmpty(value198)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value199)) {
            try {
                value199 = StringTable0.ninth();
                if (!TextUtils.isEmpty(value199)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value200)) {
            try {
                value200 = StringTable0.tenth();
                if (!TextUtils.isEmpty(value200)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value201)) {
            try {
                value201 = StringTable2.first();
                if (!TextUtils.isEmpty(value201)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value202)) {
            try {
                value202 = StringTable2.second();
                if (!TextUtils.isEmpty(value202)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value203)) {
            try {
                value203 = StringTable2.third();
                if (!TextUtils.isEmpty(value203)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value204)) {
            try {
                value204 = StringTable2.fourth();
                if (!TextUtils.isEmpty(value204)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value205)) {
            try {
                value205 = StringTable2.fifth();
                if (!TextUtils.isEmpty(value205)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value206)) {
            try {
                value206 = StringTable2.sixth();
                if (!TextUtils.isEmpty(value206)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value207)) {
            try {
                value207 = StringTable2.seventh();
                if (!TextUtils.isEmpty(value207)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value208)) {
            try {
                value208 = StringTable2.eighth();
                if (!TextUtils.isEmpty(value208)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value209)) {
            try {
                value209 = StringTable2.ninth();
                if (!TextUtils.isEmpty(value209)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value210)) {
            try {
                value210 = StringTable2.tenth();
                if (!TextUtils.isEmpty(value210)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value211)) {
            try {
                value211 = HintStrings.first();
                if (!TextUtils.isEmpty(value211)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value212)) {
            try {
                value212 = HintStrings.second();
                if (!TextUtils.isEmpty(value212)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value213)) {
            try {
                value213 = HintStrings.third();
                if (!TextUtils.isEmpty(value213)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value214)) {
            try {
                value214 = HintStrings.fourth();
                if (!TextUtils.isEmpty(value214)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value215)) {
            try {
                value215 = HintStrings.fifth();
                if (!TextUtils.isEmpty(value215)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value216)) {
            try {
                value216 = HintStrings.sixth();
                if (!TextUtils.isEmpty(value216)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value217)) {
            try {
                value217 = HintStrings.seventh();
                if (!TextUtils.isEmpty(value217)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value218)) {
            try {
                value218 = HintStrings.eighth();
                if (!TextUtils.isEmpty(value218)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value219)) {
            try {
                value219 = HintStrings.ninth();
                if (!TextUtils.isEmpty(value219)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value220)) {
            try {
                value220 = HintStrings.tenth();
                if (!TextUtils.isEmpty(value220)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value221)) {
            try {
                value221 = MenuStrings.first();
                if (!TextUtils.isEmpty(value221)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value222)) {
            try {
                value222 = MenuStrings.second();
                if (!TextUtils.isEmpty(value222)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value223)) {
            try {
                value223 = MenuStrings.third();
                if (!TextUtils.isEmpty(value223)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value224)) {
            try {
                value224 = MenuStrings.fourth();
                if (!TextUtils.isEmpty(value224)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value225)) {
            try {
                value225 = MenuStrings.fifth();
                if (!TextUtils.isEmpty(value225)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value226)) {
            try {
                value226 = MenuStrings.sixth();
                if (!TextUtils.isEmpty(value226)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value227)) {
            try {
                value227 = MenuStrings.seventh();
                if (!TextUtils.isEmpty(value227)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value228)) {
            try {
                value228 = MenuStrings.eighth();
                if (!TextUtils.isEmpty(value228)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value229)) {
            try {
                value229 = MenuStrings.ninth();
                if (!TextUtils.isEmpty(value229)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value230)) {
            try {
                value230 = MenuStrings.tenth();
                if (!TextUtils.isEmpty(value230)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value231)) {
            try {
                value231 = DialogStrings.first();
                if (!TextUtils.isEmpty(value231)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value232)) {
            try {
                value232 = DialogStrings.second();
                if (!TextUtils.isEmpty(value232)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value233)) {
            try {
                value233 = DialogStrings.third();
                if (!TextUtils.isEmpty(value233)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value234)) {
            try {
                value234 = DialogStrings.fourth();
                if (!TextUtils.isEmpty(value234)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value235)) {
            try {
                value235 = DialogStrings.fifth();
                if (!TextUtils.isEmpty(value235)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value236)) {
            try {
                value236 = DialogStrings.sixth();
                if (!TextUtils.isEmpty(value236)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value237)) {
            try {
                value237 = DialogStrings.seventh();
                if (!TextUtils.isEmpty(value237)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value238)) {
            try {
                value238 = DialogStrings.eighth();
                if (!TextUtils.isEmpty(value238)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value239)) {
            try {
                value239 = DialogStrings.ninth();
                if (!TextUtils.isEmpty(value239)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value240)) {
            try {
                value240 = DialogStrings.tenth();
                if (!TextUtils.isEmpty(value240)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value241)) {
            try {
                value241 = StringConstantsK.first();
                if (!TextUtils.isEmpty(value241)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value242)) {
            try {
                value242 = StringConstantsK.second();
                if (!TextUtils.isEmpty(value242)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value243)) {
            try {
                value243 = StringConstantsK.third();
                if (!TextUtils.isEmpty(value243)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value244)) {
            try {
                value244 = StringConstantsK.fourth();
                if (!TextUtils.isEmpty(value244)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value245)) {
            try {
                value245 = StringConstantsK.fifth();
                if (!TextUtils.isEmpty(value245)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value246)) {
            try {
                value246 = StringConstantsK.sixth();
                if (!TextUtils.isEmpty(value246)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value247)) {
            try {
                value247 = StringConstantsK.seventh();
                if (!TextUtils.isEmpty(value247)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value248)) {
            try {
                value248 = StringConstantsK.eighth();
                if (!TextUtils.isEmpty(value248)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value249)) {
            try {
                value249 = StringConstantsK.ninth();
                if (!TextUtils.isEmpty(value249)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value250)) {
            try {
                value250 = StringConstantsK.tenth();
                if (!TextUtils.isEmpty(value250)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value251)) {
            try {
                value251 = LabelStrings.first();
                if (!TextUtils.isEmpty(value251)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value252)) {
            try {
                value252 = LabelStrings.second();
                if (!TextUtils.isEmpty(value252)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value253)) {
            try {
                value253 = LabelStrings.third();
                if (!TextUtils.isEmpty(value253)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value254)) {
            try {
                value254 = LabelStrings.fourth();
                if (!TextUtils.isEmpty(value254)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value255)) {
            try {
                value255 = LabelStrings.fifth();
                if (!TextUtils.isEmpty(value255)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value256)) {
            try {
                value256 = LabelStrings.sixth();
                if (!TextUtils.isEmpty(value256)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value257)) {
            try {
                value257 = LabelStrings.seventh();
                if (!TextUtils.isEmpty(value257)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value258)) {
            try {
                value258 = LabelStrings.eighth();
                if (!TextUtils.isEmpty(value258)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value259)) {
            try {
                value259 = LabelStrings.ninth();
                if (!TextUtils.isEmpty(value259)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value260)) {
            try {
                value260 = LabelStrings.tenth();
                if (!TextUtils.isEmpty(value260)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value261)) {
            try {
                value261 = StringConstantsL.first();
                if (!TextUtils.isEmpty(value261)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value262)) {
            try {
                value262 = StringConstantsL.second();
                if (!TextUtils.isEmpty(value262)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value263)) {
            try {
                value263 = StringConstantsL.third();
                if (!TextUtils.isEmpty(value263)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value264)) {
            try {
                value264 = StringConstantsL.fourth();
                if (!TextUtils.isEmpty(value264)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value265)) {
            try {
                value265 = StringConstantsL.fifth();
                if (!TextUtils.isEmpty(value265)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value266)) {
            try {
                value266 = StringConstantsL.sixth();
                if (!TextUtils.isEmpty(value266)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value267)) {
            try {
                value267 = StringConstantsL.seventh();
                if (!TextUtils.isEmpty(value267)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value268)) {
            try {
                value268 = StringConstantsL.eighth();
                if (!TextUtils.isEmpty(value268)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(value269)) {
            try {
                value269 = StringConstantsL.ninth();
                if (!TextUtils.isEmpty(value269)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value270)) {
            try {
                value270 = StringConstantsL.tenth();
                if (!TextUtils.isEmpty(value270)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value271)) {
            try {
                value271 = StringConstantsF.first();
                if (!TextUtils.isEmpty(value271)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value272)) {
            try {
                value272 = StringConstantsF.second();
                if (!TextUtils.isEmpty(value272)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value273)) {
            try {
                value273 = StringConstantsF.third();
                if (!TextUtils.isEmpty(value273)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value274)) {
            try {
                value274 = StringConstantsF.fourth();
                if (!TextUtils.isEmpty(value274)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value275)) {
            try {
                value275 = StringConstantsF.fifth();
                if (!TextUtils.isEmpty(value275)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value276)) {
            try {
                value276 = StringConstantsF.sixth();
                if (!TextUtils.isEmpty(value276)) {
                    loaded &= true;
                } else {
                    loaded = false;
                }
            } catch (Exception e) {
            }
        }
        return loaded;
    }


}
