/*
 * Tests the livecam screen that opens after the main screen's tends button. The penis button leads
 * first to a store page or web link and then to mommy or a stored link. The screen finishes when
 * the user comes back after that second click. AppDriver.comeBack imitates leaving and returning,
 * which is when the screen decides whether to finish. Labels come from settings and depend on
 * whether it is the first or a later opening.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitScreenTest {

    /**
     * Resets the remote node after each test so published settings do not carry into another test.
     */
    @After
    public void clearRemote() {
        AppDriver.remoteNode().setValue(null);
    }

    /** Sets the selected wallpaper from the main screen and opens the exit screen that follows. */
    static ActivityController<livecam> exitScreenAfterSetting(assumes main) {
        // The click sets the wallpaper and starts livecam. open then builds that started screen.
        main.findViewById(R.id.tends).performClick();
        return AppDriver.open(shadowOf(main).getNextStartedActivity(), livecam.class);
    }

    static String text(livecam exit, int id) {
        return ((TextView) exit.findViewById(id)).getText().toString();
    }

    @Test
    public void firstButtonOpensTheStoreAppThenMoreApps() throws Exception {
        assumes main = AppDriver.start();
        String storePage = AppDriver.setting("brooke") + main.getPackageName();
        // Registers a store package for this exact link, so the view intent resolves to that
        // package.
        AppDriver.installStoreFor(storePage);

        ActivityController<livecam> screen = exitScreenAfterSetting(main);
        livecam exit = screen.get();
        // On the first opening, dharmadas shows alchemy and daily is visible. The second opening
        // below shows mahijith and hides daily.
        assertEquals(AppDriver.setting("alchemy"), text(exit, R.id.dharmadas));
        assertEquals(View.VISIBLE, exit.findViewById(R.id.daily).getVisibility());

        exit.findViewById(R.id.penis).performClick();
        Intent opened = shadowOf(exit).getNextStartedActivity();
        assertEquals(storePage, opened.getDataString());
        assertEquals(AppDriver.setting("ebadaah"), opened.getComponent().getPackageName());
        // Coming back from the store keeps the screen. Coming back from mommy below finishes it.
        AppDriver.comeBack(screen);
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.penis).performClick();
        Intent more = shadowOf(exit).getNextStartedActivity();
        assertEquals(mommy.class.getName(), more.getComponent().getClassName());
        AppDriver.open(more, mommy.class);
        AppDriver.comeBack(screen);
        assertTrue(exit.isFinishing());

        livecam again = exitScreenAfterSetting(main).get();
        assertEquals(AppDriver.setting("mahijith"), text(again, R.id.dharmadas));
        assertEquals(View.GONE, again.findViewById(R.id.daily).getVisibility());
        // thumbnails finishes the screen directly.
        again.findViewById(R.id.thumbnails).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void firstButtonUsesTheWebLinkThenTheStoredLinkWhenUncutMatchesSpouse() throws Exception {
        AppDriver.start();
        vocals settings = AppDriver.cachedSettings();
        // The published value is the spouse setting upper-cased, and the test expects it to count
        // as a match.
        settings.uncut = AppDriver.setting("spouse").toUpperCase();
        // Publishing and then starting again is needed for the new uncut value to take effect.
        AppDriver.publish(settings);
        assumes main = AppDriver.start();

        ActivityController<livecam> screen = exitScreenAfterSetting(main);
        livecam exit = screen.get();
        exit.findViewById(R.id.penis).performClick();
        // No store is registered in this test, and the first click opens kicked plus the package
        // name.
        assertEquals(AppDriver.setting("kicked") + main.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.penis).performClick();
        Intent link = shadowOf(exit).getNextStartedActivity();
        assertEquals(AppDriver.setting("hypertext") + AppDriver.setting("forbes"), link.getDataString());
        // eclectic holds a decimal flag mask. Masking checks only that all of its bits are set, so
        // if it were 3, flags 7 would pass and flags 1 would fail.
        int flags = Integer.parseInt(AppDriver.setting("eclectic"));
        assertEquals(flags, link.getFlags() & flags);
        AppDriver.comeBack(screen);
        assertTrue(exit.isFinishing());
    }
}
