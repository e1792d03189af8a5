/*
 * Loads and shows interstitial ads through the AdMob, Facebook or Unity Ads SDK, picking the SDK
 * by comparing adType with three type strings that init reads from the "refundable" shared
 * preferences. There are two load paths: loadAd fills admobAd, facebookAd or unityPlacement and
 * shows the ad from its own load callback through showAfterLoad, while loadAdAlt fills
 * admobAdShared, facebookAdShared or unityPlacementAlt and leaves showing to a later isAdLoaded
 * and requestShow. Both show paths add to dated "till" counters and then either start
 * CountdownActivity and wait for onActivityResult, or call showLoadedAd at once. The static
 * fromAdLoaded flag that each path sets tells showLoadedAd which slot to show. Clicks, AdMob
 * leave-application events and some Unity finish states add to dated "offline" counters; setAdType
 * and init must run before any load.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * <p><b>AdManager</b> is a static class that loads and shows interstitial ads</p>
 * <p>from AdMob, Facebook or Unity Ads and keeps daily counters in shared preferences.</p>
 */
public class AdManager {
    //FaceBook
    private static com.facebook.ads.InterstitialAd facebookAdShared;
    /**
     * Slot filled by loadAd and shown by showLoadedAd when fromAdLoaded is true; facebookAdShared
     * above is the loadAdAlt slot, shown when the flag is false.
     */
    private static com.facebook.ads.InterstitialAd facebookAd;
    //Google AdMob
    public static InterstitialAd admobAdShared;
    /**
     * AdMob slot for the loadAd path; admobAdShared is the loadAdAlt slot that isAdLoaded checks.
     */
    private static InterstitialAd admobAd;
    //UnityAds
    public static String unityGameId = "";
    /**
     * Placement split from the id in loadAd; isAdLoaded clears it and unityGameId as a side
     * effect.
     */
    public static String unityPlacement = "";
    /**
     * Placement split from the id in loadAdAlt; isAdLoaded checks it and showLoadedAd shows it
     * when fromAdLoaded is false.
     */
    public static String unityPlacementAlt = "";
    public static String unityGameIdAlt = "";
    //tags
    private static String adType;//type on setAdType
    //db
    private static String facebookType;
    private static String admobType;
    private static String unityType;
    private static String logSuffix;
    /**
     * Set only by init, together with dateSeparator. Every date-keyed counter calls replace with
     * both, so init has to run before any counter is built.
     */
    private static String empty;
    private static String dateSeparator;
    private static SharedPreferences prefs;
    /**
     * Raised on each loadAd or loadAdAlt call and reset only by the first init; isAdLoaded reports
     * false while it is zero.
     */
    private static int loadCount;
    private static String requestCodeDefault;
    /**
     * Request code passed to startActivityForResult for CountdownActivity; onActivityResult shows
     * the ad only when the incoming code equals it.
     */
    private static int requestCode;
    private static boolean fromAdLoaded;//true when the show was started from the ad's load callback
    private static Context contextForAds;
    /**
     * Latest activity passed to loadAd or loadAdAlt. Listener callbacks use it rather than the
     * activity of their own call, so a newer load redirects where an older ad is shown.
     */
    private static Activity currentActivity;
    /**
     * Set only by requestShow, along with appContext. The toasts in isAdLoaded and showLoadedAd
     * use appContext, so before the first requestShow it has not been assigned.
     */
    private static Activity launchActivity;
    private static Context appContext;
    /**
     * Tag of the "offline" counters for the loadAd listeners, read when an event fires. A later
     * loadAd call therefore changes which tag an older ad's click is counted under.
     */
    public static String loadCounterKey;
    public static String shownKey;
    /**
     * Tag of the "offline" counters for the loadAdAlt listeners, overwritten by each loadAdAlt
     * call.
     */
    public static String altCounterKey;
    /**
     * Tag of the "till" counter last written by requestShow or showAfterLoad.
     */
    public static String placementKey;
    private static AdRequest adRequest;

    /**
     * <p>change Ad type you want to load</p>
     *
     * @param adType String
     */
    public static void setAdType(String adType) {
        // Only adType is lowercased. The type strings from prefs are compared as stored, so they
        // must already be lowercase to ever match.
        AdManager.adType = adType.toLowerCase();
    }

    public static void init(Activity activity) {
        // Null only before the first init: a missing pref yields "", so later calls keep the
        // loaded state and loadCount.
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            logSuffix = prefs.getString("meetings", empty);
            requestCodeDefault = prefs.getString("sitakanta", empty);
            facebookType = prefs.getString("additive", empty);
            admobType = prefs.getString("primitive", empty);
            unityType = prefs.getString("praver", empty);
            // The "indication" pref falls back to the string from "sitakanta". If neither parses
            // as an int, NumberFormatException leaves init uncaught.
            requestCode = Integer.parseInt(prefs.getString("indication", requestCodeDefault));
            dateSeparator = "-";
        }
    }

    public static long getTillCount(Activity activity, String tag) {
        // java.sql.Date prints yyyy-mm-dd, so removing the dashes gives an eight-digit yyyymmdd
        // stamp. Each tag thus has one count per local day, and a new day starts again from 0.
        String key = "till" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + tag;
        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Same per-day key scheme with the "offline" prefix, so this reads the click and
     * leave-application counts for the tag.
     */
    public static long getOfflineCount(Activity activity, String tag) {
        String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + tag;
        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * <p>counts a visit for the tag and tells whether <b>requestShow()</b> should be called now</p>
     *
     * @param activity     Activity
     * @param tag          String
     * @param firstPerView Long
     * @param thenPerView  Long
     * @param maxTimes     Long
     * @return returns true when (currentView > firstPerView && (currentView - firstPerView - 1) % thenPerView == 0 && stored "vantage" count of the tag < maxTimes)
     */
    public static Boolean shouldShow(
            Activity activity,
            String tag,
            Long firstPerView,
            Long thenPerView,
            Long maxTimes) {
        // The visit counter is raised and stored before the decision, so every call counts a visit
        // even when it returns false.
        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String key = "cartier" + tag;
        Long onVisitAll = prefs.getLong(key, 0);
        onVisitAll += 1;

        prefsEditor.putLong(key, onVisitAll);//store view 1 by 1 onVisit
        prefsEditor.apply();//apply

        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
        // Per-tag cap count; this class only reads it and never writes it.
        Long tagDraw = prefs.getLong("vantage" + tag, 0);

        // Example with firstPerView 2 and thenPerView 3: visits 1 and 2 fail the first test, visit
        // 3 gives sub 0 (true), 4 and 5 give 1 and 2 (false), 6 gives 3 (true), so it fires on 3,
        // 6, 9 while tagDraw stays under maxTimes. The modulo runs only once onVisitAll exceeds
        // firstPerView, and a thenPerView of 0 then throws ArithmeticException. A null argument
        // throws on unboxing.
        Long sub = onVisitAll - firstPerView - 1;
        if (onVisitAll > firstPerView
                && sub % thenPerView == 0
                && tagDraw < maxTimes) {
            return true;
        } else
            return false;
    }

    /**
     * Loads an ad that shows itself on load, after an optional countdown of milliSecondBeforeAdLoad
     * ms. Every failure is caught and only logged, plus a toast when the "cigars" flag is set.
     */
    public static void loadAd(
            String id,
            Activity activity,
            Long milliSecondBeforeAdLoad,
            String counterKey) {

        // Assigned before the try, so the catch block can read the "cigars" flag.
        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            contextForAds = activity;
            loadCounterKey = counterKey;
            shownKey = counterKey;

            loadCount += 1;

            // If adType matches none of the three types, nothing is loaded and no message is shown
            // on this path.
            if (adType.equals(admobType)) {

                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(id);

                adRequest = new AdRequest.Builder().build();

                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Shows at once with this call's delay and key. showAfterLoad takes a
                        // primitive long, so a null milliSecondBeforeAdLoad throws here, outside
                        // loadAd's try.
                        if (admobAd != null) {
                            AdManager.showAfterLoad(currentActivity, milliSecondBeforeAdLoad, counterKey);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // When the "cigars" flag is set, load errors are also shown as toasts.
                        System.out.println(errorCode + logSuffix);
                        if (prefs.getBoolean("cigars",false)) {
                            Toast.makeText(contextForAds, errorCode + logSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Adds one to two dated "offline" counters: the one for loadCounterKey and
                        // the one for the tag stored under the "occurring" pref. Both go through a
                        // single apply.
                        SharedPreferences.Editor editor = prefs.edit();
                        String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + loadCounterKey;
                        long oldCount = prefs.getLong(key, 0);
                        long newCount = oldCount + 1;
                        editor.putLong(key, newCount);
                        key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
                        oldCount = prefs.getLong(key, 0);
                        newCount = oldCount + 1;
                        editor.putLong(key, newCount);
                        editor.apply();

                        // Rereads prefs from currentActivity so later static uses see this
                        // activity's store.
                        prefs = currentActivity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                admobAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                facebookAd = new com.facebook.ads.InterstitialAd(activity, id);

                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("cigars",false)) {
                            Toast.makeText(contextForAds, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows through the same delayed-or-immediate path as the AdMob listener,
                        // using this call's delay and key.
                        if (facebookAd != null) {
                            AdManager.showAfterLoad(currentActivity, milliSecondBeforeAdLoad, counterKey);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // A Facebook click updates the same two "offline" counters as an AdMob
                        // leave-application event.
                        SharedPreferences.Editor editor = prefs.edit();
                        //click
                        String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + loadCounterKey;
                        long oldCount = prefs.getLong(key, 0);
                        long newCount = oldCount + 1;
                        editor.putLong(key, newCount);
                        key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
                        oldCount = prefs.getLong(key, 0);
                        newCount = oldCount + 1;
                        editor.putLong(key, newCount);
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });

                facebookAd.loadAd();
            } else if (adType.equals(unityType)) {
                // The id must be "gameId#placement"; for example "42#video" gives game id "42" and
                // placement "video". Extra '#' parts, no '#', or a trailing "#" (whose empty part
                // split drops) give a length other than 2 and reach the toast below.
                String[] unityIdParts = id.split("#");
                unityGameId = "";
                unityPlacement = "";

                if (unityIdParts.length == 2) {
                    unityGameId = unityIdParts[0];
                    unityPlacement = unityIdParts[1];

                    // When the placement is already ready, no initialize happens and it is shown
                    // through showAfterLoad at once.
                    if (!UnityAds.isReady(unityPlacement)) {

                        // The last argument passes the "cigars" flag to initialize as Unity's
                        // test-mode switch.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Ready events come for any placement. Only one equal to
                                // unityPlacement at the time of the event triggers a show, and a
                                // later loadAd can change that field.
                                if (s.equals(unityPlacement)) {
                                    AdManager.showAfterLoad(currentActivity, milliSecondBeforeAdLoad, counterKey);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the two "offline" counters;
                                // SKIPPED changes nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + loadCounterKey;
                                    long oldCount = prefs.getLong(key, 0);
                                    long newCount = oldCount + 1;
                                    editor.putLong(key, newCount);
                                    key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
                                    oldCount = prefs.getLong(key, 0);
                                    newCount = oldCount + 1;
                                    editor.putLong(key, newCount);
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + loadCounterKey;
                                    long oldCount = prefs.getLong(key, 0);
                                    long newCount = oldCount + 1;
                                    editor.putLong(key, newCount);
                                    key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
                                    oldCount = prefs.getLong(key, 0);
                                    newCount = oldCount + 1;
                                    editor.putLong(key, newCount);
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("cigars",false))
                                    Toast.makeText(contextForAds, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("cigars",false));
                    } else {
                        AdManager.showAfterLoad(currentActivity, milliSecondBeforeAdLoad, counterKey);
                    }

                } else {
                    if (prefs.getBoolean("cigars",false)) {
                        Toast.makeText(contextForAds, prefs.getString("westerns", empty), Toast.LENGTH_LONG).show();
                    }
                }

            }
        } catch (Exception ex) {
            // Any exception from the SDK calls or the id split ends the load here: logged, and
            // toasted when "cigars" is set.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(contextForAds, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Preloads into the Shared/Alt slots without showing. The host later checks isAdLoaded and
     * calls requestShow, which clears fromAdLoaded so showLoadedAd picks these slots.
     */
    public static void loadAdAlt(
            String id,
            Activity activity,
            String counterKey) {

        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            contextForAds = activity;
            altCounterKey = counterKey;
            shownKey = counterKey;

            loadCount += 1;

            // Unlike loadAd, an unknown adType reaches the final else-if below and toasts the
            // "westerns" text when "cigars" is set.
            if (adType.equals(admobType)) {

                admobAdShared = new InterstitialAd(activity);
                admobAdShared.setAdUnitId(id);

                adRequest = new AdRequest.Builder().build();

                // onAdLoaded is empty, so readiness is only polled through isAdLoaded.
                admobAdShared.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("hazards", errorCode + logSuffix);
                        if (prefs.getBoolean("cigars",false)) {
                            Toast.makeText(contextForAds, errorCode + logSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Uses altCounterKey, so events from this slot count under the loadAdAlt
                        // tag, plus the "occurring" tag.
                        SharedPreferences.Editor editor = prefs.edit();
                        String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + altCounterKey;
                        long oldCount = prefs.getLong(key, 0);
                        long newCount = oldCount + 1;
                        editor.putLong(key, newCount);
                        key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
                        oldCount = prefs.getLong(key, 0);
                        newCount = oldCount + 1;
                        editor.putLong(key, newCount);
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
                admobAdShared.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                facebookAdShared = new com.facebook.ads.InterstitialAd(activity, id);

                facebookAdShared.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                        Log.e("hazards", adError.getErrorMessage() + logSuffix);
                        if (prefs.getBoolean("cigars",false)) {
                            Toast.makeText(contextForAds, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        //click
                        String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + altCounterKey;
                        long oldCount = prefs.getLong(key, 0);
                        long newCount = oldCount + 1;
                        editor.putLong(key, newCount);
                        key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
                        oldCount = prefs.getLong(key, 0);
                        newCount = oldCount + 1;
                        editor.putLong(key, newCount);
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });

                facebookAdShared.loadAd();
            } else if (adType.equals(unityType)) {
                String[] unityIdParts = id.split("#");
                unityGameIdAlt = "";
                unityPlacementAlt = "";

                // Here a malformed id is ignored without a toast. When the placement is already
                // ready, nothing further runs and isAdLoaded will report it ready.
                if (unityIdParts.length == 2) {
                    unityGameIdAlt = unityIdParts[0];
                    unityPlacementAlt = unityIdParts[1];

                    if (!UnityAds.isReady(unityPlacementAlt)) {

                        // The ready callback is empty: loading only primes UnityAds.isReady for
                        // isAdLoaded.
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + altCounterKey;
                                    long oldCount = prefs.getLong(key, 0);
                                    long newCount = oldCount + 1;
                                    editor.putLong(key, newCount);
                                    key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
                                    oldCount = prefs.getLong(key, 0);
                                    newCount = oldCount + 1;
                                    editor.putLong(key, newCount);
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + altCounterKey;
                                    long oldCount = prefs.getLong(key, 0);
                                    long newCount = oldCount + 1;
                                    editor.putLong(key, newCount);
                                    key = "offline" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
                                    oldCount = prefs.getLong(key, 0);
                                    newCount = oldCount + 1;
                                    editor.putLong(key, newCount);
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("refundable", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("cigars",false))
                                    Toast.makeText(contextForAds, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("cigars",false));
                    }

                }

            } else if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(contextForAds, contextForAds.getSharedPreferences("refundable", Context.MODE_PRIVATE).getString("westerns", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("hazards", ex.getMessage() + logSuffix);
            if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(contextForAds, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * @param activity Activity
     * @return Boolean either loaded or not
     */
    public static boolean isAdLoaded(Activity activity) {
        // Only the loadAdAlt slots count. Each check returns false instead of throwing, so a false
        // result can mean no load yet, another activity class, or an SDK still loading.
        if (currentActivity == null)
            return false;

        if (activity == null)
            return false;

        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

        // Matches by class name only, so a new instance of the same activity class still passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;

        try {
            if (loadCount == 0)
                return false;
            if (adType.equals(admobType)) {
                if (admobAdShared == null)
                    return false;
                return admobAdShared.isLoaded();
            } else if (adType.equals(facebookType)) {
                if (facebookAdShared == null)
                    return false;
                return facebookAdShared.isAdLoaded();
            } else if (adType.equals(unityType)) {
                // Checking Unity readiness also empties the loadAd-path game id and placement.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(unityPlacementAlt);
            }
            // Reached only when adType matches no type; after the message it falls through to
            // false.
            if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(appContext, prefs.getString("westerns", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("hazards", e.getMessage() + logSuffix);
            if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Shows the loadAdAlt ad. It refuses when the calling activity's class differs from the one
     * that loaded, counts the request, then shows directly or after the countdown screen.
     */
    public static void requestShow(
            Activity activity,
            long milliSecondBeforeAdLoad,
            String key) {
        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

        // Cleared before the try, so even a failed request leaves showLoadedAd choosing the
        // loadAdAlt slots.
        fromAdLoaded = false;
        try {
            launchActivity = activity;
            appContext = activity.getApplicationContext();

            // With no earlier load, currentActivity is null; the call then throws and the catch
            // below handles it.
            if (!currentActivity.getLocalClassName().equals(launchActivity.getLocalClassName())) {
                if (prefs.getBoolean("cigars",false)) {
                    Toast.makeText(appContext, prefs.getString("dicke", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            placementKey = key;

            // Adds one to the per-day "till" counters for this key and for the "occurring" tag;
            // getTillCount reads them back.
            SharedPreferences.Editor editor = prefs.edit();
            String storeKey = "till" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + placementKey;
            long oldCount = prefs.getLong(storeKey, 0);
            long newCount = oldCount + 1;
            editor.putLong(storeKey, newCount);
            storeKey = "till" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
            oldCount = prefs.getLong(storeKey, 0);
            newCount = oldCount + 1;
            editor.putLong(storeKey, newCount);
            editor.apply();

            prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

            // Any nonzero delay starts CountdownActivity, a negative one included, though its
            // timer starts only for positive values. The ad then waits for onActivityResult.
            if (milliSecondBeforeAdLoad != 0) {
                Intent intent = new Intent(appContext, CountdownActivity.class);
                intent.putExtra("federated", milliSecondBeforeAdLoad);
                intent.putExtra("fiesta", prefs.getString("fiesta", empty));
                launchActivity.startActivityForResult(intent, requestCode);
            } else
                showLoadedAd();
        } catch (Exception e) {
            Log.e("hazards", e.getMessage() + logSuffix);
            if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Callback side of loadAd: counts like requestShow but has no activity-class check. It
     * launches from contextForAds and currentActivity; the activity argument is used only for
     * prefs.
     */
    public static void showAfterLoad(
            Activity activity,
            long milliSecondBeforeAdLoad,
            String key) {

        prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

        // Tells showLoadedAd to show the loadAd slots (admobAd, facebookAd, unityPlacement).
        fromAdLoaded = true;
        try {
            placementKey = key;

            SharedPreferences.Editor editor = prefs.edit();
            String storeKey = "till" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + placementKey;
            long oldCount = prefs.getLong(storeKey, 0);
            long newCount = oldCount + 1;
            editor.putLong(storeKey, newCount);
            storeKey = "till" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + prefs.getString("occurring", empty);
            oldCount = prefs.getLong(storeKey, 0);
            newCount = oldCount + 1;
            editor.putLong(storeKey, newCount);
            editor.apply();

            prefs = activity.getSharedPreferences("refundable", Context.MODE_PRIVATE);

            if (milliSecondBeforeAdLoad != 0) {
                // Copies the "horton" pref into "inaccurate" before the countdown starts.
                prefs.edit()
                        .putString("inaccurate", prefs.getString("horton", empty))
                        .apply();
                Intent intent = new Intent(contextForAds, CountdownActivity.class);
                intent.putExtra("federated", milliSecondBeforeAdLoad);
                intent.putExtra("fiesta", prefs.getString("fiesta", empty));
                currentActivity.startActivityForResult(intent, requestCode);
            } else
                showLoadedAd();
        } catch (Exception e) {
            if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(contextForAds, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Destroy ads on activity onDestroy
     */
    public static void destroyAd(Activity activity) {
        // adType is null until setAdType is called, and then nothing is released. Facebook ads are
        // destroyed but their fields keep the references; AdMob ones are only dropped.
        try {
            if (adType != null) {//to make sure it has been initialized
                if (adType.equals(admobType)) {
                    if (admobAdShared != null) {
                        admobAdShared = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }//Leave to Garbage Collector
                } else if (adType.equals(facebookType)) {
                    if (facebookAdShared != null) {
                        facebookAdShared.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                } else if (adType.equals(unityType)) {//do nothing
                } else {
                    if (prefs.getBoolean("cigars",false)) {
                        Toast.makeText(activity, prefs.getString("westerns", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("hazards", ex.getMessage());
            if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the loaded ad once the countdown screen returns OK
     *
     * @param requestCodeIn int
     * @param resultCode    int
     * @param intent        Intent
     */
    static void onActivityResult(int requestCodeIn, int resultCode, Intent intent) {
        // Only route from the countdown screen to showLoadedAd. Nothing in this class calls it, so
        // the activity that launched CountdownActivity has to pass its onActivityResult values
        // here.
        if (requestCodeIn == AdManager.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    /**
     * Final point to show the ad, either the one loaded by loadAd or the one loaded by loadAdAlt
     */
    static void showLoadedAd() {
        try {
            // Copies the "acres" pref into "inaccurate" right before each show, using whichever
            // prefs instance was assigned last.
            String keyToShow = prefs.getString("acres", empty);
            if (adType.equals(admobType)) {
                // Set by showAfterLoad and cleared by requestShow, so the path that started the
                // show picks the slot. A null slot shows nothing, without any message.
                if (fromAdLoaded) {
                    if (admobAd != null) {
                        prefs.edit()
                                .putString("inaccurate", keyToShow)
                                .apply();
                        admobAd.show();
                    }
                } else {
                    if (admobAdShared != null) {
                        prefs.edit()
                                .putString("inaccurate", keyToShow)
                                .apply();
                        admobAdShared.show();
                    }
                }

            } else if (adType.equals(facebookType)) {
                if (fromAdLoaded) {
                    if (facebookAd != null) {
                        prefs.edit()
                                .putString("inaccurate", keyToShow)
                                .apply();
                        facebookAd.show();
                    }
                } else {
                    if (facebookAdShared != null) {
                        prefs.edit()
                                .putString("inaccurate", keyToShow)
                                .apply();
                        facebookAdShared.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                // Unity has no null check: show runs on currentActivity with the chosen placement
                // even when it is empty or not ready.
                if (fromAdLoaded) {
                    prefs.edit()
                            .putString("inaccurate", keyToShow)
                            .apply();
                    UnityAds.show(currentActivity, unityPlacement);
                } else {
                    prefs.edit()
                            .putString("inaccurate", keyToShow)
                            .apply();
                    UnityAds.show(currentActivity, unityPlacementAlt);
                }
            } else {
                if (prefs.getBoolean("cigars",false)) {
                    Toast.makeText(appContext, prefs.getString("westerns", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("hazards", ex.getMessage());
            if (prefs.getBoolean("cigars",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
