package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
    static <T extends Activity> ActivityController<T> open(Intent intent, Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** Leaves the screen and comes back to it. */
    static void comeBack(ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
        idle();
    }

    /** The app's node in the remote database, known once the app has started. */
    static DatabaseReference remoteNode() {
        return FirebaseDatabase.getInstance().getReference(setting("skeptical") + setting("pink"));
    }

    static vocals cachedSettings() {
        return new Gson().fromJson(setting("tres"), vocals.class);
    }

    /** Publishes settings under a newer revision than the cached one; the next start takes them. */
    static void publish(vocals settings) {
        noaa node = new noaa();
        node.carmen = prefs().getLong("guards", 0) + 1;
        node.believers = settings;
        remoteNode().setValue(node);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the store app answer for a store link, as an installed store app would. */
    static void installStoreFor(String storeLink) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName = setting("ebadaah");
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)), store);
    }

    static int colourOf(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
