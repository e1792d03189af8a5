/*
 * Tests mommy, reached by two penis clicks on the exit screen. It checks eight tiles of title and
 * developer text, and that tiles open store pages or links. It also checks that the menu shares
 * the app's own link and that lying finishes the screen. Finally it reopens the screen after
 * removing the cached settings, to show that the sashreek text does not depend on them.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreAppsTest {
    /**
     * Parallel to DEVELOPERS and TITLE_KEYS: index i names a tile's title view, its developer view
     * and the setting key of its title.
     */
    static final int[] TITLES = {R.id.rise, R.id.crimson, R.id.invalid, R.id.pramod, R.id.camden, R.id.patrol, R.id.gifted, R.id.fioricet};
    static final int[] DEVELOPERS = {R.id.passengers, R.id.sanyo, R.id.ramp, R.id.phenil, R.id.asks, R.id.subaru, R.id.abdulbaari, R.id.courage};
    static final String[] TITLE_KEYS = {"axel", "acid", "namish", "chandrodaya", "eshwardutt", "reid", "sweetheart", "iraiyavan"};

    @Test
    public void tilesOpenTheirStorePagesAndTheMenuSharesTheAppLink() throws Exception {
        assumes main = AppDriver.start();
        livecam exit = ExitScreenTest.exitScreenAfterSetting(main).get();
        // The first click starts the store or web intent, which is discarded. The second click
        // starts mommy.
        exit.findViewById(R.id.penis).performClick();
        shadowOf(exit).getNextStartedActivity();
        exit.findViewById(R.id.penis).performClick();
        Intent moreApps = shadowOf(exit).getNextStartedActivity();
        mommy more = AppDriver.open(moreApps, mommy.class).get();

        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(AppDriver.setting(TITLE_KEYS[i]), ((TextView) more.findViewById(TITLES[i])).getText().toString());
            // Every tile shows the same developer text, the pradesh setting.
            assertEquals(AppDriver.setting("pradesh"), ((TextView) more.findViewById(DEVELOPERS[i])).getText().toString());
        }
        assertEquals(AppDriver.setting("manuj"), ((TextView) more.findViewById(R.id.sashreek)).getText().toString());

        String firstPage = AppDriver.setting("brooke") + AppDriver.setting("veterinary");
        // The store is registered after mommy opens, which still works because the link is
        // resolved when the tile is clicked.
        AppDriver.installStoreFor(firstPage);
        more.findViewById(R.id.classics).performClick();
        Intent first = shadowOf(more).getNextStartedActivity();
        assertEquals(firstPage, first.getDataString());
        assertEquals(AppDriver.setting("ebadaah"), first.getComponent().getPackageName());
        more.findViewById(R.id.servants).performClick();
        // servants opens kicked followed by the supposedly setting.
        assertEquals(AppDriver.setting("kicked") + AppDriver.setting("supposedly"), shadowOf(more).getNextStartedActivity().getDataString());

        shadowOf(more).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is kicked followed by this app's package name, with the type from the
        // robot setting.
        assertEquals(AppDriver.setting("kicked") + more.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(AppDriver.setting("robot"), share.getType());

        more.findViewById(R.id.lying).performClick();
        assertTrue(more.isFinishing());

        // Removing "tres" deletes the cached settings before the same intent is reopened.
        AppDriver.prefs().edit().remove("tres").commit();
        more = AppDriver.open(moreApps, mommy.class).get();
        assertEquals(AppDriver.setting("manuj"), ((TextView) more.findViewById(R.id.sashreek)).getText().toString());
    }
}
