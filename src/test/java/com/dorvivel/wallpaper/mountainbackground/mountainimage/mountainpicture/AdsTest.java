/*
 * Drives the app through AppDriver and checks which interstitials appear by counting "interstitial
 * shown: <id>" lines in ShadowLog. Each test first starts the app so the prefs that setting()
 * reads exist. It then publishes ad strings into the five kutraalan slots of the remote settings
 * under a newer revision and starts again so that start takes them. When a countdown precedes an
 * ad, runCountdown plays CountdownActivity through its delay and returns its result to the caller.
 * The on-load ad counts as shown only after that result arrives.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    /**
     * Runs after each test so that the next test's first start finds no published node. The prefs
     * that name the node still hold their values here, so the path resolves to the node the test
     * wrote.
     */
    @After
    public void clearRemote() {
        AppDriver.remoteNode().setValue(null);
    }

    /** Settings string for machinery: till cap, delay, offline cap, first view, then every, most times, type, id. */
    static String ad(long tillCap, long delay, String type, String id) {
        // Fixes the offline cap at 50, the first view at 0, every at 1 and most times at 1000. For
        // example, ad(1, 0, "X", "id") gives "1, 0, 50, 0, 1, 1000, X, id".
        return tillCap + ", " + delay + ", 50, 0, 1, 1000, " + type + ", " + id;
    }

    static boolean shown(String id) {
        // True once at least one matching log line exists, so it cannot tell one showing from
        // several.
        return timesShown(id) > 0;
    }

    /** Publishes ad settings (kutraalan21, 22, 31, 32, 41) as the remote settings' next revision and starts the app. */
    static assumes startWithAds(String... ads) throws Exception {
        // Starts from the cached settings so every other field keeps its current value. Slots not
        // passed are set to empty strings. ads must hold at least one entry, or ads[0] throws.
        vocals settings = AppDriver.cachedSettings();
        settings.kutraalan21 = ads[0];
        settings.kutraalan22 = ads.length > 1 ? ads[1] : "";
        settings.kutraalan31 = ads.length > 2 ? ads[2] : "";
        settings.kutraalan32 = ads.length > 3 ? ads[3] : "";
        settings.kutraalan41 = ads.length > 4 ? ads[4] : "";
        // publish raises the revision above the cached one, which is what makes the start below
        // adopt these slots.
        AppDriver.publish(settings);
        return AppDriver.start();
    }

    /** Runs the countdown screen that the caller started and hands its result back to the caller. */
    static void runCountdown(Activity caller, Intent countdown) {
        // Fails early if the started intent is not the countdown screen, before that screen is
        // built.
        assertEquals(CountdownActivity.class.getName(), countdown.getComponent().getClassName());
        ActivityController<CountdownActivity> screen = AppDriver.open(countdown, CountdownActivity.class);
        CountdownActivity activity = screen.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the message to be the first child of the content view's first child, so a layout
        // change breaks this cast.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(AppDriver.setting("iham"), message.getText().toString());
        // Advances the main looper by the delay carried in "federated", or by 0 when it is absent.
        // This is what lets the countdown finish itself and set RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(countdown.getLongExtra("federated", 0)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Delivers the result as the system would, which runs the caller's onActivityResult and
        // shows the ad there.
        shadowOf(caller).receiveResult(countdown, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    static Intent browseUntilSomethingStarts(assumes main) {
        Gallery gallery = main.findViewById(R.id.himachal);
        // Tries selections 1 to 39, wrapping with the modulo. With 5 items the order is
        // 1,2,3,4,0,1 and so on. Returns the first activity started, or null if none starts within
        // 39 tries.
        for (int i = 1; i < 40; i++) {
            gallery.setSelection(i % gallery.getCount());
            AppDriver.idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void eachNetworkShowsTheMainScreensAndTheExitScreensAds() throws Exception {
        // The first start pushes the defaults, so the network type settings and the till counts
        // below can be read.
        assumes first = AppDriver.start();
        for (String network : new String[] {"primitive", "additive", "praver"}) {
            String type = AppDriver.setting(network).toUpperCase();
            String onLoad = network + "-game#main", preloaded = network + "-game#gallery", exitOnLoad = network + "-game#leaving";
            String exit = network + "-game#exit", more = network + "-game#more";
            // Both till counts are read before the start so the checks below can expect exactly
            // one more of each.
            long tills = AdManager.getTillCount(first, AppDriver.setting("nipun"));
            long allTills = AdManager.getTillCount(first, AppDriver.setting("occurring"));
            // Slots in order: on-load with a 2000 ms countdown, gallery with 1000 ms, then three
            // with no delay.
            assumes main = startWithAds(ad(50, 2000, type, onLoad), ad(50, 1000, type, preloaded),
                    ad(50, 0, type, exitOnLoad), ad(50, 0, type, exit), ad(50, 0, type, more));

            // The on-load ad is held back until its countdown completes.
            assertFalse(network, shown(onLoad));
            runCountdown(main, shadowOf(main).getNextStartedActivity());
            assertEquals(AppDriver.setting("acres"), AppDriver.setting("inaccurate"));
            assertEquals(tills + 1, AdManager.getTillCount(main, AppDriver.setting("nipun")));
            assertEquals(allTills + 1, AdManager.getTillCount(main, AppDriver.setting("occurring")));
            assertTrue(network, shown(onLoad));

            assertFalse(shown(preloaded));
            // Changing the gallery selection triggers the gallery ad's countdown.
            runCountdown(main, browseUntilSomethingStarts(main));
            assertTrue(network, shown(preloaded));

            // The leaving ad appears as soon as the exit screen opens, while the exit ad waits for
            // the perumal click.
            livecam exitScreen = ExitScreenTest.exitScreenAfterSetting(main).get();
            assertTrue(network, shown(exitOnLoad));
            assertFalse(shown(exit));
            exitScreen.findViewById(R.id.perumal).performClick();
            assertTrue(network, shown(exit));

            // The more ad appears only once the started screen is opened as mommy, not on the
            // click itself.
            exitScreen.findViewById(R.id.penis).performClick();
            assertFalse(shown(more));
            AppDriver.open(shadowOf(exitScreen).getNextStartedActivity(), mommy.class);
            assertTrue(network, shown(more));
        }
    }

    static long timesShown(String id) {
        // Counts exact message matches, so two showings of one id give 2.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals("interstitial shown: " + id)).count();
    }

    @Test
    public void shouldShowCountsVisitsFirstThenEveryNthUpToTheMostTimes() throws Exception {
        assumes main = AppDriver.start();
        boolean[] expected = {false, false, true, false, false, true, false};
        for (boolean show : expected) {
            assertEquals(show, AdManager.shouldShow(main, "rule", 2L, 3L, 1L));
        }
        // Writing 1 under "vantagerule" changes the stored state for key "rule", so the eighth and
        // ninth calls return false.
        AppDriver.prefs().edit().putLong("vantagerule", 1).commit();
        assertFalse(AdManager.shouldShow(main, "rule", 2L, 3L, 1L));
        // The ninth visit is a turn, but the most times are reached.
        assertFalse(AdManager.shouldShow(main, "rule", 2L, 3L, 1L));
        // The same key with arguments 0, 1 and 2 returns true on the tenth call.
        assertTrue(AdManager.shouldShow(main, "rule", 0L, 1L, 2L));
    }

    @Test
    public void capsAndUnknownTypesStopAds() throws Exception {
        AppDriver.start();
        // The types are passed as stored here, while the first test upper-cases them, so both
        // spellings are exercised.
        String admob = AppDriver.setting("primitive"), unity = AppDriver.setting("praver");
        // With a till cap of 1 the second start shows nothing, leaving a count of 1.
        startWithAds(ad(1, 0, admob, "till-capped"));
        AppDriver.start();
        assertEquals(1, timesShown("till-capped"));

        // The third field, the offline cap, is 1 here and has the same effect over two starts.
        startWithAds("50, 0, 1, 0, 1, 1000, " + unity + ", game#offline-capped");
        AppDriver.start();
        assertEquals(1, timesShown("game#offline-capped"));

        // The non-numeric "first" field leaves the ad unshown.
        startWithAds("50, 0, 50, first, 1, 1000, " + admob + ", malformed");
        assertEquals(0, timesShown("malformed"));
        assumes main = startWithAds(ad(0, 0, admob, "never"));
        assertEquals(0, timesShown("never"));
        // An unrecognised type shows nothing and starts no countdown.
        main = startWithAds(ad(50, 0, "othernet", "unknown"));
        assertEquals(0, timesShown("unknown"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCountdownLeftEarlyShowsNoAdAndTheNextStartShowsItAfterTheCountdown() throws Exception {
        AppDriver.start();
        for (String network : new String[] {"primitive", "praver"}) {
            String id = network + "-game#left-early";
            assumes main = startWithAds(ad(50, 2000, AppDriver.setting(network), id));
            Intent countdown = shadowOf(main).getNextStartedActivity();
            ActivityController<CountdownActivity> screen = AppDriver.open(countdown, CountdownActivity.class);
            screen.get().finish();
            screen.pause().stop().destroy();
            // Idles for the full delay after destroy, to prove that no pending timer shows the ad
            // afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            // Passes a null result intent, as a screen finished without setResult provides.
            shadowOf(main).receiveResult(countdown, shadowOf(screen.get()).getResultCode(), null);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen.get()).getResultCode());
            assertEquals(0, timesShown(id));

            // Nothing new is published, so this start uses the same cached slot and starts the
            // countdown again.
            main = AppDriver.start();
            runCountdown(main, shadowOf(main).getNextStartedActivity());
            assertEquals(network, 1, timesShown(id));
        }
    }
}
