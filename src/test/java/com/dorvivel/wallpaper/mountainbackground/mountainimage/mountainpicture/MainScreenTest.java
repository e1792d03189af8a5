/*
 * Tests the main screen's gallery and preview, and the set button. resourceColour decodes a
 * drawable by name and takes its top-left pixel. AppDriver.colourOf reads the centre pixel of an
 * ImageView's bitmap. Together they show which image a view holds. Setting a wallpaper is checked
 * through the shadow WallpaperManager's system bitmap, then through the exit screen's labels.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * The resource type passed to getIdentifier comes from the inspector setting, so this works
     * only after a start has filled the prefs.
     */
    static int resourceColour(String name) {
        Resources resources = AppDriver.context().getResources();
        int id = resources.getIdentifier(name, AppDriver.setting("inspector"), AppDriver.context().getPackageName());
        return BitmapFactory.decodeResource(resources, id).getPixel(0, 0);
    }

    @Test
    public void galleryHoldsEveryWallpaperAndSelectionFillsThePreview() throws Exception {
        assumes activity = AppDriver.start();
        Resources resources = activity.getResources();
        String[] full = resources.getStringArray(R.array.shropshire);
        String[] thumbs = resources.getStringArray(R.array.adityavardhana);
        Gallery gallery = activity.findViewById(R.id.himachal);
        ImageView preview = activity.findViewById(R.id.surfing);

        // The adapter count must equal the full-size array, while the tile loop walks the
        // thumbnail array.
        assertEquals(full.length, gallery.getAdapter().getCount());
        for (int i = 0; i < thumbs.length; i++) {
            ImageView tile = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            assertEquals(resourceColour(thumbs[i]), AppDriver.colourOf(tile));
        }
        // Before any selection, the preview shows position 0.
        assertEquals(resourceColour(full[0]), AppDriver.colourOf(preview));

        gallery.setSelection(1);
        AppDriver.idle();
        assertEquals(resourceColour(full[1]), AppDriver.colourOf(preview));
        // Confirms the first two images differ, otherwise the change of preview would prove
        // nothing.
        assertNotEquals(resourceColour(full[0]), resourceColour(full[1]));
    }

    @Test
    public void setButtonMakesTheSelectedWallpaperTheSystemOneAndOpensTheExitScreen() throws Exception {
        assumes activity = AppDriver.start();
        Gallery gallery = activity.findViewById(R.id.himachal);
        gallery.setSelection(1);
        AppDriver.idle();

        activity.findViewById(R.id.tends).performClick();

        String second = activity.getResources().getStringArray(R.array.shropshire)[1];
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // Reads the bitmap stored for FLAG_SYSTEM and compares its top-left pixel with the second
        // full image.
        assertEquals(resourceColour(second),
                shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(livecam.class.getName(), next.getComponent().getClassName());

        livecam exit = AppDriver.open(next, livecam.class).get();
        // Each exit screen label equals a setting: papers, vacations and the two buttons.
        assertEquals(AppDriver.setting("bulgarian"), ((TextView) exit.findViewById(R.id.papers)).getText().toString());
        assertEquals(AppDriver.setting("prescott"), ((TextView) exit.findViewById(R.id.vacations)).getText().toString());
        assertEquals(AppDriver.setting("liter"), ((Button) exit.findViewById(R.id.penis)).getText().toString());
        assertEquals(AppDriver.setting("deducted"), ((Button) exit.findViewById(R.id.perumal)).getText().toString());
    }
}
