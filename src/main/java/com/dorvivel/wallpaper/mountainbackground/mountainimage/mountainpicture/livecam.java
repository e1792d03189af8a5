/*
 * Runs an exit screen whose texts, button labels and link targets all come from the "refundable"
 * preferences and from a vocals object parsed with Gson from the "tres" entry. onCreate loads those
 * values and picks one of two layouts: a rating prompt with a single centered button, or the normal
 * two-button layout. It then asks AdManager to run steps whose settings machinery parses from
 * kutraalan31 and kutraalan32. The first button opens this app's own listing through openStorePage,
 * a stored link, or the mommy screen, and the second button runs AdManager.requestShow or closes.
 * The "inaccurate" preference is a shared marker that onResume reads to decide whether to stay or
 * finish.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class livecam extends Activity{
    /**
     * Counters loaded from preferences. listingOpenCount mirrors "hostage" and ratingCenterCount
     * mirrors "underworld"; each is bumped in memory next to its stored value, so later checks in
     * the same session see the new count without rereading.
     */
    long launchSetCount, launchDownloadCount, totalSetCount, totalDownloadCount, launchCount, listingOpenCount, ratingCenterCount, resumeCount;
    int intentFlags;
    String exitScreenMarker, downloadExtension, delegates, flagsFallback, pathSeparator, shareExtension, storeLinkPrefix, webLinkPrefix, storePackage;
    String exitOnLoadTag, exitPreloadTag, empty, countdownMarker, adShownMarker, logSuffix, linkOpenedMarker, mediaType, bathroom, revised;
    String allAdsTag, extensionDot, animated, storedLinkPrefix, governorMatch;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    vocals vocalsCache;
    Button firstButton, secondButton;
    private InterstitialAd exim;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Starting at zero means the first onResume after creation counts as 1 and skips the
        // return-to-screen logic.
        resumeCount = 0;
        vocalsCache = new vocals();
        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        exitScreenMarker = prefs.getString("ultra", "");
        exitOnLoadTag = prefs.getString("stupid", "");
        exitPreloadTag = prefs.getString("balaji", "");
        countdownMarker = prefs.getString("horton", "");
        adShownMarker = prefs.getString("acres", "");
        linkOpenedMarker = prefs.getString("hobbies", "");

        allAdsTag = prefs.getString("occurring", "");
        revised = prefs.getString("importance", "");
        bathroom = prefs.getString("spouse", "");
        storePackage = prefs.getString("ebadaah", "");
        // empty is the default used for most of the lookups below.
        empty = "";
        logSuffix = prefs.getString("meetings", "");
        mediaType = prefs.getString("supplies", "");
        extensionDot = prefs.getString("anyways", "");
        animated = prefs.getString("licensing", "");
        pathSeparator = prefs.getString("camping", "");
        shareExtension = prefs.getString("quiz", "");
        downloadExtension = prefs.getString("panini",empty);
        storeLinkPrefix = prefs.getString("brooke",empty);
        webLinkPrefix = prefs.getString("kicked",empty);
        storedLinkPrefix = prefs.getString("hypertext",empty);
        delegates = prefs.getString("subscribe",empty);
        flagsFallback = prefs.getString("roles",empty);
        governorMatch = prefs.getString("brighter",empty);

        // Parsed from a stored string, falling back to the "roles" value; the result is added to
        // the stored-link intent in FirstButtonListener.
        intentFlags = Integer.parseInt(prefs.getString("eclectic", flagsFallback));
        // Sets the marker to exitScreenMarker, one of the values onResume treats as a reason to
        // stay.
        SharedPreferences cache = getSharedPreferences("refundable", Context.MODE_PRIVATE);cache.edit().putString("inaccurate",exitScreenMarker).apply();
        String json = prefs.getString("tres","");
        Gson gson = new Gson();
        vocals obj = gson.fromJson(json, vocals.class);
        launchSetCount = prefs.getLong("azeez", 0);
        launchDownloadCount = prefs.getLong("venus", 0);
        totalSetCount = prefs.getLong("substances", 0);
        totalDownloadCount = prefs.getLong("surprises", 0);
        launchCount = prefs.getLong("splinter", 0);
        listingOpenCount = prefs.getLong("hostage", 0);
        ratingCenterCount = prefs.getLong("underworld", 0);

        setContentView(R.layout.misuse);

        firstButton = findViewById(R.id.penis);
        firstButton.setText(prefs.getString("liter",empty));
        secondButton = findViewById(R.id.perumal);
        secondButton.setText(prefs.getString("deducted",empty));
        firstButton.setOnClickListener(new FirstButtonListener(this));
        secondButton.setOnClickListener(new SecondButtonListener(this));

        Button closeButton = findViewById(R.id.thumbnails);
        RatingBar ratingBar = findViewById(R.id.daily);
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseButtonListener(this));

        // A null kutraalan31 becomes "", which machinery turns into all-zero settings.
        if(obj.kutraalan31 == null){obj.kutraalan31 ="";}
        // AdManager.init runs before any getTillCount or getOfflineCount check here, as it also does in mommy.
        AdManager.init(this);
        machinery onLoadSettings = new machinery(obj.kutraalan31);
        // True only when all five checks pass for the exitOnLoadTag key: getTillCount below
        // tillCap, getOfflineCount below offlineCap, "hostage" still 0, "mantle" set, and
        // shouldShow accepting the firstPerView, thenPerView and maxTimes settings. With all-zero
        // settings the first check fails whenever getTillCount returns 0 or more.
        boolean showOnLoadAd = AdManager.getTillCount(this,exitOnLoadTag)<onLoadSettings.tillCap &&AdManager.getOfflineCount(this,exitOnLoadTag)<onLoadSettings.offlineCap
                && prefs.getLong("hostage",0)<1 && prefs.getBoolean("mantle",false)
                && AdManager.shouldShow(this,exitOnLoadTag,onLoadSettings.firstPerView,onLoadSettings.thenPerView,onLoadSettings.maxTimes);

        // The rating layout is used only when getTillCount for allAdsTag is 0, showOnLoadAd is
        // false, the own listing has not been opened (listingOpenCount 0), and the prompt has been
        // centered fewer than 5 times.
        if(AdManager.getTillCount(this,allAdsTag)==0 && (!showOnLoadAd) && (listingOpenCount<1) && (ratingCenterCount<5))
        {
            TextView tv = findViewById(R.id.dharmadas);
            tv.setText(prefs.getString("alchemy",""));
            ratingBar.setVisibility(View.VISIBLE);
            // Reparses "tres", so obj is replaced here; the kutraalan32 step below reads the same
            // stored entry either way.
            obj = gson.fromJson(prefs.getString("tres",""), vocals.class);
            if(obj.kutraalan32 == null){obj.kutraalan32 ="";}
            machinery preloadSettings = new machinery(obj.kutraalan32);
            // Passes when either (mantle is off or getTillCount for allAdsTag is 0) and
            // launchSetCount+launchDownloadCount exceeds obj.thai and governor equals
            // governorMatch, or totalSetCount+totalDownloadCount exceeds 15 and
            // launchSetCount+launchDownloadCount exceeds 1. For example, totalSetCount 10,
            // totalDownloadCount 6, launchSetCount 1 and launchDownloadCount 1 give 16 > 15 and
            // 2 > 1, so it passes.
            if(((!prefs.getBoolean("mantle",false) || AdManager.getTillCount(this,allAdsTag)==0) && ((launchSetCount+launchDownloadCount)>obj.thai) && obj.governor.equals(governorMatch)) || ((totalSetCount+totalDownloadCount)>15 && (launchSetCount+launchDownloadCount)>1)){
                // Show only the centered primary button
                Button hiddenButton = findViewById(R.id.perumal);
                hiddenButton.setVisibility(View.GONE);
                Button centeredButton = findViewById(R.id.penis);
                // Passing 0 removes the right alignment so the center rule alone positions the
                // button.
                RelativeLayout.LayoutParams centeredParams = (RelativeLayout.LayoutParams) centeredButton.getLayoutParams();
                centeredParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                centeredParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centeredButton.setLayoutParams(centeredParams);
                editor = prefs.edit();
                // Stores the incremented "underworld" count and bumps ratingCenterCount to match;
                // at 5 the rating branch above and the own-listing path in FirstButtonListener stop
                // being taken. getSharedPreferences returns the same named file, so prefs still
                // points at the same data.
                editor.putLong("underworld",(prefs.getLong("underworld",0)+1));editor.apply();prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);
                ratingCenterCount++;
            }
        }
        else
        {
            TextView tv = findViewById(R.id.dharmadas);
            tv.setText(prefs.getString("mahijith",""));
        }
        TextView tv2 = findViewById(R.id.vacations);
        tv2.setText(prefs.getString("prescott",""));
        TextView tv3 = findViewById(R.id.papers);
        tv3.setText(prefs.getString("swimwear",""));

        // Runs setAdType and then loadAd with the kutraalan31 settings for the exitOnLoadTag key.
        if(showOnLoadAd)
        {
            AdManager.setAdType(onLoadSettings.adType);
            AdManager.loadAd(onLoadSettings.adId,this,onLoadSettings.delayMillis,exitOnLoadTag);
        }

        // Guarded again because obj may be the object reparsed inside the rating branch.
        if(obj.kutraalan32 == null){obj.kutraalan32 ="";}
        machinery preloadSettings = new machinery(obj.kutraalan32);
        // The same checks as showOnLoadAd for the exitPreloadTag key and the kutraalan32 settings,
        // but without shouldShow.
        if (AdManager.getTillCount(this, exitPreloadTag) < preloadSettings.tillCap && AdManager.getOfflineCount(this, exitPreloadTag) < preloadSettings.offlineCap && prefs.getLong("hostage",0) < 1 && prefs.getBoolean("mantle",false))
        {
            AdManager.setAdType(preloadSettings.adType);
            AdManager.loadAdAlt(preloadSettings.adId, this, exitPreloadTag);
        }

    }

    /**
     * Handler for the first button; it holds the activity so it can read its prefs and start
     * screens.
     */
    class FirstButtonListener implements View.OnClickListener
    {
        livecam activity;
        /**
         * Parsed once when the listener is built, after onCreate has loaded prefs; later changes
         * to "tres" are not seen by this field.
         */
        vocals settings = new Gson().fromJson(prefs.getString("tres",""), vocals.class);
        FirstButtonListener(livecam activity)
        {
            this.activity = activity;
        }
        public void onClick(View v)
        {

            // Uses the same counters as the rating branch in onCreate, so each of the first clicks
            // goes to this app's own listing until hostage or ratingCenterCount stops it.
            if((AdManager.getTillCount(activity,allAdsTag)==0) && (listingOpenCount<1) && (ratingCenterCount<5)){
                try
                {
                    // After the listing opens, "hostage" is incremented, and that makes every
                    // later check requiring hostage below 1 fail, in mommy as well.
                    openStorePage(activity, activity.getPackageName());
                    editor = activity.prefs.edit();
                    editor.putLong("hostage",(activity.prefs.getLong("hostage",0)+1));editor.apply();prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);
                    listingOpenCount++;
                }
                catch (ActivityNotFoundException ex){activity.finish();}

            }else{
                // Parity matters only for the revised match. For example, launchSetCount 2 and
                // launchDownloadCount 1 give 3, which is odd, so only an uncut value equal to
                // bathroom opens the stored link.
                if((((launchSetCount+launchDownloadCount)%2)==0 && settings.uncut.toLowerCase().equals(revised)) || settings.uncut.toLowerCase().equals(bathroom))
                {
                    Intent linkIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(storedLinkPrefix+activity.prefs.getString("forbes","")));
                    linkIntent.addFlags(intentFlags);
                    try
                    {
                        // The marker becomes linkOpenedMarker before leaving, so onResume compares
                        // linkOpenedMarker when the user returns.
                        SharedPreferences cache = getSharedPreferences("refundable", Context.MODE_PRIVATE);cache.edit().putString("inaccurate",linkOpenedMarker).apply();
                        activity.startActivity(linkIntent);
                    }
                    catch (ActivityNotFoundException ex){activity.finish();}
                }
                else
                {
                    // Every other case opens the mommy list screen.
                    activity.startActivity(new Intent(activity,mommy.class));
                }
            }
        }
    }

    /**
     * Handler for the second button.
     */
    class SecondButtonListener implements View.OnClickListener
    {
        livecam activity;
        SecondButtonListener(livecam activity)
        {
            this.activity = activity;
        }
        public void onClick(View v)
        {
            vocals obj = new Gson().fromJson(prefs.getString("tres",""), vocals.class);
            if(obj.kutraalan32 == null){obj.kutraalan32 ="";}
            machinery preloadSettings = new machinery(obj.kutraalan32);
            // Rereads "tres" on every click and applies the full showOnLoadAd-style check to the
            // exitPreloadTag key with the kutraalan32 settings.
            if(AdManager.getTillCount(activity, exitPreloadTag) < preloadSettings.tillCap && AdManager.getOfflineCount(activity, exitPreloadTag) < preloadSettings.offlineCap && prefs.getLong("hostage",0) < 1 && prefs.getBoolean("mantle",false) && AdManager.shouldShow(activity, exitPreloadTag,preloadSettings.firstPerView,preloadSettings.thenPerView,preloadSettings.maxTimes))
            {
                // requestShow runs only when isAdLoaded returns true; every failing check closes the screen.
                if(AdManager.isAdLoaded(activity))
                {AdManager.requestShow(activity,preloadSettings.delayMillis,exitPreloadTag);}
                else{activity.finish();}
            }
            else{activity.finish();}
        }
    }

    /**
     * Handler for the third button, which only closes the screen.
     */
    class CloseButtonListener implements View.OnClickListener
    {
        livecam activity;
        CloseButtonListener(livecam activity)
        {
            this.activity = activity;
        }
        public void onClick(View v)
        {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Resets the marker to exitScreenMarker so a stale value from another screen is not left
        // behind.
        SharedPreferences cache = getSharedPreferences("refundable", Context.MODE_PRIVATE);cache.edit().putString("inaccurate",exitScreenMarker).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
        // Only a resume after leaving the screen reaches a count of 2 or more.
        resumeCount++;
        boolean flag = resumeCount>1;
        // Only on returning to this screen: stay if the cached value matches, otherwise close
        if(resumeCount>1)
        {
            if(resumeCount>1)
            {
                // Stays when the marker equals countdownMarker or exitScreenMarker, and when it
                // equals adShownMarker only if AdManager.placementKey equals exitOnLoadTag. For
                // example, after FirstButtonListener sets the marker to linkOpenedMarker, returning
                // closes the screen unless linkOpenedMarker equals one of those values.
                if(getSharedPreferences("refundable", Context.MODE_PRIVATE).getString("inaccurate","").equals(countdownMarker)){flag = true;}
                else{
                    if (getSharedPreferences("refundable", Context.MODE_PRIVATE).getString("inaccurate", "").equals(adShownMarker)) {
                        if (!AdManager.placementKey.equals(exitOnLoadTag)) {
                            if ((AdManager.placementKey.equals(exitPreloadTag))) {flag = false;} else {flag = false;}
                        }
                        else{flag = true;}
                    }
                    else{
                        if (getSharedPreferences("refundable", Context.MODE_PRIVATE).getString("inaccurate", "").equals(exitScreenMarker)){flag = true;}
                        else{flag = false;}
                    }
                }
            }
            else{
                flag = false;
            }
            if(flag)
            {
                // On staying, rereads the kutraalan32 settings and reruns the exitPreloadTag checks
                // from onCreate.
                vocals obj = new Gson().fromJson(prefs.getString("tres",""), vocals.class);
                if(obj.kutraalan32 == null){obj.kutraalan32 ="";}
                machinery preloadSettings = new machinery(obj.kutraalan32);
                if (AdManager.getTillCount(this, exitPreloadTag) < preloadSettings.tillCap && AdManager.getOfflineCount(this, exitPreloadTag) < preloadSettings.offlineCap && prefs.getLong("hostage",0) < 1 && prefs.getBoolean("mantle",false))
                {
                    // When isAdLoaded is true, the step is skipped if AdManager.altCounterKey already equals
                    // exitPreloadTag; otherwise destroyAd runs before setAdType and loadAdAlt.
                    if(AdManager.isAdLoaded(this))
                    {
                        if(!AdManager.altCounterKey.equals(exitPreloadTag))
                        {
                            AdManager.destroyAd(this);
                            AdManager.setAdType(preloadSettings.adType);
                            AdManager.loadAdAlt(preloadSettings.adId, this, exitPreloadTag);
                        }
                    }
                    else
                    {
                        AdManager.setAdType(preloadSettings.adType);
                        AdManager.loadAdAlt(preloadSettings.adId, this, exitPreloadTag);
                    }
                }
            }
            // Both paths reset the marker to exitScreenMarker, so the next resume starts from a
            // value that means stay.
            if(!flag){SharedPreferences cache = getSharedPreferences("refundable", Context.MODE_PRIVATE);cache.edit().putString("inaccurate",exitScreenMarker).apply();finish();}
            else{SharedPreferences cache = getSharedPreferences("refundable", Context.MODE_PRIVATE);cache.edit().putString("inaccurate",exitScreenMarker).apply();}
        }
    }

    // Opens the link in the preferred app if it is installed, otherwise via the fallback link
    public void openStorePage(Context activityContext, String packagename)
    {
        // Builds the link from storeLinkPrefix and the package name. Only a resolving
        // activity from the package named by storePackage is targeted explicitly; break keeps
        // isAppInstalled true once found. An empty resolver list goes straight to the webLinkPrefix
        // fallback link.
        Intent androidAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkPrefix+packagename));
        boolean isAppInstalled = false;
        List<ResolveInfo> list = activityContext.getPackageManager().queryIntentActivities(androidAppIntent, 0);
        for (ResolveInfo resInfo:list){if(resInfo.activityInfo.applicationInfo.packageName.equals(storePackage)){ActivityInfo activity = resInfo.activityInfo;ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);androidAppIntent.setComponent(name);activityContext.startActivity(androidAppIntent);isAppInstalled=true;break;}else {isAppInstalled=false;}}
        if(!isAppInstalled){activityContext.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(webLinkPrefix+packagename)));}
    }

    /**
     * Passes every activity result to AdManager.onActivityResult without calling super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){AdManager.onActivityResult(requestCode,resultCode,data);}
}
