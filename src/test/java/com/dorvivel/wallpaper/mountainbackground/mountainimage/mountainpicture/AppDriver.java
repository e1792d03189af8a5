package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts and drives the app as a user would, from the launcher entry of the manifest. */
final class AppDriver {
    private AppDriver() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences("refundable", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** Starts the launcher activity that the manifest names, and lets it settle. */
    @SuppressWarnings("unchecked")
    static assumes start() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assumes activity = (assumes) Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the intent names, as the system does for a started activity. */
    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int colourOf(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
