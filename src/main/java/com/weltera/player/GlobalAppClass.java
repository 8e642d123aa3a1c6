/*
 * Holds app-wide state as public fields on the Application object, shared by the whole process:
 * feature flags, station and podcast data, menu entries, colors, ads, URLs and session values such
 * as location, current poll and the file playing. On creation it loads a per-install UUID from
 * private preferences, or generates and saves one on first run. It then starts OneSignal and, 10
 * seconds later on the main thread, removes the OneSignal external user id and sets it to that
 * UUID. Apart from deviceUuid, nothing in this class assigns the fields, and many start null, so
 * readers must check them before use.
 */
package com.weltera.player;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class GlobalAppClass extends Application {

    public final String DEBUG_TAG = "CIRRUSDEBUG";

    /**
     * Two distinct request codes, so a callback that receives one can tell which of the two
     * requests it answers.
     */
    public static final int LOCATION_REQUEST_CODE = 456;
    public static final int NOTIFICATION_REQUEST_CODE = 789;
  
    public Urls urls;

    public String authToken;

    public String deviceType = "p";
    public String deviceOrientation = "p";
    public String deviceUuid;
    public Boolean isInCarMode = false;
    public Boolean isInBackup = false;
    public Boolean userIsLoggedIn = false;

    public String initialCallSign;

    public String brandText;

    public String stationInfo;
    public String otherStationsTitle;
    public String callSign;

    public Drawable albumArtDefaultDrawable;
    public String podcastViewTitle;

    public Boolean showStationMenuFirst;

    public ArrayList<PodcastChannel> podcasts;

    /**
     * Fixed menu ids run from 900 to 920, below both reserved blocks, so an id can be classified
     * by range alone: 1000 to 1020 inclusive gives 21 polling ids, and 2000 to 2999 gives 1000
     * custom ids.
     */
    public static final int MENU_ID_HOME = 900;
    public static final int MENU_ID_SONG_HISTORY = 901;
    public static final int MENU_ID_SONG_ALERTS = 902;
    public static final int MENU_ID_SHOUTOUT = 903;
    public static final int MENU_ID_SONG_REQUEST = 904;
    public static final int MENU_ID_PODCAST = 905;
    public static final int MENU_ID_INFO_CONTACT = 906;
    public static final int MENU_ID_OTHER_STATIONS = 907;
    public static final int MENU_ID_FACEBOOK = 908;
    public static final int MENU_ID_INSTAGRAM = 909;
    public static final int MENU_ID_THREADS = 910;
    public static final int MENU_ID_TWITTER = 911;
    public static final int MENU_ID_YOUTUBE = 912;
    public static final int MENU_ID_NEWS = 913;
    public static final int MENU_ID_SPORTS = 914;
    public static final int MENU_ID_ENTERTAINMENT = 915;
    public static final int MENU_ID_ALARM_CLOCK = 916;
    public static final int MENU_ID_SLEEP_TIMER = 917;
    public static final int MENU_ID_SHARE = 918;
    public static final int MENU_ID_PRIVACY = 919;
    public static final int MENU_ID_EXIT = 920;
    public static final int MENU_ID_CUSTOM_BLOCK_START = 2000;
    public static final int MENU_ID_CUSTOM_BLOCK_END = 2999;
    public static final int MENU_ID_POLLING_BLOCK_START = 1000;
    public static final int MENU_ID_POLLING_BLOCK_END = 1020;

    public List<MenuItem> menuList;

    /**
     * Plain holder that pairs a menu id with its group, label and icon resource id; the fields are
     * package-private and not final.
     */
    public static class MenuItem{
        public MenuItem(int groupId, int id, String label, int iconRes){
            this.groupId = groupId;
            this.id = id;
            this.label = label;
            this.iconRes = iconRes;
        }
        int groupId;
        int id;
        String label;
        int iconRes;
    }

    /**
     * These flags are boxed and start null. Unboxing one, for example in an if condition, before
     * it is assigned throws NullPointerException, so each one needs a value or a null check first.
     */
    public Boolean enableSongAlerts;
    public Boolean enableShoutout;
    public Boolean enableSongRequest;
    public Boolean enableMediaRating;
    public Boolean enableAlarmClock;
    public Boolean enableSleepTimer;
    public Boolean enableCustomAlarmSound;
    public Boolean enableAlbumArt;
    public Boolean enableAccessControl;
    public Boolean enableDemographics;
    public Boolean enableAppStoreLinkShare;

    public int shoutoutMaxDuration;


    public ArrayList<Station> stations;
    public List<Map<String,String>> customMenuItems;

    public String liveStreamMenuTitle;

    public Boolean enableStream = true;

    public String streamStartMode;

    /**
     * Fields given a default here, such as this zero and the false flags, can be unboxed safely
     * even before anything else sets them.
     */
    public Long metadataUpdateOffset = 0L;
    public Boolean enableAlbumArtUnderAd = true;

    public String songAlertsPrefix_en;
    public String songAlertsPrefix_es;

    public Colors colors;
    public Advertising ads;

    public Boolean persistSongInfo = false;

    public String stationSlogan = "";
    public Double splashDisplayTime = 0.0;
    public Double curLat;
    public Double curLon;
    public String playSessionId;
    /**
     * An int field defaults to 0, so currentPoll reads as 0 until it is set.
     */
    public int currentPoll;
    public ArrayList<ListenerPoll> listenerPolls;
    public Boolean didSendMediaRating = false;
    public ArrayList<SongAlertItem> currentSongAlerts;
    public Boolean isSleepTimerRunning = false;
    public String currentFilePlaying;

    public Boolean podcastAutoStart = false;
    public Boolean hasHostedPodcasts = false;
    public int podcastLimitAuto = 50;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(DEBUG_TAG, "GlobalAppClass onCreate");

        // The UUID is stored in the private "prefs" file under "device_uuid". It is generated once
        // and reused on every later launch until the app's data is cleared.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        String currentDeviceUuid = prefs.getString("device_uuid", null);
        if (currentDeviceUuid == null) {
            deviceUuid = UUID.randomUUID().toString();
            edit.putString("device_uuid", deviceUuid);
            // commit() writes to disk synchronously and blocks onCreate until it finishes, whereas
            // apply() would write in the background.
            edit.commit();
        } else {
            deviceUuid = currentDeviceUuid;
        }
        Log.d(DEBUG_TAG, "Getting device UUID = " + deviceUuid);


        // Enable verbose OneSignal logging
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // Initialize
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        Log.d(DEBUG_TAG, "Waiting 10s for OneSignal initialization to complete");
        // A Handler built without a Looper binds to the current thread's looper. onCreate runs on
        // the main thread, so the callback runs there 10000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            Log.d(DEBUG_TAG, "Trying to remove OneSignal External User ID");
            // Remove the external user ID, then set it again to the device UUID
            OneSignal.removeExternalUserId(new OneSignal.OSExternalUserIdUpdateCompletionHandler() {
                @Override
                public void onSuccess(JSONObject results) {
                    Log.d(DEBUG_TAG, "Onesignal External User ID removed");
                    // deviceUuid is a public field that other code could set to null during the
                    // delay; this guard skips the call in that case.
                    if(deviceUuid != null){
                        Log.d(DEBUG_TAG, "Setting new Onesignal External User ID: " + deviceUuid);
                        OneSignal.setExternalUserId(deviceUuid);
                    }
                }

                @Override
                public void onFailure(OneSignal.ExternalIdError error) {
                    Log.d(DEBUG_TAG, "Error removing Onesignal External User ID: " + error.getMessage());
                    if(deviceUuid != null){
                        Log.d(DEBUG_TAG, "Setting new Onesignal External User ID = " + deviceUuid);
                        OneSignal.setExternalUserId(deviceUuid);
                    }
                }
            });
        }, 10000);
    }

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

}
