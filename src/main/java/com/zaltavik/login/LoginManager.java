/*
 * Turns each login call into one analytics event. Every typed entry point picks a login type
 * constant and builds an extra-info string, then commonLogin puts the type, player id and extra
 * into a string map and passes it to ALYAnalysis.log under the login event name. One shared
 * instance is created lazily on first getInstance call.
 */
package com.zaltavik.login;

import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.sdk.ALYAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Records every login as one analytics event with the login type, the player id and the extra
 * info.
 */
public class LoginManager {

    private static LoginManager instance;

    public static LoginManager getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops a thread that waited there from building another instance.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (null == instance) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void commonLogin(String type, String playerId, String extraInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringTable.loginTypeKey, type);
        map.put(StringTable.playerIdKey, playerId);
        map.put(StringTable.extraKey, extraInfo);
        ALYAnalysis.log(StringTable.loginEvent, map);
    }

    /**
     * The Facebook fields are packed into one JSON string, as ALYLogin does for Twitter.
     */
    public void facebookLogin(String playerId, String openId, String openToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringTable.openIdKey, openId);
            jsonObject.put(StringTable.accessTokenKey, openToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonLogin(StringTable.facebookLoginType, playerId, jsonObject.toString());
    }

    public void guestLogin(String playerId) {
        // A guest login has no extra info, so an empty string, not null, goes into the map.
        commonLogin(StringTable.guestLoginType, playerId, "");
    }

    public void portalLogin(String playerId, String token) {
        commonLogin(StringTable.portalLoginType, playerId, token);
    }

    public void twitterLogin(String playerId, String twitterJson) {
        commonLogin(StringTable.twitterLoginType, playerId, twitterJson);
    }
}
