/*
 * Stand-in for the OneSignal push SDK, which no registry reached here serves. It holds only the
 * members GlobalAppClass calls and keeps the registration in memory; no push server is reached.
 * Each call is logged under the tag "OneSignal" while the log level is VERBOSE.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {

    /**
     * Only NONE and VERBOSE exist here, whereas the real SDK also has FATAL, ERROR, WARN, INFO and
     * DEBUG levels.
     */
    public enum LOG_LEVEL { NONE, VERBOSE }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(JSONObject results);

        void onFailure(ExternalIdError error);
    }

    public static class ExternalIdError {
        private final String message;

        ExternalIdError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private static final String TAG = "OneSignal";

    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    private static Context appContext;
    private static String appId;
    private static String externalUserId;

    /**
     * visualLevel is only logged here; the real SDK also shows on-screen alert dialogs for
     * messages at that level.
     */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
        log("setLogLevel(" + logCatLevel + ", " + visualLevel + ")");
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        log("initWithContext(" + appContext + ")");
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        log("setAppId(" + newAppId + ")");
    }

    public static void setExternalUserId(String id) {
        externalUserId = id;
        log("setExternalUserId(" + id + ")");
    }

    public static void removeExternalUserId(OSExternalUserIdUpdateCompletionHandler handler) {
        if (appContext == null || appId == null) {
            String why = appContext == null ? "initWithContext was not called" : "setAppId was not called";
            log("removeExternalUserId failed: " + why);
            handler.onFailure(new ExternalIdError(why));
            return;
        }
        String removed = externalUserId;
        externalUserId = null;
        log("removeExternalUserId(" + removed + ")");
        JSONObject results = new JSONObject();
        try {
            results.put("removed", removed == null ? JSONObject.NULL : removed);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.onSuccess(results);
    }

    private static void log(String message) {
        if (logLevel == LOG_LEVEL.VERBOSE) {
            Log.v(TAG, message);
        }
    }
}
