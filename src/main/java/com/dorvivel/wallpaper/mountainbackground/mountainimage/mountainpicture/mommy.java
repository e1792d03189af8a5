/*
 * Shows eight app tiles whose titles, shared developer label and target package names all come from
 * the "refundable" preferences; tapping a tile opens that package through openStorePage. On
 * creation it sets the "inaccurate" marker to the "akshit" value, which livecam's onResume compares
 * when the user comes back. It also runs the AdManager steps configured by kutraalan41 for the
 * "designer" key. The options menu shares this app's link built from the stored fallback prefix,
 * with a stored MIME type.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class mommy extends Activity
{
    SharedPreferences prefs;
    String moreAppsMarker, shareMimeType, moreAppsTag, nameSeparator, delegates, storeLinkPrefix, webLinkPrefix, storePackage, storedLinkPrefix;
    String empty;
    SharedPreferences.Editor editor;

    /**
     * Takes a View so its signature matches a click handler; it only closes the screen.
     */
    public void exits(View view)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState); setContentView(R.layout.craps);

        // The back button also just closes the screen.
        Button back = findViewById(R.id.lying);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish();
            }});
        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        empty = "";
        moreAppsMarker = prefs.getString("akshit", empty);
        moreAppsTag = prefs.getString("designer", empty);
        storeLinkPrefix = prefs.getString("brooke", empty);
        webLinkPrefix = prefs.getString("kicked", empty);
        storedLinkPrefix = prefs.getString("hypertext", empty);
        delegates = prefs.getString("subscribe", empty);
        storePackage = prefs.getString("ebadaah", empty);
        shareMimeType = prefs.getString("robot", empty);
        nameSeparator = prefs.getString("nobel", empty);

        // Marks this screen as the last one shown; livecam compares the value when it resumes.
        SharedPreferences cache = getSharedPreferences("refundable", Context.MODE_PRIVATE);cache.edit().putString("inaccurate",moreAppsMarker).apply();

        // Each tile pairs a title key with a package key: here "axel" with "veterinary". Every
        // tile shows the same "pradesh" text as its developer line.
        TextView title = findViewById(R.id.rise);title.setText(prefs.getString("axel" , empty));
        TextView desc = findViewById(R.id.sashreek);desc.setText(prefs.getString("manuj" , empty));
        ImageView image = findViewById(R.id.classics);
        TextView developer = findViewById(R.id.passengers);developer.setText(prefs.getString("pradesh" , empty));
        image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The package name is read at click time, so a value stored after creation is
                // still used.
                openStorePage(mommy.this, prefs.getString("veterinary", empty));
            }});

        TextView title2 = findViewById(R.id.crimson);title2.setText(prefs.getString("acid" , empty));
        ImageView image2 = findViewById(R.id.servants);
        TextView developer2 = findViewById(R.id.sanyo);developer2.setText(prefs.getString("pradesh" , empty));
        image2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openStorePage(mommy.this, prefs.getString("supposedly", empty));
            }});

        TextView title3 = findViewById(R.id.invalid);title3.setText(prefs.getString("namish" , empty));
        ImageView image3 = findViewById(R.id.hubbard);
        TextView developer3 = findViewById(R.id.ramp);developer3.setText(prefs.getString("pradesh" , empty));
        image3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openStorePage(mommy.this, prefs.getString("screwed", empty));
            }});

        TextView title4 = findViewById(R.id.pramod);title4.setText(prefs.getString("chandrodaya" , empty));
        ImageView image4 = findViewById(R.id.everybody);
        TextView developer4 = findViewById(R.id.phenil);developer4.setText(prefs.getString("pradesh" , empty));
        image4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openStorePage(mommy.this, prefs.getString("pulp", empty));
            }});

        // The sixth tile is set up before the fifth; its title key is "reid" and its package key
        // is "offset".
        TextView title6 = findViewById(R.id.patrol);title6.setText(prefs.getString("reid" , empty));
        ImageView image6 = findViewById(R.id.typically);
        TextView developer6 = findViewById(R.id.subaru);developer6.setText(prefs.getString("pradesh" , empty));
        image6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openStorePage(mommy.this, prefs.getString("offset", empty));
            }});

        TextView title5 = findViewById(R.id.camden);title5.setText(prefs.getString("eshwardutt" , empty));
        ImageView image5 = findViewById(R.id.bankimchandra);
        TextView developer5 = findViewById(R.id.asks);developer5.setText(prefs.getString("pradesh" , empty));
        image5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openStorePage(mommy.this, prefs.getString("mahanidhi", empty));
            }});

        TextView title7 = findViewById(R.id.gifted);title7.setText(prefs.getString("sweetheart" , empty));
        ImageView image7 = findViewById(R.id.weaknesses);
        TextView developer7 = findViewById(R.id.abdulbaari);developer7.setText(prefs.getString("pradesh" , empty));
        image7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openStorePage(mommy.this, prefs.getString("instruct", empty));
            }});

        TextView title8 = findViewById(R.id.fioricet);title8.setText(prefs.getString("iraiyavan" , empty));
        ImageView image8 = findViewById(R.id.nineteenth);
        TextView developer8 = findViewById(R.id.courage);developer8.setText(prefs.getString("pradesh" , empty));
        image8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openStorePage(mommy.this, prefs.getString("function", empty));
            }});

        // Sets the background to black in code, after the layout has been inflated.
        RelativeLayout rl  = findViewById(R.id.mainLL);
        rl.setBackgroundColor(Color.BLACK);
        // Falls back to an empty JSON string, which Gson reads as null, so an empty vocals is
        // used; a null kutraalan41 becomes "", giving all-zero settings.
        vocals obj = new Gson().fromJson(prefs.getString("tres",empty), vocals.class);
        if(obj == null){obj = new vocals();}
        if(obj.kutraalan41 == null){obj.kutraalan41 ="";}
        AdManager.init(this);
        machinery onLoadSettings =new machinery(obj.kutraalan41);
        // The same five checks as livecam's showOnLoadAd, applied to the moreAppsTag key with the
        // kutraalan41 settings; once "hostage" is above 0 this never runs.
        if(AdManager.getTillCount(this,moreAppsTag)<onLoadSettings.tillCap && AdManager.getOfflineCount(this,moreAppsTag)<onLoadSettings.offlineCap && prefs.getLong("hostage",0)<1 && prefs.getBoolean("mantle",false) && AdManager.shouldShow(this,moreAppsTag,onLoadSettings.firstPerView,onLoadSettings.thenPerView,onLoadSettings.maxTimes))
        {
            AdManager.setAdType(onLoadSettings.adType);
            AdManager.loadAd(onLoadSettings.adId,this,onLoadSettings.delayMillis,moreAppsTag);
        }
    }


    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.pairs, menu);
        return super.onCreateOptionsMenu(menu);
    }


    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();
        // For example, sharing sends webLinkPrefix followed by this app's package name
        // as plain extra text, using the MIME type stored under "robot".
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, webLinkPrefix+getPackageName());
            sendIntent.setType(shareMimeType);
            startActivity(sendIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing beyond the platform's own pause handling.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
    }

    // Opens the link in the preferred app if it is installed, otherwise via the fallback link
    public void openStorePage(Context activityContext, String packagename)
    {
        // Works the same way as livecam's openStorePage and reads the same preference keys for its
        // prefix, target package and fallback.
        Intent androidAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkPrefix+packagename));
        boolean isAppInstalled = false;
        List<ResolveInfo> list = activityContext.getPackageManager().queryIntentActivities(androidAppIntent, 0);
        for (ResolveInfo resInfo:list){if(resInfo.activityInfo.applicationInfo.packageName.equals(storePackage)){ActivityInfo activity = resInfo.activityInfo;ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);androidAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);androidAppIntent.setComponent(name);activityContext.startActivity(androidAppIntent);isAppInstalled =true;break;}else {isAppInstalled =false;}}
        if(!isAppInstalled){activityContext.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(webLinkPrefix+packagename)));}
    }

    /**
     * Passes every activity result to AdManager.onActivityResult without calling super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){AdManager.onActivityResult(requestCode,resultCode,data);}
}
