/*
 * Checks under Robolectric that GlobalAppClass keeps one device UUID in the "prefs" file, takes an
 * id already stored there as is, and ten seconds after start removes the OneSignal external user
 * id and sets it to that UUID, as seen through the stub's log.
 */
package com.weltera.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Robolectric creates the application named in src/main/AndroidManifest.xml and runs its onCreate. */
@RunWith(RobolectricTestRunner.class)
public class GlobalAppClassTest {

    private final GlobalAppClass app = (GlobalAppClass) RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartCreatesAndStoresTheDeviceUuid() {
        // Round-tripping through UUID.fromString proves the id is a well-formed UUID in canonical
        // form, since a malformed one would throw.
        assertEquals(app.deviceUuid, UUID.fromString(app.deviceUuid).toString());
        assertEquals(app.deviceUuid, prefs().getString("device_uuid", null));

        String first = app.deviceUuid;
        app.onCreate();
        assertEquals(first, app.deviceUuid);
        assertEquals(first, prefs().getString("device_uuid", null));
    }

    @Test
    public void startTakesTheIdAlreadyInPrefs() {
        // commit writes synchronously, so the value is stored before onCreate reads it.
        prefs().edit().putString("device_uuid", "stored-device-id").commit();

        app.onCreate();

        assertEquals("stored-device-id", app.deviceUuid);
    }

    @Test
    public void externalUserIdIsReplacedWithTheDeviceUuidAfterTenSeconds() {
        // Posted work waits for the clock to advance: at 9999 ms nothing delayed by 10 s has run,
        // and one more millisecond reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertTrue(externalIdCalls().isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        List<String> calls = externalIdCalls();
        assertEquals(2, calls.size());
        // A failed removal logs "removeExternalUserId failed: ...", which misses this prefix, so
        // OneSignal must already have a context and an app id.
        assertTrue(calls.get(0).startsWith("removeExternalUserId("));
        assertEquals("setExternalUserId(" + app.deviceUuid + ")", calls.get(1));
    }

    private static List<String> externalIdCalls() {
        List<String> calls = new ArrayList<>();
        // The stub logs only at VERBOSE, so this list stays empty unless the app set that level.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignal")) {
            if (item.msg.contains("ExternalUserId")) {
                calls.add(item.msg);
            }
        }
        return calls;
    }
}
