package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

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

        assertEquals(full.length, gallery.getAdapter().getCount());
        for (int i = 0; i < thumbs.length; i++) {
            ImageView tile = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            assertEquals(resourceColour(thumbs[i]), AppDriver.colourOf(tile));
        }
        assertEquals(resourceColour(full[0]), AppDriver.colourOf(preview));

        gallery.setSelection(1);
        AppDriver.idle();
        assertEquals(resourceColour(full[1]), AppDriver.colourOf(preview));
        assertNotEquals(resourceColour(full[0]), resourceColour(full[1]));
    }
}
