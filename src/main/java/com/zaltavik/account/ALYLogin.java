/*
 * Exposes static login entry points that forward each login kind to the LoginManager singleton,
 * writing the arguments to the debug log only when debugMode is on and masking token values there.
 * The Huawei variants check their required ids, pack the fields into a JSON object, Base64-encode
 * it and route it through commonLogin, with gameServerId in the player-id slot. The overloads that
 * take a Context ignore it and delegate to the Context-free versions.
 */
package com.zaltavik.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.Logger;
import com.zaltavik.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ALYLogin {

    /**
     * Shared forwarding path, also used by both Huawei methods; extraInfo is passed through
     * unchanged and only shows up in the log as empty or hidden.
     */
    public static void commonLogin(String thirdPlatform, String playerId, String extraInfo) {
        if (ALYSDKConstant.debugMode) {
            Logger.debug("===> commonLogin type:" + thirdPlatform);
            Logger.debug("===> commonLogin playerId:" + playerId);
            Logger.debug("===> commonLogin openToken:" + maskSecret(extraInfo));
        }
        LoginManager.getInstance().commonLogin(thirdPlatform, playerId, extraInfo);
    }

    /**
     * Kept for older callers: the context argument is never read.
     */
    @Deprecated
    public static void facebookLogin(Context context, String playerId, String openId, String openToken) {
        facebookLogin(playerId, openId, openToken);
    }

    public static void facebookLogin(String playerId, String openId, String openToken){
        if (ALYSDKConstant.debugMode) {
            Logger.debug("===> facebookLogin playerId:" + playerId + ", openId:" + openId + ", openToken:" + maskSecret(openToken));
        }
        LoginManager.getInstance().facebookLogin(playerId, openId, openToken);
    }

    @Deprecated
    public static void guestLogin(Context context, String playerId) {
        guestLogin(playerId);
    }

    public static void guestLogin(String playerId) {
        if (ALYSDKConstant.debugMode) {
            Logger.debug("===> guestLogin playerId:" + playerId);
        }
        LoginManager.getInstance().guestLogin(playerId);
    }

    /**
     * Returns early, with an error log and no LoginManager call, when appId, cpId, gameServerId or
     * playerId is null or empty. The remaining four fields are optional, and authFlag 1 separates
     * this payload from the non-auth one, which sends 0.
     */
    public static void huaWeiLogin(String appId, String cpId, String gameServerId, String playerId, String displayName, String playerLevel, String accessToken, String ts) {
        String extraInfoBase64;
        try {
            if (TextUtils.isEmpty(appId)) {
                Logger.error("huaWeiLogin failed, appId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(cpId)) {
                Logger.error("huaWeiLogin failed, cpId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(gameServerId)) {
                Logger.error("huaWeiLogin failed, gameServerId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(playerId)) {
                Logger.error("huaWeiLogin failed, playerId can't be null or empty.");
                return;
            }
            // Null optional values become empty strings so their keys still appear in the payload,
            // since org.json drops a key when it is put with a null value.
            if (displayName == null) {
                displayName = "";
            }

            if (playerLevel == null) {
                playerLevel = "";
            }

            if (accessToken == null) {
                accessToken = "";
            }

            if (ts == null) {
                ts = "";
            }

            // The Huawei credentials are passed on to commonLogin as a Base64-encoded JSON payload.
            JSONObject extraInfo = new JSONObject();
            extraInfo.put(StringTable.appIdKey, appId);
            extraInfo.put(StringTable.cpIdKey, cpId);
            extraInfo.put(StringTable.playerIdKey, playerId);
            extraInfo.put(StringTable.accessTokenKey, accessToken);
            extraInfo.put(StringTable.openIdKey, playerLevel);
            extraInfo.put(StringTable.userNameKey, displayName);
            extraInfo.put(StringTable.extraKey, ts);
            extraInfo.put(StringTable.authFlagKey, 1);

            // Base64.DEFAULT inserts line breaks, so the encoded value ends with a newline.
            // Example: a short JSON string encodes to one line plus "\n".
            extraInfoBase64 = Base64.encodeToString(extraInfo.toString().getBytes(), Base64.DEFAULT);
        } catch (Exception exception) {
            Logger.error("huaWeiLogin failed, exception:" + exception);
            exception.printStackTrace();
            return;
        }
        // The game server id fills commonLogin's playerId argument, while the actual player id
        // travels inside the encoded payload.
        commonLogin(StringTable.huaWeiLoginType, gameServerId, extraInfoBase64);
    }

    /**
     * Builds the same payload as huaWeiLogin with the same required-id checks, but carries only
     * the ids and authFlag 0, with no token, name, level or timestamp. Its error messages use the
     * huaWeiLogin prefix too.
     */
    public static void huaWeiLoginNonAuth(String appId, String cpId, String gameServerId, String playerId) {
        String extraInfoBase64;
        try {
            if (TextUtils.isEmpty(appId)) {
                Logger.error("huaWeiLogin failed, appId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(cpId)) {
                Logger.error("huaWeiLogin failed, cpId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(gameServerId)) {
                Logger.error("huaWeiLogin failed, gameServerId can't be null or empty.");
                return;
            }
            if (TextUtils.isEmpty(playerId)) {
                Logger.error("huaWeiLogin failed, playerId can't be null or empty.");
                return;
            }

            JSONObject extraInfo = new JSONObject();
            extraInfo.put(StringTable.appIdKey, appId);
            extraInfo.put(StringTable.cpIdKey, cpId);
            extraInfo.put(StringTable.playerIdKey, playerId);
            extraInfo.put(StringTable.authFlagKey, 0);

            extraInfoBase64 = Base64.encodeToString(extraInfo.toString().getBytes(), Base64.DEFAULT);
        } catch (Exception exception) {
            Logger.error("huaWeiLogin failed, exception:" + exception);
            exception.printStackTrace();
            return;
        }
        commonLogin(StringTable.huaWeiLoginType, gameServerId, extraInfoBase64);
    }

    @Deprecated
    public static void portalLogin(Context context, String playerId, String token) {
        portalLogin(playerId, token);
    }

    /**
     * Passes both values straight to LoginManager with no payload building or validation.
     */
    public static void portalLogin(String playerId, String token) {
        if (ALYSDKConstant.debugMode) {
            Logger.debug("===> portalLogin playerId:" + playerId + " portalId:" + token);
        }
        LoginManager.getInstance().portalLogin(playerId, token);
    }

    @Deprecated
    public static void twitterLogin(Context context, String playerId, long twitterId, String twitterUserName, String twitterAuthToken) {
        twitterLogin(playerId, twitterId, twitterUserName, twitterAuthToken);
    }

    /**
     * Packs the Twitter id, user name and auth token into a JSON object and sends its string form.
     * The id is stored as a number, and the LoginManager call happens whether or not the puts
     * succeed.
     */
    public static void twitterLogin(String playerId, long twitterId, String twitterUserName, String twitterAuthToken){
        if (ALYSDKConstant.debugMode) {
            Logger.debug("===> twitterLogin playerId:" + playerId + ", twitterId:" + twitterId + ", twitterUserName:" + twitterUserName + ", twitterAuthToken:" + maskSecret(twitterAuthToken));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringTable.twitterIdKey, twitterId);
            jsonObject.put(StringTable.twitterUserNameKey, twitterUserName);
            jsonObject.put(StringTable.twitterAuthTokenKey, twitterAuthToken);
        } catch (JSONException e) {

        }

        LoginManager.getInstance().twitterLogin(playerId, jsonObject.toString());
    }

    // Keeps tokens out of the debug log while still showing whether one was given.
    private static String maskSecret(String secret) {
        // Null and "" both give "<empty>", while any other value, for example "abc", gives
        // "<hidden>", so the real token never reaches the log.
        return TextUtils.isEmpty(secret) ? "<empty>" : "<hidden>";
    }
}
