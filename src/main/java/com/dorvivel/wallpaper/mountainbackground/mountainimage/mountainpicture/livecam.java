/*
 * Runs an exit screen whose texts, button labels and link targets all come from the "refundable"
 * preferences and from a vocals object parsed with Gson from the "tres" entry. onCreate loads
 * those values and picks one of two layouts: a rating prompt with a single centered button, or the
 * normal two-button layout. It then asks AdManager to run steps whose settings machinery parses
 * from kutraalan31 and kutraalan32. The first button opens this app's own listing through mohal, a
 * stored link, or the mommy screen, and the second button runs AdManager.requestShow or closes. The
 * "inaccurate" preference is a shared marker that onResume reads to decide whether to stay or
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
     * Counters loaded from preferences. awakening mirrors "hostage" and sopan mirrors
     * "underworld"; each is bumped in memory next to its stored value, so later checks in the same
     * session see the new count without rereading.
     */
    long brock, varindra, crochet, hose, balloon, awakening, sopan, resumeCount;
    int intentFlags;
    String furnish, labeled, delegates, tuesday, turbine, mayanka, emergency, recalls, take;
    String lure, rwiju, lawyers, esteem, facilities, weigh, presenter, faraz, bathroom, revised;
    String edinburgh, beginners, animated, pubmed, offerings;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    vocals vocalsCache;
    Button trainer, cakes;
    private InterstitialAd exim;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Starting at zero means the first onResume after creation counts as 1 and skips the
        // return-to-screen logic.
        resumeCount = 0;
        vocalsCache = new vocals();
        prefs = getSharedPreferences("refundable",0);

        furnish = prefs.getString("ultra", "");
        lure = prefs.getString("stupid", "");
        rwiju = prefs.getString("balaji", "");
        esteem = prefs.getString("horton", "");
        facilities = prefs.getString("acres", "");
        presenter = prefs.getString("hobbies", "");

        edinburgh = prefs.getString("occurring", "");
        revised = prefs.getString("importance", "");
        bathroom = prefs.getString("spouse", "");
        take = prefs.getString("ebadaah", "");
        // lawyers is the empty default used for most of the lookups below.
        lawyers = "";
        weigh = prefs.getString("meetings", "");
        faraz = prefs.getString("supplies", "");
        beginners = prefs.getString("anyways", "");
        animated = prefs.getString("licensing", "");
        turbine = prefs.getString("camping", "");
        mayanka = prefs.getString("quiz", "");
        labeled = prefs.getString("panini",lawyers);
        emergency = prefs.getString("brooke",lawyers);
        recalls = prefs.getString("kicked",lawyers);
        pubmed = prefs.getString("hypertext",lawyers);
        delegates = prefs.getString("subscribe",lawyers);
        tuesday = prefs.getString("roles",lawyers);
        offerings = prefs.getString("brighter",lawyers);

        // Parsed from a stored string, falling back to the "roles" value; the result is added to
        // the stored-link intent in riley.
        intentFlags = Integer.parseInt(prefs.getString("eclectic", tuesday));
        // Sets the marker to furnish, one of the values onResume treats as a reason to stay.
        SharedPreferences cache = getSharedPreferences("refundable",0);cache.edit().putString("inaccurate",furnish).apply();
        String json = prefs.getString("tres","");
        Gson gson = new Gson();
        vocals obj = gson.fromJson(json, vocals.class);
        brock = prefs.getLong("azeez", 0);
        varindra = prefs.getLong("venus", 0);
        crochet = prefs.getLong("substances", 0);
        hose = prefs.getLong("surprises", 0);
        balloon = prefs.getLong("splinter", 0);
        awakening = prefs.getLong("hostage", 0);
        sopan = prefs.getLong("underworld", 0);

        setContentView(R.layout.misuse);

        trainer = findViewById(R.id.penis);
        trainer.setText(prefs.getString("liter",lawyers));
        cakes = findViewById(R.id.perumal);
        cakes.setText(prefs.getString("deducted",lawyers));
        trainer.setOnClickListener(new riley(this));
        cakes.setOnClickListener(new jusal(this));

        Button scooby = findViewById(R.id.thumbnails);
        RatingBar tiger = findViewById(R.id.daily);
        tiger.setVisibility(View.GONE);
        scooby.setOnClickListener(new scooby(this));

        // A null kutraalan31 becomes "", which machinery turns into all-zero settings.
        if(obj.kutraalan31 == null){obj.kutraalan31 ="";}
        // AdManager.init runs before any getTillCount or getOfflineCount check here, as it also does in mommy.
        AdManager.init(this);
        machinery valuaSplit = new machinery(obj.kutraalan31);
        // True only when all five checks pass for the lure key: getTillCount below tillCap, getOfflineCount below
        // offlineCap, "hostage" still 0, "mantle" set, and shouldShow accepting the firstPerView, thenPerView and
        // maxTimes settings. With all-zero settings the first check fails whenever getTillCount returns 0
        // or more.
        boolean harshitha = AdManager.getTillCount(this,lure)<valuaSplit.tillCap &&AdManager.getOfflineCount(this,lure)<valuaSplit.offlineCap
                && prefs.getLong("hostage",0)<1 && prefs.getBoolean("mantle",false)
                && AdManager.shouldShow(this,lure,valuaSplit.firstPerView,valuaSplit.thenPerView,valuaSplit.maxTimes);

        // The rating layout is used only when getTillCount for edinburgh is 0, harshitha is false, the
        // own listing has not been opened (awakening 0), and the prompt has been centered fewer
        // than 5 times.
        if(AdManager.getTillCount(this,edinburgh)==0 && (!harshitha) && (awakening<1) && (sopan<5))
        {
            TextView tv = findViewById(R.id.dharmadas);
            tv.setText(prefs.getString("alchemy",""));
            tiger.setVisibility(View.VISIBLE);
            // Reparses "tres", so obj is replaced here; the kutraalan32 step below reads the same
            // stored entry either way.
            obj = gson.fromJson(prefs.getString("tres",""), vocals.class);
            if(obj.kutraalan32 == null){obj.kutraalan32 ="";}
            machinery splitvale = new machinery(obj.kutraalan32);
            // Passes when either (mantle is off or getTillCount for edinburgh is 0) and brock+varindra
            // exceeds obj.thai and governor equals offerings, or crochet+hose exceeds 15 and
            // brock+varindra exceeds 1. For example, crochet 10, hose 6, brock 1 and varindra 1
            // give 16 > 15 and 2 > 1, so it passes.
            if(((!prefs.getBoolean("mantle",false) || AdManager.getTillCount(this,edinburgh)==0) && ((brock+varindra)>obj.thai) && obj.governor.equals(offerings)) || ((crochet+hose)>15 && (brock+varindra)>1)){
                // Show only the centered primary button
                Button naturall = findViewById(R.id.perumal);
                naturall.setVisibility(View.GONE);
                Button change = findViewById(R.id.penis);
                // Passing 0 removes the right alignment so the center rule alone positions the
                // button.
                RelativeLayout.LayoutParams changeparams = (RelativeLayout.LayoutParams) change.getLayoutParams();
                changeparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                changeparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                change.setLayoutParams(changeparams);
                editor = prefs.edit();
                // Stores the incremented "underworld" count and bumps sopan to match; at 5 the
                // rating branch above and the own-listing path in riley stop being taken.
                // getSharedPreferences returns the same named file, so prefs still points at the
                // same data.
                editor.putLong("underworld",(prefs.getLong("underworld",0)+1));editor.apply();prefs = getSharedPreferences("refundable",0);
                sopan++;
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

        // Runs setAdType and then loadAd with the kutraalan31 settings for the lure key.
        if(harshitha)
        {
            AdManager.setAdType(valuaSplit.adType);
            AdManager.loadAd(valuaSplit.adId,this,valuaSplit.delayMillis,lure);
        }

        // Guarded again because obj may be the object reparsed inside the rating branch.
        if(obj.kutraalan32 == null){obj.kutraalan32 ="";}
        machinery wheel = new machinery(obj.kutraalan32);
        // The same checks as harshitha for the rwiju key and the kutraalan32 settings, but without
        // shouldShow.
        if (AdManager.getTillCount(this, rwiju) < wheel.tillCap && AdManager.getOfflineCount(this, rwiju) < wheel.offlineCap && prefs.getLong("hostage",0) < 1 && prefs.getBoolean("mantle",false))
        {
            AdManager.setAdType(wheel.adType);
            AdManager.loadAdAlt(wheel.adId, this, rwiju);
        }

    }

    /**
     * Handler for the first button; it holds the activity so it can read its prefs and start
     * screens.
     */
    class riley implements View.OnClickListener
    {
        livecam activity;
        /**
         * Parsed once when the listener is built, after onCreate has loaded prefs; later changes
         * to "tres" are not seen by this field.
         */
        vocals adwaya = new Gson().fromJson(prefs.getString("tres",""), vocals.class);
        riley(livecam activity)
        {
            this.activity = activity;
        }
        public void onClick(View v)
        {

            // Uses the same counters as the rating branch in onCreate, so each of the first clicks
            // goes to this app's own listing until hostage or sopan stops it.
            if((AdManager.getTillCount(activity,edinburgh)==0) && (awakening<1) && (sopan<5)){
                try
                {
                    // After the listing opens, "hostage" is incremented, and that makes every
                    // later check requiring hostage below 1 fail, in mommy as well.
                    mohal(activity, activity.getPackageName());
                    editor = activity.prefs.edit();
                    editor.putLong("hostage",(activity.prefs.getLong("hostage",0)+1));editor.apply();prefs = getSharedPreferences("refundable",0);
                    awakening++;
                }
                catch (ActivityNotFoundException ex){activity.finish();}

            }else{
                // Parity matters only for the revised match. For example, brock 2 and varindra 1
                // give 3, which is odd, so only an uncut value equal to bathroom opens the stored
                // link.
                if((((brock+varindra)%2)==0 && adwaya.uncut.toLowerCase().equals(revised)) || adwaya.uncut.toLowerCase().equals(bathroom))
                {
                    Intent lintent = new Intent(Intent.ACTION_VIEW,Uri.parse(pubmed+activity.prefs.getString("forbes","")));
                    lintent.addFlags(intentFlags);
                    try
                    {
                        // The marker becomes presenter before leaving, so onResume compares
                        // presenter when the user returns.
                        SharedPreferences cache = getSharedPreferences("refundable",0);cache.edit().putString("inaccurate",presenter).apply();
                        activity.startActivity(lintent);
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
    class jusal implements View.OnClickListener
    {
        livecam activity;
        jusal(livecam activity)
        {
            this.activity = activity;
        }
        public void onClick(View v)
        {
            vocals obj = new Gson().fromJson(prefs.getString("tres",""), vocals.class);
            if(obj.kutraalan32 == null){obj.kutraalan32 ="";}
            machinery exitSplit = new machinery(obj.kutraalan32);
            // Rereads "tres" on every click and applies the full harshitha-style check to the
            // rwiju key with the kutraalan32 settings.
            if(AdManager.getTillCount(activity, rwiju) < exitSplit.tillCap && AdManager.getOfflineCount(activity, rwiju) < exitSplit.offlineCap && prefs.getLong("hostage",0) < 1 && prefs.getBoolean("mantle",false) && AdManager.shouldShow(activity, rwiju,exitSplit.firstPerView,exitSplit.thenPerView,exitSplit.maxTimes))
            {
                // requestShow runs only when isAdLoaded returns true; every failing check closes the screen.
                if(AdManager.isAdLoaded(activity))
                {AdManager.requestShow(activity,exitSplit.delayMillis,rwiju);}
                else{activity.finish();}
            }
            else{activity.finish();}
        }
    }

    /**
     * Handler for the third button, which only closes the screen.
     */
    class scooby implements View.OnClickListener
    {
        livecam activity;
        scooby(livecam activity)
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
        // Resets the marker to furnish so a stale value from another screen is not left behind.
        SharedPreferences cache = getSharedPreferences("refundable",0);cache.edit().putString("inaccurate",furnish).apply();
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
                // Stays when the marker equals esteem or furnish, and when it equals facilities
                // only if AdManager.placementKey equals lure. For example, after riley sets the marker to
                // presenter, returning closes the screen unless presenter equals one of those
                // values.
                if(getSharedPreferences("refundable",0).getString("inaccurate","").equals(esteem)){flag = true;}
                else{
                    if (getSharedPreferences("refundable", 0).getString("inaccurate", "").equals(facilities)) {
                        if (!AdManager.placementKey.equals(lure)) {
                            if ((AdManager.placementKey.equals(rwiju))) {flag = false;} else {flag = false;}
                        }
                        else{flag = true;}
                    }
                    else{
                        if (getSharedPreferences("refundable", 0).getString("inaccurate", "").equals(furnish)){flag = true;}
                        else{flag = false;}
                    }
                }
            }
            else{
                flag = false;
            }
            if(flag)
            {
                // On staying, rereads the kutraalan32 settings and reruns the rwiju checks from
                // onCreate.
                vocals obj = new Gson().fromJson(prefs.getString("tres",""), vocals.class);
                if(obj.kutraalan32 == null){obj.kutraalan32 ="";}
                machinery wheel = new machinery(obj.kutraalan32);
                if (AdManager.getTillCount(this, rwiju) < wheel.tillCap && AdManager.getOfflineCount(this, rwiju) < wheel.offlineCap && prefs.getLong("hostage",0) < 1 && prefs.getBoolean("mantle",false))
                {
                    // When isAdLoaded is true, the step is skipped if AdManager.altCounterKey already equals
                    // rwiju; otherwise destroyAd runs before setAdType and loadAdAlt.
                    if(AdManager.isAdLoaded(this))
                    {
                        if(!AdManager.altCounterKey.equals(rwiju))
                        {
                            AdManager.destroyAd(this);
                            AdManager.setAdType(wheel.adType);
                            AdManager.loadAdAlt(wheel.adId, this, rwiju);
                        }
                    }
                    else
                    {
                        AdManager.setAdType(wheel.adType);
                        AdManager.loadAdAlt(wheel.adId, this, rwiju);
                    }
                }
            }
            // Both paths reset the marker to furnish, so the next resume starts from a value that
            // means stay.
            if(!flag){SharedPreferences cache = getSharedPreferences("refundable",0);cache.edit().putString("inaccurate",furnish).apply();finish();}
            else{SharedPreferences cache = getSharedPreferences("refundable",0);cache.edit().putString("inaccurate",furnish).apply();}
        }
    }

    // Opens the link in the preferred app if it is installed, otherwise via the fallback link
    public void mohal(Context activityContext, String packagename)
    {
        // Builds the link from the emergency prefix and the package name. Only a resolving
        // activity from the package named by take is targeted explicitly; break keeps
        // isAppInstalled true once found. An empty resolver list goes straight to the recalls
        // fallback link.
        Intent androidAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(emergency+packagename));
        boolean isAppInstalled = false;
        List<ResolveInfo> list = activityContext.getPackageManager().queryIntentActivities(androidAppIntent, 0);
        for (ResolveInfo resInfo:list){if(resInfo.activityInfo.applicationInfo.packageName.equals(take)){ActivityInfo activity = resInfo.activityInfo;ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);androidAppIntent.setComponent(name);activityContext.startActivity(androidAppIntent);isAppInstalled=true;break;}else {isAppInstalled=false;}}
        if(!isAppInstalled){activityContext.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(recalls+packagename)));}
    }

    /**
     * Passes every activity result to AdManager.onActivityResult without calling super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){AdManager.onActivityResult(requestCode,resultCode,data);}
}
