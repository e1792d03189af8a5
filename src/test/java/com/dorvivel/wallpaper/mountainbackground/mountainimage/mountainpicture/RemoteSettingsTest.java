/*
 * Tests how the app syncs its settings with a remote node that holds a revision number (carmen)
 * and the settings (believers). On the first start the app pushes the defaults under revision
 * "needs" and caches them in the "tres" and "guards" prefs. A later start replaces the cache only
 * when the remote revision differs from the cached one. With no active network, the start keeps
 * the cache. The cigars flag and perumal's visibility show which settings applied.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteSettingsTest {

    @After
    public void clearRemote() {
        AppDriver.remoteNode().setValue(null);
    }

    static noaa remoteValue() {
        // A one-element array lets the anonymous listener hand back its value. The value stays
        // null if onDataChange does not run during the idle, or if the read is cancelled.
        noaa[] value = new noaa[1];
        AppDriver.remoteNode().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(noaa.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        AppDriver.idle();
        return value[0];
    }

    static long cachedRevision() {
        // The cached revision, read as 0 before any start has stored one.
        return AppDriver.prefs().getLong("guards", 0);
    }

    @Test
    public void firstStartPushesDefaultsAndANewerRevisionReplacesTheCache() throws Exception {
        AppDriver.start();
        long needs = Long.parseLong(AppDriver.setting("needs"));
        noaa pushed = remoteValue();
        assertEquals(needs, pushed.carmen);
        assertEquals(needs, cachedRevision());
        // The cached JSON must equal Gson's rendering of exactly what was pushed.
        assertEquals(new Gson().toJson(pushed.believers), AppDriver.setting("tres"));
        // cigars is false after the first start, and true once a published revision has been
        // taken.
        assertFalse(AppDriver.prefs().getBoolean("cigars", true));

        vocals changed = AppDriver.cachedSettings();
        // thai 0 is expected to hide perumal on the exit screen after the next start.
        changed.thai = 0;
        changed.krishnamurthy = AppDriver.setting("puru");
        AppDriver.publish(changed);
        assumes main = AppDriver.start();

        assertEquals(needs + 1, cachedRevision());
        assertEquals(0, AppDriver.cachedSettings().thai);
        assertTrue(AppDriver.prefs().getBoolean("cigars", false));
        livecam exit = ExitScreenTest.exitScreenAfterSetting(main).get();
        assertEquals(View.GONE, exit.findViewById(R.id.perumal).getVisibility());
    }

    @Test
    public void anEqualRevisionKeepsTheCacheAtAnyNumber() throws Exception {
        AppDriver.start();
        noaa node = new noaa();
        // 7001 differs from the cached revision, so the next start takes it. Republishing the same
        // 7001 with thai + 1 must then leave the cache unchanged.
        node.carmen = 7001;
        node.believers = AppDriver.cachedSettings();
        AppDriver.remoteNode().setValue(node);
        AppDriver.start();
        assertEquals(7001, cachedRevision());
        long thai = AppDriver.cachedSettings().thai;

        node.believers.thai = thai + 1;
        AppDriver.remoteNode().setValue(node);
        AppDriver.start();
        assertEquals(thai, AppDriver.cachedSettings().thai);
    }

    @Test
    public void offlineTheCachedSettingsApply() throws Exception {
        AppDriver.start();
        vocals diagnostic = AppDriver.cachedSettings();
        diagnostic.krishnamurthy = AppDriver.setting("puru");
        AppDriver.publish(diagnostic);
        AppDriver.start();
        long cached = cachedRevision();

        vocals quiet = AppDriver.cachedSettings();
        quiet.krishnamurthy = AppDriver.setting("approval");
        quiet.thai = 0;
        AppDriver.publish(quiet);
        ConnectivityManager network = (ConnectivityManager) AppDriver.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline for the next start.
        shadowOf(network).setActiveNetworkInfo(null);
        assumes main = AppDriver.start();

        // The quiet revision is not taken, so the revision cached by the earlier start stays.
        assertEquals(cached, cachedRevision());
        assertTrue(AppDriver.prefs().getBoolean("cigars", false));
        livecam exit = ExitScreenTest.exitScreenAfterSetting(main).get();
        // perumal stays visible because the offline start keeps the earlier cached thai rather
        // than the published 0.
        assertEquals(View.VISIBLE, exit.findViewById(R.id.perumal).getVisibility());
    }
}
