/*
 * Tests downloading and sharing the selected wallpaper, including the storage permission prompt.
 * select changes the gallery position. answer delivers a permission result for the last request,
 * which resumes the pending action. The expected bytes come from the raw resource named in the
 * shropshire array. downloaded finds the copied file in the public Downloads folder. The checks
 * cover the file contents, the MediaStore insert and the share intent.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilesTest {
    /**
     * answer passes both permissions in this order, with one result for each.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    static void select(assumes main, int position) {
        ((Gallery) main.findViewById(R.id.himachal)).setSelection(position);
        AppDriver.idle();
    }

    static byte[] resourceBytes(assumes main, int position) throws Exception {
        String name = main.getResources().getStringArray(R.array.shropshire)[position];
        // getIdentifier returns 0 for an unknown name, and openRawResource then throws.
        int id = main.getResources().getIdentifier(name, AppDriver.setting("inspector"), main.getPackageName());
        try (InputStream in = main.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    static File downloaded(assumes main, int position) {
        String name = main.getResources().getStringArray(R.array.shropshire)[position];
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, file) -> file.contains(name + "."));
        return files == null || files.length == 0 ? null : files[0];
    }

    static void answer(assumes main, int result) {
        int[] results = {result, result};
        // Uses the code of the last request so the result reaches the action that asked.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, STORAGE, results);
    }

    @Test
    public void downloadAsksForStorageThenCopiesTheWallpaperAndRegistersIt() throws Exception {
        assumes main = AppDriver.start();
        ShadowContentResolver resolver = shadowOf(main.getContentResolver());
        select(main, 1);

        main.findViewById(R.id.amitiyoti).performClick();
        assertTrue(List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(STORAGE[0]));
        // A denial leaves no file and no MediaStore insert.
        answer(main, PackageManager.PERMISSION_DENIED);
        assertNull(downloaded(main, 1));
        assertTrue(resolver.getInsertStatements().isEmpty());

        // The shadow application is granted the permissions before the result is answered, so
        // checks made while handling the result also pass.
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        answer(main, PackageManager.PERMISSION_GRANTED);
        File first = downloaded(main, 1);
        assertArrayEquals(resourceBytes(main, 1), Files.readAllBytes(first.toPath()));
        // The first insert registers the copied file under the external images URI, with its path,
        // an image MIME type and a date added.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals(first.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(values.getAsString(MediaStore.MediaColumns.MIME_TYPE).startsWith("image/"));
        assertTrue(values.containsKey(MediaStore.MediaColumns.DATE_ADDED));
        livecam exit = AppDriver.open(shadowOf(main).getNextStartedActivity(), livecam.class).get();
        String saved = ((TextView) exit.findViewById(R.id.papers)).getText().toString();
        // The exit screen's message starts with the ebony setting and ends with the saved file
        // name.
        assertTrue(saved.startsWith(AppDriver.setting("ebony")) && saved.endsWith(first.getName()));

        // A second download of the same position asks nothing more and leaves the file's bytes
        // equal to the resource.
        main.findViewById(R.id.amitiyoti).performClick();
        assertArrayEquals(resourceBytes(main, 1), Files.readAllBytes(first.toPath()));

        select(main, 3);
        main.findViewById(R.id.amitiyoti).performClick();
        assertArrayEquals(resourceBytes(main, 3), Files.readAllBytes(downloaded(main, 3).toPath()));
        // Index 2 is the third insert, after the first download and its repeat for position 1.
        assertEquals(downloaded(main, 3).getAbsolutePath(),
                resolver.getInsertStatements().get(2).getContentValues().getAsString(MediaStore.MediaColumns.DATA));
    }

    @Test
    public void shareSendsTheSelectedWallpaperAsAPngThroughTheFileProvider() throws Exception {
        assumes main = AppDriver.start();
        main.findViewById(R.id.localities).performClick();
        assertTrue(List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(STORAGE[0]));
        // Discards anything started before the grant so that the next started activity read below
        // is the chooser.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        answer(main, PackageManager.PERMISSION_GRANTED);

        // Position 0 reuses the share answered above. Position 2 selects and clicks again, now
        // with permission held.
        for (int position : new int[] {0, 2}) {
            if (position != 0) {
                select(main, position);
                main.findViewById(R.id.localities).performClick();
            }
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            // The stream authority equals the package name.
            assertEquals(main.getPackageName(), stream.getAuthority());
            assertEquals("image/png", send.getType());
            try (InputStream in = main.getContentResolver().openInputStream(stream)) {
                byte[] png = in.readAllBytes();
                // Compares the top-left pixel of the decoded resource with that of the shared PNG,
                // rather than comparing bytes.
                int expected = BitmapFactory.decodeByteArray(resourceBytes(main, position), 0, resourceBytes(main, position).length).getPixel(0, 0);
                assertEquals(expected, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0));
            }
        }
    }
}
