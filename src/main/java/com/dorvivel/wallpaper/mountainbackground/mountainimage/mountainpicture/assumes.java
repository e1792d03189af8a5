/*
 * Shows a gallery of bundled wallpaper images with a full-size preview, and lets the user set one
 * as the wallpaper, copy it to the public Downloads folder or share it through a FileProvider URI.
 * onCreate first copies key/value strings from a raw resource into the "refundable" preferences
 * and reads them into fields. It then resets per-launch counters and random draws and builds the
 * gallery. Next it reconciles a locally cached config (JSON under "tres", revision under "guards")
 * with a Firebase node by revision number. applySettings() then gates ad loading through
 * AdManager. The preferences, the parsed settings object and the gallery counters are shared by
 * onCreate, onResume, the click handlers and the adapter.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Registers itself in setUpGallery() as both the Gallery's selection listener and the click
 * listener of the three action buttons.
 */
public class assumes  extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener

{

    /**
     * Revision of the locally cached config: 0 when nothing is cached, and set to defaultRevision
     * right after defaults are seeded.
     */
    Long cachedRevision;
    /**
     * Holds the full node read by fetchRemoteSettings(); its believers and carmen are copied into
     * the cache before applySettings() runs.
     */
    noaa remoteSettings;
    /**
     * Counts adapter getView calls since the last gallery ad trigger; it is reset in onCreate, in
     * setUpGallery() and each time the trigger fires.
     */
    int galleryViews=0;
    /**
     * Parsed from the "needs" preference. It is the revision given to seeded defaults and the
     * minimum cached revision needed to use the cache without a remote match.
     */
    long defaultRevision;
    /**
     * Number of times the gallery trigger has fired for this activity instance; while it is 0, the
     * adapter uses the zoning threshold, afterwards archival.
     */
    long galleryAdChecks;
    /**
     * The current full-size decode. A new selection replaces it, and onPostExecute clears it
     * through setLoadTask().
     */
    private FullImageTask loadTask;
     /**
      * Reassigned after many apply() calls, but every assignment opens the same "refundable" file.
      */
     SharedPreferences prefs;
     SharedPreferences.Editor editor;
     /**
      * Default for every string lookup, so a missing key compares equal to it in the checks below.
      */
     String empty = "";
     /**
      * Default text for the numeric keys parsed in onCreate.
      */
     String numberFallback;
     String flagsFallback;
     String comparedMarker;
     String spareAdTag1;
     String spareAdTag2;
     String mainScreenMarker;
     String mainOnLoadTag;
     String mainPreloadTag;
     String exitScreenMarker;
     String exitOnLoadTag;
     String exitPreloadTag;
     String moreAppsMarker;
     String moreAppsTag;
     String spareAdTag3;
     String nodePathStart;
     String adShownMarker;
     String countdownMarker;
     String diagnosticsValue;
     String defaultKrishnamurthy;
     String logSuffix;
     String mediaType;
     String shareFolder;
     String extensionDot;
     String nameSeparator;
     String animated;
     String pathSeparator;
     String shareExtension;
     String downloadExtension;
     String pathColumnRest;
     String dateColumn;
     String mimeColumn;
     String governorMatch;
     String resourceType;
     String chooserTitle;
     String tonga;
     int permissionRequestCode;
     /**
      * Set by onClick just before a permission request and read in onRequestPermissionsResult to
      * resume the interrupted action.
      */
     int pendingAction;
     /**
      * Assigned only on the online path when Play services are available; pushDefaultSettings()
      * and fetchRemoteSettings() dereference it and are reached only from inside that path's
      * listener.
      */
     FirebaseDatabase firebaseDatabase;
     DatabaseReference revisionReference;
     long allows;
     /**
      * This launch's random draw, compared with the config's tawnee in applySettings().
      */
     long launchDraw;
     /**
      * Upper bound for every random draw made in onCreate; it must be positive or nextInt throws
      * IllegalArgumentException.
      */
     int drawRange;
     boolean phone;
     noaa nimh;
     /**
      * Wraps the cached config and its revision; only its believers and carmen fields are filled
      * here.
      */
     noaa cachedSettings;
     /**
      * Revision read from the remote carmen child, or defaultRevision after defaults were pushed
      * to an empty node.
      */
     Long remoteRevision;
     vocals mLocalConfig;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so that the first onResume after creation counts as 1.
        resumeCount = 0;
        galleryAdChecks = 0;
        // The preferences must be open before abhinava(), which writes into them through
        // prefs.edit().
        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Must run before the reads below: it fills the preference keys they look up from the
        // bundled raw resource.
        abhinava();
        // A key absent from the resource yields the empty string here instead of null.
        numberFallback = prefs.getString("sitakanta", empty);
        flagsFallback = prefs.getString("roles", empty);
        comparedMarker = prefs.getString("mccoy", empty);
        spareAdTag1 = prefs.getString("compilers", empty);
        spareAdTag2 = prefs.getString("madhukanta", empty);
        mainScreenMarker = prefs.getString("loves", empty);
        mainOnLoadTag = prefs.getString("nipun", empty);
        mainPreloadTag = prefs.getString("belly", empty);
        exitScreenMarker = prefs.getString("ultra", empty);
        exitOnLoadTag = prefs.getString("stupid", empty);
        exitPreloadTag = prefs.getString("balaji", empty);
        moreAppsMarker = prefs.getString("akshit", empty);
        moreAppsTag = prefs.getString("designer", empty);
        spareAdTag3 = prefs.getString("nordic", empty);
        nodePathStart = prefs.getString("skeptical", empty);
        adShownMarker = prefs.getString("acres", empty);
        countdownMarker = prefs.getString("horton", empty);
        diagnosticsValue = prefs.getString("puru", empty);
        defaultKrishnamurthy = prefs.getString("approval", empty);
        logSuffix = prefs.getString("meetings", empty);
        mediaType = prefs.getString("supplies", empty);
        shareFolder = prefs.getString("yale", empty);
        extensionDot = prefs.getString("anyways", empty);
        nameSeparator = prefs.getString("nobel", empty);
        animated = prefs.getString("licensing", empty);
        pathSeparator = prefs.getString("camping", empty);
        shareExtension = prefs.getString("quiz", empty);
        downloadExtension = prefs.getString("panini", empty);
        pathColumnRest = prefs.getString("puppies", empty);
        dateColumn = prefs.getString("bradford", empty);
        mimeColumn = prefs.getString("netgear", empty);
        flagsFallback = prefs.getString("roles", empty);
        governorMatch = prefs.getString("brighter", empty);
        resourceType = prefs.getString("inspector", empty);
        chooserTitle = prefs.getString("generated", empty);

        // These parse stored strings as numbers. If a key is missing, the fallback is
        // numberFallback, so a non-numeric or empty value throws NumberFormatException here.
        defaultRevision = Long.parseLong(prefs.getString("needs", numberFallback));
        allows = Long.parseLong(prefs.getString("tranny", numberFallback));


        // drawRange reads the same "needs" key as defaultRevision, parsed as int; a value outside
        // int range throws NumberFormatException.
        drawRange = Integer.parseInt(prefs.getString("needs", numberFallback));

        try {
            // The returned PackageInfo is discarded; a NameNotFoundException is only printed.
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        galleryViews = 0;
        // AdManager.init is called before the Gallery is built in setUpGallery(), so anything it
        // sets up exists before the first adapter callback.
        AdManager.init(this);
        // --generating random number----
        // nextInt needs drawRange > 0. The result lies in 1..drawRange inclusive, e.g. 1..100 when
        // drawRange is 100.
        launchDraw = new Random().nextInt(drawRange) + 1;

        // A fresh editor; every put below is committed together by the apply() after them.
        editor = prefs.edit();
        // onResume reads "inaccurate" back on later resumes.
        editor.putString("inaccurate", mainScreenMarker);

        // "splinter" grows by one on each onCreate, so it counts launches across runs.
        editor.putLong("splinter", 1 + prefs.getLong("splinter", 0));
        // These counters restart at 0 on each launch; openExitAfterSetting() increments azeez and
        // openExitAfterDownload() increments venus.
        editor.putLong("azeez", 0);
        editor.putLong("venus", 0);
        editor.putLong("underworld", 0);

        // Each ad tag gets its own draw in 1..drawRange under "vantage" plus the tag, independent
        // of launchDraw; with tag "x" the key is "vantagex".
        editor.putLong("vantage" + spareAdTag1, new Random().nextInt(drawRange) + 1);

        editor.putLong("vantage" + spareAdTag2, new Random().nextInt(drawRange) + 1);

        editor.putLong("vantage" + mainOnLoadTag, new Random().nextInt(drawRange) + 1);

        editor.putLong("vantage" + mainPreloadTag, new Random().nextInt(drawRange) + 1);

        editor.putLong("vantage" + exitOnLoadTag, new Random().nextInt(drawRange) + 1);

        editor.putLong("vantage" + exitPreloadTag, new Random().nextInt(drawRange) + 1);

        editor.putLong("vantage" + moreAppsTag, new Random().nextInt(drawRange) + 1);

        editor.putLong("vantage" + spareAdTag3, new Random().nextInt(drawRange) + 1);

        // "mantle" starts true on each launch and applySettings() may clear it; "cigars" starts
        // false until the config matches diagnosticsValue.
        editor.putBoolean("mantle", true);
        editor.putBoolean("cigars", false);
        // Copies the stored "iham" text to "fiesta", or the empty string when it is absent.
        String countdownMessage = prefs.getString("iham", empty);
        editor.putString("fiesta", countdownMessage);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the reads that follow already see these values.
        editor.apply();
        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        // The Gallery and the image lists are built before the stored config is read, so the
        // adapter can call showGalleryAd() once it exists.
        setUpGallery();

        // A cached config needs both non-empty JSON under "tres" and a non-zero "guards" revision
        // to count as cached.
        Gson gson = new Gson();
        String json = prefs.getString("tres", empty);
        cachedSettings = new noaa();
        cachedRevision = 0L;

        // The config is cached as JSON under "tres", with its revision under "guards". If nothing
        // is cached, cachedRevision stays 0 and storeDefaultSettings() seeds defaults with revision
        // defaultRevision.
        if (!json.equals(empty)) {

            // Gson maps the JSON into a vocals object; a malformed string makes fromJson throw.
            cachedSettings.believers = gson.fromJson(json, vocals.class);

            // "guards" defaults to 0, so JSON stored without a revision is treated as uncached and
            // is replaced by defaults below.
            cachedRevision = prefs.getLong("guards", 0);
            cachedSettings.carmen = cachedRevision;

        }

        if(cachedRevision==0L) {
            // After seeding, cachedRevision equals defaultRevision, so every later check of
            // cachedRevision >= defaultRevision passes.
            storeDefaultSettings();
            cachedRevision=defaultRevision;

        }

        // With no active network, the cached config is used only if its revision is at least
        // defaultRevision.
        if(isOnline())
        {

            try {
                // Any Play services status other than SUCCESS skips Firebase and falls back to the
                // cache.
                if(isPlayServicesAvailable(this))
                {

                    remoteRevision=null;
                    firebaseDatabase = FirebaseDatabase.getInstance();
                    // revisionReference is assigned but not read in this method; the listener below
                    // queries the same path independently.
                    revisionReference = firebaseDatabase.getReference(nodePathStart+prefs.getString("pink", empty)).child("carmen");

                    // Becomes true in whichever callback of the listener runs.
                    remoteAnswered=false;
                    // A single-value listener fires once with the current value of the node's
                    // carmen child and then detaches.
                    firebaseDatabase.getReference(nodePathStart+prefs.getString("pink", empty)).child("carmen").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered=true;
                            // getValue returns null when the carmen child does not exist.
                            remoteRevision = dataSnapshot.getValue(Long.class);


                            // A missing remote revision means the remote node is empty.
                            // pushDefaultSettings() writes the defaults there and defaultRevision
                            // is used as the revision.
                            if(remoteRevision==null)
                            {
                                pushDefaultSettings();
                                remoteRevision = defaultRevision;
                            }



                            // These are Long objects, so they are compared by value.
                            if (remoteRevision.equals(cachedRevision)){

                                applySettings();

                            }
                            else if (remoteRevision == 999 && cachedRevision >= defaultRevision) {

                                applySettings();
                            }
                            else{
                                // Revisions differ, so the full remote node is fetched.
                                // applySettings() runs only after the cache has been replaced.
                                fetchRemoteSettings();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            remoteAnswered=true;

                            // A local copy of the preferences that shadows the field inside this
                            // callback.
                            SharedPreferences prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

                            // "cigars" is set in applySettings() when the config's krishnamurthy
                            // matches diagnosticsValue. It gates the diagnostic toasts.
                            if(prefs.getBoolean("cigars", false))
                            {
                                Toast.makeText(assumes.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }




                            // On a cancelled read, the cache is used only when its revision
                            // reaches defaultRevision; otherwise no ads are configured for this
                            // launch.
                            if(cachedRevision >= defaultRevision)
                            {

                                applySettings();
                            }
                        }
                    });

                }
                else
                {
                    // Reached when Play services are unavailable; the diagnostic toast appears
                    // only while "cigars" is set.
                    if(getSharedPreferences("refundable", Context.MODE_PRIVATE).getBoolean("cigars", false))
                    {
                        Toast.makeText(assumes.this, "devang", Toast.LENGTH_LONG).show();
                    }
                    if(cachedRevision >= defaultRevision)
                    {

                        applySettings();
                    }

                }

            } catch (Exception ex) {
                // Catches exceptions from setting up the listener. Exceptions thrown inside the
                // callbacks later occur after onCreate has returned and are not caught here.
                if(getSharedPreferences("refundable", Context.MODE_PRIVATE).getBoolean("cigars", false))
                {
                    Toast.makeText(assumes.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if(cachedRevision >= defaultRevision)
                {

                    applySettings();
                }
            }
        }
        else
        {
            // Offline branch: same revision rule as the failure paths above.
            if(cachedRevision >= defaultRevision)
            {
                applySettings();
            }

        }


    }

    // Counts how often the activity has been resumed
    long resumeCount;

    private void requestStoragePermissions() {
        // The result arrives in onRequestPermissionsResult, which ignores the request code and
        // checks only the first grant result.
        ActivityCompat.requestPermissions(assumes.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    /**
     * Builds defaults from the resource-supplied preferences and overwrites the whole remote node;
     * a missing or non-numeric "vachan", "flights", "teas" or "weddings" makes Long.parseLong
     * throw.
     */
    private void pushDefaultSettings()
    {

        // pushDefaultSettings() and storeDefaultSettings() build identical default configs.
        // pushDefaultSettings() pushes its copy to the database, storeDefaultSettings() stores it
        // locally.
        defaultSettings = new vocals();

        // tawnee is the launch-draw threshold read by applySettings(); zoning and archival below
        // are the gallery getView thresholds read by the adapter.
        defaultSettings.tawnee = Long.parseLong(prefs.getString("vachan", empty));
        defaultSettings.conquer = 0;
        defaultSettings.zoning = Long.parseLong(prefs.getString("flights", empty));
        defaultSettings.archival = Long.parseLong(prefs.getString("teas", empty));
        defaultSettings.thai = Long.parseLong(prefs.getString("weddings", empty));
        defaultSettings.governor = prefs.getString("descent", empty);
        defaultSettings.uncut = prefs.getString("clinton", empty);
        defaultSettings.madness = prefs.getString("forbes", empty);
        defaultSettings.krishnamurthy = defaultKrishnamurthy;
        // The eight kutraalan strings start empty; applySettings() and showGalleryAd() pass
        // kutraalan21 and kutraalan22 to machinery.
        defaultSettings.kutraalan11 = empty;
        defaultSettings.kutraalan12 = empty;
        defaultSettings.kutraalan21 = empty;
        defaultSettings.kutraalan22 = empty;
        defaultSettings.kutraalan31 = empty;
        defaultSettings.kutraalan32 = empty;
        defaultSettings.kutraalan41 = empty;
        defaultSettings.kutraalan42 = empty;

        // noaa pairs a vocals config (believers) with its revision (carmen), the same shape
        // fetchRemoteSettings() reads back.
        noaa defaults = new noaa();
        defaults.carmen=defaultRevision;
        defaults.believers=defaultSettings;

        // setValue on the parent node replaces carmen as well, so the remote revision becomes
        // defaultRevision together with these defaults.
        firebaseDatabase.getReference(nodePathStart+prefs.getString("pink", empty)).setValue(defaults);
    }


    private  void  storeDefaultSettings()
    {

        // Same defaults as pushDefaultSettings(), stored under "tres" with revision "guards"
        // instead of being sent to the database.
        defaultSettings = new vocals();

        defaultSettings.tawnee=Long.parseLong(prefs.getString("vachan", empty));
        defaultSettings.conquer = 0;
        defaultSettings.zoning = Long.parseLong(prefs.getString("flights", empty));
        defaultSettings.archival = Long.parseLong(prefs.getString("teas", empty));
        defaultSettings.thai = Long.parseLong(prefs.getString("weddings", empty));
        defaultSettings.governor = prefs.getString("descent", empty);
        defaultSettings.uncut = prefs.getString("clinton", empty);
        defaultSettings.madness = prefs.getString("forbes", empty);
        defaultSettings.krishnamurthy = defaultKrishnamurthy;
        defaultSettings.kutraalan11 = empty;
        defaultSettings.kutraalan12 = empty;
        defaultSettings.kutraalan21 = empty;
        defaultSettings.kutraalan22 = empty;
        defaultSettings.kutraalan31 = empty;
        defaultSettings.kutraalan32 = empty;
        defaultSettings.kutraalan41 = empty;
        defaultSettings.kutraalan42 = empty;


        Gson gson = new Gson();
        String json = gson.toJson(defaultSettings);
        // Uses the editor opened in onCreate; apply() commits whatever puts are pending on it, not
        // only these two.
        editor.putLong("guards",defaultRevision);
        editor.putString("tres", json);
        editor.apply();

        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);
    }

    /**
     * The last default config built by either seeding method.
     */
    vocals defaultSettings;


    private void fetchRemoteSettings()
    {


        // Reads the whole config node, not just its revision, in one snapshot.
        firebaseDatabase.getReference(nodePathStart+prefs.getString("pink", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                remoteSettings=null;
                // The snapshot is mapped onto noaa; a missing node gives null.
                remoteSettings = dataSnapshot.getValue(noaa.class);

                // If the node is absent, the cache stays untouched and applySettings() is not
                // called at all.
                if(remoteSettings!=null) {


                    editor = prefs.edit();
                    Gson gson = new Gson();
                    // The revision goes to "guards" and the config JSON to "tres", the pair that
                    // onCreate reads on the next launch.
                    String json = gson.toJson(remoteSettings.believers);
                    editor.putString("tres", json);
                    editor.putLong("guards", remoteSettings.carmen);
                    editor.apply();
                    prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);


                    // Runs only after the new cache is stored, because applySettings() reads
                    // "tres" from the preferences rather than from remoteSettings.
                    applySettings();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // This toast is shown whether or not "cigars" is set, and no settings are applied
                // after a cancelled fetch.
                Toast.makeText(assumes.this,"brown",Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * The most recently parsed config, shared by applySettings(), showGalleryAd(), onResume and
     * the adapter.
     */
    vocals settings;


    /**
     * Decides which ads to request for this launch from the cached config: the on-load tag through
     * loadAd with a delay, and the preload tag through loadAdAlt, which showGalleryAd() later
     * shows.
     */
    private void applySettings()
    {
        Gson gson = new Gson();
        String json = prefs.getString("tres", "");
        // Gson returns null for an empty string, so this needs "tres" to hold a config; every
        // caller runs after a seed or a cache write.
        settings = gson.fromJson(json, vocals.class);

        // launchDraw is random in 1..drawRange. When it exceeds tawnee, "mantle" is turned off for
        // this launch, so tawnee over drawRange sets roughly the fraction of launches that keep it.
        if (launchDraw > settings.tawnee) {
            editor.putBoolean("mantle", false);
            editor.apply();
            prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        }

        // When the config's krishnamurthy equals diagnosticsValue, only the "cigars" flag is set
        // and no ad is requested in this call.
        if (settings.krishnamurthy.equals(diagnosticsValue)) {
            editor.putBoolean("cigars", true);
            editor.apply();
            prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);
        } else {

            // machinery receives an empty string instead of null when the config lacks the field.
            if (settings.kutraalan21 == null) { settings.kutraalan21 = "";  }

            machinery onLoadSettings = new machinery(settings.kutraalan21);

            // All four gates must pass: both AdManager counters must be below the config limits,
            // "hostage" must be below 1, and "mantle" must be true.
            if (AdManager.getTillCount(this, mainOnLoadTag) < onLoadSettings.tillCap)
            {
                if (AdManager.getOfflineCount(this, mainOnLoadTag) < onLoadSettings.offlineCap) {
                    if (prefs.getLong("hostage", 0) < 1) {
                        if (prefs.getBoolean("mantle", false)) {

                            // shouldShow gets the per-view pacing (first, then, max) for the
                            // on-load tag; loadAd then waits delayMillis before loading.
                            if(AdManager.shouldShow(this, mainOnLoadTag, onLoadSettings.firstPerView, onLoadSettings.thenPerView, onLoadSettings.maxTimes))
                            {
                                AdManager.setAdType(onLoadSettings.adType);
                                AdManager.loadAd(onLoadSettings.adId, this, onLoadSettings.delayMillis, mainOnLoadTag);
                            }
                        }
                    }
                }
            }

            if (settings.kutraalan22 == null) { settings.kutraalan22 = ""; }

            machinery preloadSettings = new machinery(settings.kutraalan22);

            // The preload request skips shouldShow; that pacing check is applied at show time in
            // showGalleryAd().
            if (AdManager.getTillCount(this, mainPreloadTag) < preloadSettings.tillCap) {
                if (AdManager.getOfflineCount(this, mainPreloadTag) < preloadSettings.offlineCap) {
                    if (prefs.getLong("hostage", 0) < 1) {
                        if (prefs.getBoolean("mantle", false)) {
                            AdManager.setAdType(preloadSettings.adType);
                            AdManager.loadAdAlt(preloadSettings.adId, this, mainPreloadTag);
                        }
                    }
                }
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(assumes.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * Bitmap currently shown in the preview; FullImageTask recycles it before storing the next
     * one.
     */
    private Bitmap fullImage;

    /**
     * Static setters that FullImageTask uses to update the activity it was created with.
     */
    static void setFullImage(assumes activityDrawable, Bitmap newBitmap) {
        activityDrawable.fullImage = newBitmap;
    }

    static void setLoadTask(assumes activityDrawable, FullImageTask newTask) {
        activityDrawable.loadTask = newTask;
    }

    private void setAsWallpaper(int position)
    {
        // imageIds holds the full-size raw IDs, and the position indexes it in the same order
        // as the thumbnails in thumbnailIds. This holds only if both arrays resolve every name.
        try (InputStream wallpaper = getResources().openRawResource(imageIds.get(position)))
        {
            // setWallpaper consumes the raw resource stream directly; the try-with-resources
            // closes it afterwards.
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            // Runs only when setWallpaper did not throw, since it sits inside the try.
            openExitAfterSetting();
        }
        catch (IOException e)
        {
            Log.e("eligible", e.getMessage());
        }
    }


    /**
     * Shows an already loaded preload ad, re-reading the config from preferences on each call; it
     * does not request a new ad itself.
     */
    private void showGalleryAd()
    {
        Gson gson = new Gson();
        String json = prefs.getString("tres", "");
        settings = gson.fromJson(json, vocals.class);

        if (settings.kutraalan22 == null) { settings.kutraalan22 = ""; }

        machinery preloadSettings = new machinery(settings.kutraalan22);

        if (AdManager.getTillCount(this, mainPreloadTag) < preloadSettings.tillCap) {
            if (AdManager.getOfflineCount(this, mainPreloadTag) < preloadSettings.offlineCap) {
                if (prefs.getLong("hostage", 0) < 1) {
                    if (prefs.getBoolean("mantle", false)) {
                        if(AdManager.shouldShow(this, mainPreloadTag, preloadSettings.firstPerView, preloadSettings.thenPerView, preloadSettings.maxTimes))
                        {
                            // Without a loaded ad nothing happens here; onResume and
                            // applySettings() are where the preload ad gets requested.
                            if(AdManager.isAdLoaded(this))
                            { AdManager.requestShow(this,preloadSettings.delayMillis,mainPreloadTag);
                        }  }
                    }
                }
            }
        }
    }

    /**
     * Resolves resource names to IDs; names that resolve to 0 are dropped, so a list can be
     * shorter than its string array.
     */
    private void collectImageIds(Resources resources, String packageName, int imagesArrayId, int thumbnailsArrayId) {
        String[] imageNames = resources.getStringArray(imagesArrayId);
        for (String imageName : imageNames) {
            int imageResId = resources.getIdentifier(imageName, resourceType, packageName);
            if (imageResId != 0)
                imageIds.add(imageResId);
        }

        String[] thumbnailNames = resources.getStringArray(thumbnailsArrayId);
        for (String thumbnailName : thumbnailNames) {
            int thumbnailResId = resources.getIdentifier(thumbnailName, resourceType, packageName);
            if (thumbnailResId != 0)
                thumbnailIds.add(thumbnailResId);
        }
    }

    private void loadImageIds() {
        // 24 is only the initial capacity; the lists grow with the arrays.
        thumbnailIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);


        // shropshire names the full-size images and adityavardhana the thumbnails.
        collectImageIds(getResources(),
                getApplication().getPackageName(),
                R.array.shropshire,
                R.array.adityavardhana);
    }




    /**
     * Records the "bulgarian" value as "swimwear", counts the set in azeez (per launch) and
     * substances (across launches), then opens livecam without finishing this activity.
     */
    public void openExitAfterSetting() {


        editor = prefs.edit();

        editor.putString("swimwear", prefs.getString("bulgarian", empty));
        editor.putLong("azeez", 1 + prefs.getLong("azeez", 0));
        editor.putLong("substances", 1 + prefs.getLong("substances", 0));


        editor.apply();
        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        startActivity(new Intent(assumes.this, livecam.class));


    }

    public void openExitAfterDownload() {


        editor = prefs.edit();

        // downloadName is set by downloadWallpaper(), so openExitAfterDownload() must run after it.
        editor.putString("swimwear", prefs.getString("ebony", empty)+ prefs.getString("nylon", empty) + nameSeparator + downloadName + extensionDot + downloadExtension);
        // venus counts downloads in this launch and surprises counts them across launches.
        editor.putLong("venus", 1 + prefs.getLong("venus", 0));
        editor.putLong("surprises", 1 + prefs.getLong("surprises", 0));


        editor.apply();
        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        startActivity(new Intent(assumes.this, livecam.class));


    }


    @Override
    public void onClick(final View v) {
        // The selected position is read once here and used by the set and share branches.
        final int position = gallery.getSelectedItemPosition();

        final  int viewId= v.getId();
        switch (viewId) {
            case R.id.amitiyoti:

                // Below API 23 storage permissions are granted at install time, so no runtime
                // check is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                 {

                     if (hasStoragePermission()) {

                        downloadWallpaper(gallery.getSelectedItemPosition());
                        // Runs even when downloadWallpaper() only logged an IOException.
                        openExitAfterDownload();
                    } else {
                        // pendingAction records which action to resume once the permission result
                        // arrives: 1 for download, 2 for share.
                        pendingAction = 1;
                        requestStoragePermissions();
                    }
                } else {
                    downloadWallpaper(gallery.getSelectedItemPosition());
                    openExitAfterDownload();
                }
                break;
            case R.id.tends:
                // Setting the wallpaper needs no storage permission, so it runs without a check.
                setAsWallpaper(position);
                break;
            case R.id.localities:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                 {

                     if (hasStoragePermission()) {
                        shareWallpaper(position);
                    } else {
                        pendingAction = 2;
                        requestStoragePermissions();
                    }
                } else {
                    shareWallpaper(position);
                }
                break;
        }
    }


    private void shareWallpaper(int position) {
        // Decodes the full image and re-encodes it into a fixed file name in the cache folder, so
        // each share overwrites the previous file.
        final int imageId = imageIds.get(position);

        InputStream picture = getResources().openRawResource(imageId);
        final Bitmap bitmap = BitmapFactory.decodeStream(picture);
        try {
            picture.close();
            File folder;
            folder = new File(assumes.this.getCacheDir(), shareFolder);


            folder.mkdirs();
            // The path is built by string concatenation and must name the same file as the File
            // passed to getUriForFile below; both use shareFolder, mediaType, extensionDot and
            // shareExtension.
            FileOutputStream fos = new FileOutputStream(folder +pathSeparator+mediaType+ extensionDot + shareExtension);

            // For PNG the quality argument is ignored, so drawRange has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawRange, fos);

            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


        File folder;
        folder = new File(assumes.this.getCacheDir(), shareFolder);
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for this authority.
        Uri bmpUri = FileProvider.getUriForFile(
                this,
                "com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture",
                new File(folder, mediaType + extensionDot + shareExtension));




        if (bmpUri != null) {
            final Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the chosen app open the content URI without storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(bmpUri, getContentResolver().getType(bmpUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {

        // The ad is released before the activity is torn down, then any running decode is
        // cancelled.
        AdManager.destroyAd(this);
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {

            loadTask.cancel(true);
            loadTask = null;
        }

    }

    @Override
    public void onItemSelected(final AdapterView parent, final View v, final int position, final long id) {

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancelDecode() aborts any in-flight decode so a fast scroll does not load stale
            // images.
            loadTask.cancelDecode();
        }


        if (!phone)

        { loadTask = (FullImageTask) new FullImageTask(assumes.this).execute(position);}
    }

    @Override
    public void onNothingSelected(final AdapterView parent) {
    }


    @Override
    protected void onResume() {

        super.onResume();
        // Reopened because other screens may have changed the stored flags while this one was
        // paused.
        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        // resumeCount counts resumes, including the first one right after onCreate. On the first
        // resume nothing else happens.
        resumeCount = (resumeCount + 1);


        String sourceString = prefs.getString("inaccurate", empty);
        if (!(sourceString.equals(comparedMarker))) {

        }

        if (resumeCount > 1) {

            boolean allowed = false;

            if (resumeCount == 2) {


                if (!(prefs.getString("inaccurate", empty).equals(countdownMarker))) {

                    if ((prefs.getString("inaccurate", empty).equals(countdownMarker))) {
                        allowed = true;
                    }
                }
                allowed = true;


            }
            if (resumeCount > 2) {
                allowed = true;

            }
            if (allowed) {

                // settings is set only by applySettings(), showGalleryAd() or the adapter. If none
                // of them has run, this dereference fails.
                if (settings.kutraalan22 == null) { settings.kutraalan22 = ""; }

                // On returning to this screen a preload ad is prepared under the same four gates
                // as in applySettings().
                machinery preloadSettings = new machinery(settings.kutraalan22);

                if (AdManager.getTillCount(this, mainPreloadTag) < preloadSettings.tillCap) {
                    if (AdManager.getOfflineCount(this, mainPreloadTag) < preloadSettings.offlineCap) {
                        if (prefs.getLong("hostage", 0) < 1) {
                            if (prefs.getBoolean("mantle", false)) {
                                if(AdManager.isAdLoaded(this)) {
                                    // A loaded ad whose AdManager.altCounterKey differs from
                                    // mainPreloadTag is destroyed and replaced with a preload-tag
                                    // ad.
                                    if(!AdManager.altCounterKey.equals(mainPreloadTag))
                                    { AdManager.destroyAd(this);
                                    AdManager.setAdType(preloadSettings.adType);
                                    AdManager.loadAdAlt(preloadSettings.adId, this, mainPreloadTag);
                                }

                                } else {
                                    // No ad loaded, so a preload-tag ad is requested.
                                    AdManager.setAdType(preloadSettings.adType);
                                    AdManager.loadAdAlt(preloadSettings.adId, this, mainPreloadTag);

                                }

                            }
                        }
                    }
                }
            }

            if (!allowed) {
                finish();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // A denial or an empty result array does nothing, so the pending action is dropped.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {



            if (pendingAction == 1) {

                downloadWallpaper(gallery.getSelectedItemPosition());
                openExitAfterDownload();
            }


            // Separate ifs, but pendingAction holds a single value, so at most one action runs per
            // result.
            if (pendingAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }



        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All activity results are passed to AdManager.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Name of the last downloaded image; openExitAfterDownload() reads it to build "swimwear".
     */
    String downloadName;

    private void downloadWallpaper(int position) {

        final int imageId = imageIds.get(position);

        InputStream picture = getResources().openRawResource(imageId);
        final Bitmap bitmap = BitmapFactory.decodeStream(picture);
        // The file name comes from the shropshire array at the same position used for imageIds.
        downloadName = getResources().getStringArray(R.array.shropshire)[position];

        // Destination is the public Downloads folder, then pathSeparator, the "nylon" value,
        // nameSeparator, the image name, extensionDot and downloadExtension.
        String fname = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("nylon", empty) + (nameSeparator + downloadName + extensionDot + downloadExtension);


        File file = new File (fname);



        // The file receives the resource's raw bytes through transform(), not a re-encoded copy of
        // the bitmap decoded above.
        InputStream fis = this.getResources().openRawResource(getResources().getIdentifier(
                downloadName,
                resourceType,
                getPackageName()));


        try {
            picture.close();
            transform(fis, file);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public void transform(InputStream input, File file) throws IOException {
        // The path is absolute, so the parent folder exists as a File object and is created if
        // absent.
        File folder = file.getParentFile();

        if (!folder.exists()) {
            folder.mkdirs();
        }


        if (!file.exists()) {
            file.createNewFile();


        }

        // The file is overwritten, so a repeated download leaves only the resource's bytes.
        // Both streams are closed, also when a read or write fails.
        try (InputStream source = input; OutputStream out = new FileOutputStream(file)) {
            // Copies in 1 KB chunks.
            byte[] buf = new byte[1024];
            int len;
            // A read result of 0 also ends the copy.
            while ((len = source.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
        // Registration runs only after the copy succeeded; an IOException skips it and propagates
        // to the caller.
        registerDownload(file);

    }


    private void registerDownload(File file) {


        long current = System.currentTimeMillis();


        ContentValues values = new ContentValues();
        // The column name is assembled from nameSeparator and pathColumnRest.
        values.put(nameSeparator + pathColumnRest, file.getAbsolutePath());
        values.put(mimeColumn, mediaType + "/*");
        values.put(dateColumn, current);

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Returns true when the directory already exists or mkdirs succeeds, and false after logging
     * when creation fails.
     */
    public static boolean ensureDirectory(String path) {

        File directory = new File(path);

        boolean created = true;

        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e("blocking :: ", "ultima");
                created =false;
            }
        }

        return created;
    }

    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;
    /**
     * Receives each full-size bitmap from FullImageTask.
     */
    private ImageView preview;
    private Gallery gallery;


    boolean remoteAnswered;
    boolean outward;


    /**
     * Returns true only for ConnectionResult.SUCCESS; statuses such as missing, disabled or
     * needing an update all return false.
     */
    public boolean isPlayServicesAvailable(Context context) {


        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (availability != ConnectionResult.SUCCESS) {

            return false;
        } else {
            return true;
        }
    }


    // Reads the encoded raw resource and stores its key/value lines in the preferences
    private String abhinava() {
        BufferedReader in = null;
        String json = empty;
        try {

            InputStream is = getResources().openRawResource(R.raw.spine);
            in = new BufferedReader(new InputStreamReader(is));

            // The buffer is sized from available() and filled by a single read of the resource.
            char[] in2 = new char[is.available()];
            in.read(in2);
            in.close();

            json = new String(in2);
            // The key is computed at run time by flour() from two fixed strings, and rhapsody()
            // decodes the resource text with that hex key.
            json = rhapsody(json, flour("com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicturegoogle", "erutcipniatnuom.egaminiatnuom.dnuorgkcabniatnuom.repapllaw.niatnuom.moc"));
            editor = prefs.edit();
            String[] imperishable = json.split("\n");
            for (int lebes = 0; lebes < imperishable.length; lebes++) {
                // Each line is split on double quotes and fields 1 and 3 become key and value; a
                // line such as "a":"b" splits into four parts, storing key a with value b.
                String urteerni[] = imperishable[lebes].split("\"");
                // Lines with fewer than four parts are skipped; a repeated key keeps the value of
                // its last line.
                if (urteerni.length > 3) {
                    String plitosomid = urteerni[1];
                    String tanys = urteerni[3];
                    editor.putString(plitosomid, tanys);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        } catch (IOException ex) {
            Log.e("ContentValues", ex.getMessage());
        } finally {
            // close the reader; this can throw an exception too, so
            // wrap it in another try/catch block.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    Log.e("ContentValues", ex.getMessage());
                }
            }
        }

        // The return value is the empty literal and onCreate ignores it.
        return "";
    }




    /**
     * loadImageIds() must run before the adapter is attached, because the adapter's getCount reads
     * thumbnailIds.
     */
    private void setUpGallery() {
        galleryViews = 0;
        setContentView((R.layout.vaikunth));

        // Setup  items
        loadImageIds();

        setContentView(R.layout.vaikunth);
        gallery = findViewById(R.id.himachal);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);

        // Selection callbacks fire only after a fling settles, so fast scrolling does not start a
        // decode for every passing item.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.tends).setOnClickListener(this);
        findViewById(R.id.amitiyoti).setOnClickListener(this);
        findViewById(R.id.localities).setOnClickListener(this);
        // FullImageTask writes each decoded bitmap into this view.
        preview = findViewById(R.id.surfing);
    }

    /**
     * An inner class, so it reads the activity's imageIds and preview directly while also holding
     * an explicit reference for fullImage.
     */
    class FullImageTask extends AsyncTask<Integer, Void, Bitmap> {
        assumes activity;

        BitmapFactory.Options options;

        FullImageTask(assumes activityDrawable) {
            activity = activityDrawable;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // Full 32-bit colour with dithering disabled during decode.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode asks BitmapFactory to stop an ongoing decode; cancel(true) also
            // marks the task cancelled and may interrupt its thread.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {


                return BitmapFactory.decodeResource(activity.getResources(),
                        imageIds.get(params[0]), options);
            } catch (OutOfMemoryError error) {
                // An out-of-memory decode yields null, which onPostExecute treats as nothing to
                // show.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaper) {
            if (wallpaper == null) {
                return;
            }


            // A bitmap finished after a cancel request is recycled instead of shown.
            if (isCancelled() || options.mCancel) {
                wallpaper.recycle();
                return;
            }

            // The previous full image is recycled before the new one is stored, so only one
            // full-size bitmap is kept.
            if (activity.fullImage != null) {
                activity.fullImage.recycle();
            }


            final ImageView imageView = preview;

            imageView.setImageBitmap(wallpaper);
            setFullImage(activity, wallpaper);

            final Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            imageView.postInvalidate();

            // Clearing the task means the next selection has nothing left to cancel.
            setLoadTask(activity, null);
        }
    }

    /**
     * Supplies thumbnail views by position and doubles as the trigger that calls showGalleryAd()
     * after enough views.
     */
    private class ImageAdapter extends BaseAdapter {
        assumes activity;
        private LayoutInflater inflater;

        ImageAdapter(assumes context) {
            activity = context;
            inflater = context.getLayoutInflater();
        }

        @Override
        public int getCount() {

            // The count comes from thumbnailIds, while the click and decode paths index imageIds
            // with the same positions.
            return thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {

            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imageView;
            // galleryViews counts getView calls since the last trigger. The first trigger needs
            // more than zoning + 5 calls, later ones more than archival calls.
            galleryViews++;


            // The config is parsed on every getView call; settings is null when "tres" is empty,
            // and the ad check is then skipped.
            Gson gson = new Gson();
            String json = prefs.getString("tres", empty);
            settings = gson.fromJson(json, vocals.class);
            if (settings != null) {
                if(galleryAdChecks==0) {
                    // With zoning 10, the first trigger fires on the 16th call (16 - 5 = 11 > 10);
                    // with archival 20, each later one needs 21 calls.
                    if (activity.galleryViews - 5 > settings.zoning) {
                        activity.showGalleryAd();
                        activity.galleryViews = 0;
                        galleryAdChecks = galleryAdChecks + 1;
                    }
                }
                else
                {
                    if (activity.galleryViews > settings.archival) {
                        activity.showGalleryAd();
                        activity.galleryViews = 0;
                        galleryAdChecks = galleryAdChecks + 1;
                    }
                }
            }

            // Reuses the recycled view when the Gallery offers one, otherwise inflates a new
            // ImageView.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.likewise, parent, false);
          } else {

                imageView = (ImageView) convertView;
            }
                    

                final int thumbnailId = thumbnailIds.get(position);
                // The thumbnail is set from thumbnailIds at this position, regardless of where the
                // ad check left the counters.
                imageView.setImageResource(thumbnailId);


                final Drawable drawable = imageView.getDrawable();

                if (drawable != null) {

                    drawable.setDither(true);

                } else {
                    Log.e("groove", String.format("lung", thumbnailId, position));
                }


                return imageView;
            }


        }
    // XOR-decodes a hex string with a repeating key
    private static String rhapsody(String knout, String hypermeter) {
        // The key is doubled until it has at least one character per hex pair. Each pair of hex
        // digits is parsed and XORed with the key character at half the index. Example: "41" is
        // 65, and with key character code 1 it gives 64, '@'. An odd-length input makes substring
        // throw.
        StringBuilder decit = new StringBuilder();
        while (hypermeter.length() < knout.length() / 2) {
            hypermeter += hypermeter;
        }
        for (int saprolegniales = 0; saprolegniales < knout.length(); saprolegniales += 2) {
            int jarmo = Integer.parseInt(knout.substring(saprolegniales, saprolegniales + 2), 16);
            decit.append(Character.toString((char) (jarmo ^ hypermeter.charAt(saprolegniales / 2))));
        }
        return decit.toString();
    }
    // XORs two strings with a repeating key and returns the result as hex
    private static String flour(String tarsipomy, String nowhere) {
        // The key is doubled until it is at least as long as the input, and each character code is
        // XORed with its key character. Example: 'A' (0x41) with 'B' (0x42) gives 0x03, written as
        // "03". Results above 0xFF give more than two hex digits.
        String irrefranable = "";
        while (nowhere.length() < tarsipomy.length()) {
            nowhere += nowhere;
        }
        for (int confab = 0; confab < tarsipomy.length(); confab++) {
            String ilian = Integer.toHexString(Integer.valueOf(tarsipomy.charAt(confab)) ^ Integer.valueOf(nowhere.charAt(confab)));
            if (ilian.length() < 2) {
                ilian = "0" + ilian;
            }
            if (confab == 0) {
                irrefranable = ilian;
            } else {
                irrefranable = irrefranable + ilian;
            }
        }
        return irrefranable;
    }


    private boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
