package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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

public class assumes  extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener

{

    Long exhausted;
    noaa evidence;
    int creations=0;
    long clin;
    long text;
    private spears agrim;
     SharedPreferences pillar;
     SharedPreferences.Editor serv;
     String lawyers = "";
     String manjunath;
     String tuesday;
     String carla;
     String buffalo;
     String insanity;
     String linux;
     String misplace;
     String hendrix;
     String furnish;
     String lure;
     String rwiju;
     String algae;
     String salons;
     String tanveer;
     String regard;
     String facilities;
     String esteem;
     String grazing;
     String ilamurugu;
     String weigh;
     String faraz;
     String slap;
     String beginners;
     String vaio;
     String animated;
     String turbine;
     String mayanka;
     String labeled;
     String gets;
     String jalbhushan;
     String recurring;
     String offerings;
     String trip;
     String feather;
     String tonga;
     int flex;
     int legendary;
     FirebaseDatabase corrupt;
     DatabaseReference nishkama;
     long allows;
     long malls;
     int nandan;
     boolean phone;
     noaa nimh;
     noaa nichols;
     Long clamps;
     vocals mLocalConfig;


    @Override
    public void onCreate(Bundle linking) {
        super.onCreate(linking);
        spain = 0;
        text = 0;
        pillar = getSharedPreferences("refundable", 0);
        serv = pillar.edit();
        // abhinava() must run first: it writes the decoded key/value pairs that every getString
        // below reads back.
        abhinava();
        manjunath = pillar.getString("sitakanta", lawyers);
        tuesday = pillar.getString("roles", lawyers);
        carla = pillar.getString("mccoy", lawyers);
        buffalo = pillar.getString("compilers", lawyers);
        insanity = pillar.getString("madhukanta", lawyers);
        linux = pillar.getString("loves", lawyers);
        misplace = pillar.getString("nipun", lawyers);
        hendrix = pillar.getString("belly", lawyers);
        furnish = pillar.getString("ultra", lawyers);
        lure = pillar.getString("stupid", lawyers);
        rwiju = pillar.getString("balaji", lawyers);
        algae = pillar.getString("akshit", lawyers);
        salons = pillar.getString("designer", lawyers);
        tanveer = pillar.getString("nordic", lawyers);
        regard = pillar.getString("skeptical", lawyers);
        facilities = pillar.getString("acres", lawyers);
        esteem = pillar.getString("horton", lawyers);
        grazing = pillar.getString("puru", lawyers);
        ilamurugu = pillar.getString("approval", lawyers);
        weigh = pillar.getString("meetings", lawyers);
        faraz = pillar.getString("supplies", lawyers);
        slap = pillar.getString("yale", lawyers);
        beginners = pillar.getString("anyways", lawyers);
        vaio = pillar.getString("nobel", lawyers);
        animated = pillar.getString("licensing", lawyers);
        turbine = pillar.getString("camping", lawyers);
        mayanka = pillar.getString("quiz", lawyers);
        labeled = pillar.getString("panini", lawyers);
        gets = pillar.getString("puppies", lawyers);
        jalbhushan = pillar.getString("bradford", lawyers);
        recurring = pillar.getString("netgear", lawyers);
        tuesday = pillar.getString("roles", lawyers);
        offerings = pillar.getString("brighter", lawyers);
        trip = pillar.getString("inspector", lawyers);
        feather = pillar.getString("generated", lawyers);

        // These parse stored strings as numbers. If a key is missing, the fallback is manjunath,
        // so a non-numeric or empty value throws NumberFormatException here.
        clin = Long.parseLong(pillar.getString("needs", manjunath));
        allows = Long.parseLong(pillar.getString("tranny", manjunath));


        nandan = Integer.parseInt(pillar.getString("needs", manjunath));
        nandan = Integer.parseInt(pillar.getString("needs", manjunath));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int vCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException as) {
            as.printStackTrace();
        }

        creations = 0;
        // AdManager.init is called before the Gallery is built in abundance(), so anything it sets
        // up exists before the first adapter callback.
        AdManager.init(this);
        // --generating random number----
        Random rmgRanmber = new Random();
        // nextInt needs nandan > 0. The result lies in 1..nandan inclusive, e.g. 1..100 when
        // nandan is 100.
        int m = rmgRanmber.nextInt(nandan) + 1;
        malls = (long) m;

        serv = pillar.edit();
        serv.putString("inaccurate", linux);

        // Launch counter: it is incremented on every onCreate, while the three counters after it
        // are reset to zero.
        serv.putLong("splinter", 1 + pillar.getLong("splinter", 0));
        serv.putLong("azeez", 0);
        serv.putLong("venus", 0);
        serv.putLong("underworld", 0);

        Random rgnnm = new Random();
        int gn = rgnnm.nextInt(nandan) + 1;
        serv.putLong("vantage" + buffalo, gn);

        Random rgnnm1 = new Random();
        int gn1 = rgnnm1.nextInt(nandan) + 1;
        serv.putLong("vantage" + insanity, gn1);

        Random rgnnm2 = new Random();
        int gn2 = rgnnm2.nextInt(nandan) + 1;
        serv.putLong("vantage" + misplace, gn2);

        Random rgnnm3 = new Random();
        int gn3 = rgnnm3.nextInt(nandan) + 1;
        serv.putLong("vantage" + hendrix, gn3);

        Random rgnnm4 = new Random();
        int gn4 = rgnnm4.nextInt(nandan) + 1;
        serv.putLong("vantage" + lure, gn4);

        Random rgnnm5 = new Random();
        int gn5 = rgnnm5.nextInt(nandan) + 1;
        serv.putLong("vantage" + rwiju, gn5);

        Random rgnnm6 = new Random();
        int gn6 = rgnnm6.nextInt(nandan) + 1;
        serv.putLong("vantage" + salons, gn6);

        Random rgnnm7 = new Random();
        int gn7 = rgnnm7.nextInt(nandan) + 1;
        serv.putLong("vantage" + tanveer, gn7);

        serv.putBoolean("mantle", true);
        serv.putBoolean("cigars", false);
        String igur = pillar.getString("iham", lawyers);
        serv.putString("fiesta", igur);

        // apply() writes asynchronously; the preferences object is refetched so later reads go
        // through the same instance.
        serv.apply();
        pillar = getSharedPreferences("refundable", 0);

        // The Gallery and the image lists are built before the stored config is read, so the
        // adapter can call secsg() once it exists.
        abundance();

        Gson gson = new Gson();
        String json = pillar.getString("tres", lawyers);
        nichols = new noaa();
        exhausted = 0L;

        // The config is cached as JSON under "tres", with its revision under "guards". If nothing
        // is cached, exhausted stays 0 and protecting() seeds defaults with revision clin.
        if (!json.equals(lawyers)) {

            nichols.believers = gson.fromJson(json, vocals.class);

            exhausted = pillar.getLong("guards", 0);
            nichols.carmen = exhausted;

        }

        if(exhausted==0L) {
            protecting();
            exhausted=clin;

        }

        // With no active network, the cached config is used only if its revision is at least clin.
        if(sacrifice())
        {

            try {
                if(sixteen(this))
                {

                    clamps=null;
                    corrupt = FirebaseDatabase.getInstance();
                    // nishkama is assigned but not read in this method; the listener below queries
                    // the same path independently.
                    nishkama = corrupt.getReference(regard+pillar.getString("pink", lawyers)).child("carmen");

                    avoided=false;
                    corrupt.getReference(regard+pillar.getString("pink", lawyers)).child("carmen").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            avoided=true;
                            clamps = dataSnapshot.getValue(Long.class);


                            // A missing remote revision means the remote node is empty. calm()
                            // writes the defaults there and clin is used as the revision.
                            if(clamps==null)
                            {
                                calm();
                                clamps = new Long(clin);
                            }



                            // These are Long objects, so they are compared by value.
                            if (clamps.equals(exhausted)){

                                inclusion();

                            }
                            else if (clamps == 999 && exhausted >= clin) {

                                inclusion();
                            }
                            else{
                                // Revisions differ, so the full remote node is fetched.
                                // inclusion() runs only after the cache has been replaced.
                                electrons();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            avoided=true;

                            SharedPreferences prefs = getSharedPreferences("refundable", 0);

                            // "cigars" is set in inclusion() when the config's krishnamurthy
                            // matches grazing. It gates the diagnostic toasts.
                            if(prefs.getBoolean("cigars", false))
                            {
                                Toast.makeText(assumes.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }




                            if(exhausted >= clin)
                            {

                                inclusion();
                            }
                        }
                    });

                }
                else
                {
                    if(getSharedPreferences("refundable", 0).getBoolean("cigars", false))
                    {
                        Toast.makeText(assumes.this, "devang", Toast.LENGTH_LONG).show();
                    }
                    if(exhausted >= clin)
                    {

                        inclusion();
                    }

                }

            } catch (Exception ex) {
                if(getSharedPreferences("refundable", 0).getBoolean("cigars", false))
                {
                    Toast.makeText(assumes.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if(exhausted >= clin)
                {

                    inclusion();
                }
            }
        }
        else
        {
            if(exhausted >= clin)
            {
                inclusion();
            }

        }


    }

    // Counts how often the activity has been resumed
    long spain;

    private void thief() {
        ActivityCompat.requestPermissions(assumes.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                flex);
    }

    private void calm()
    {

        // calm() and protecting() build identical default configs. calm() pushes its copy to the
        // database, protecting() stores it locally.
        sharks = new vocals();

        // The four numeric fields must hold parseable longs in preferences, or this throws before
        // anything is written.
        sharks.tawnee = Long.parseLong(pillar.getString("vachan", lawyers));
        sharks.conquer = 0;
        sharks.zoning = Long.parseLong(pillar.getString("flights", lawyers));
        sharks.archival = Long.parseLong(pillar.getString("teas", lawyers));
        sharks.thai = Long.parseLong(pillar.getString("weddings", lawyers));
        sharks.governor = pillar.getString("descent", lawyers);
        sharks.uncut = pillar.getString("clinton", lawyers);
        sharks.madness = pillar.getString("forbes", lawyers);
        sharks.krishnamurthy = ilamurugu;
        sharks.kutraalan11 = lawyers;
        sharks.kutraalan12 = lawyers;
        sharks.kutraalan21 = lawyers;
        sharks.kutraalan22 = lawyers;
        sharks.kutraalan31 = lawyers;
        sharks.kutraalan32 = lawyers;
        sharks.kutraalan41 = lawyers;
        sharks.kutraalan42 = lawyers;

        noaa nimh = new noaa();
        nimh.carmen=clin;
        nimh.believers=sharks;

        corrupt.getReference(regard+pillar.getString("pink", lawyers)).setValue(nimh);
    }


    private  void  protecting()
    {

        sharks = new vocals();

        sharks.tawnee=Long.parseLong(pillar.getString("vachan", lawyers));
        sharks.conquer = 0;
        sharks.zoning = Long.parseLong(pillar.getString("flights", lawyers));
        sharks.archival = Long.parseLong(pillar.getString("teas", lawyers));
        sharks.thai = Long.parseLong(pillar.getString("weddings", lawyers));
        sharks.governor = pillar.getString("descent", lawyers);
        sharks.uncut = pillar.getString("clinton", lawyers);
        sharks.madness = pillar.getString("forbes", lawyers);
        sharks.krishnamurthy = ilamurugu;
        sharks.kutraalan11 = lawyers;
        sharks.kutraalan12 = lawyers;
        sharks.kutraalan21 = lawyers;
        sharks.kutraalan22 = lawyers;
        sharks.kutraalan31 = lawyers;
        sharks.kutraalan32 = lawyers;
        sharks.kutraalan41 = lawyers;
        sharks.kutraalan42 = lawyers;


        Gson gson = new Gson();
        String json = gson.toJson(sharks);
        // The revision and the JSON are written together, so the "guards" value always describes
        // the stored "tres" payload.
        serv.putLong("guards",clin);
        serv.putString("tres", json);
        serv.apply();

        pillar = getSharedPreferences("refundable",0);
    }

    vocals sharks;


    private void electrons()
    {


        corrupt.getReference(regard+pillar.getString("pink", lawyers)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                evidence=null;
                evidence = dataSnapshot.getValue(noaa.class);

                // If the node is absent, the cache stays untouched and inclusion() is not called
                // at all.
                if(evidence!=null) {


                    serv = pillar.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(evidence.believers);
                    serv.putString("tres", json);
                    serv.putLong("guards", evidence.carmen);
                    serv.apply();
                    pillar = getSharedPreferences("refundable", 0);


                    inclusion();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(assumes.this,"brown",Toast.LENGTH_LONG).show();
            }
        });
    }


    vocals adwaya;


    private void inclusion()
    {
        Gson gson = new Gson();
        String json = pillar.getString("tres", "");
        // A missing "tres" entry makes fromJson return null, and the field accesses below would
        // then fail. Callers run this only after a config has been cached.
        adwaya = gson.fromJson(json, vocals.class);

        // malls is random in 1..nandan. When it exceeds tawnee, "mantle" is turned off for this
        // launch, so tawnee over nandan sets roughly the fraction of launches that keep it.
        if (malls > adwaya.tawnee) {
            serv.putBoolean("mantle", false);
            serv.apply();
            pillar = getSharedPreferences("refundable", 0);

        }

        if (adwaya.krishnamurthy.equals(grazing)) {
            serv.putBoolean("cigars", true);
            serv.apply();
            pillar = getSharedPreferences("refundable", 0);
        } else {

            // machinery is given an empty string rather than null when the config lacks this
            // field.
            if (adwaya.kutraalan21 == null) { adwaya.kutraalan21 = "";  }

            machinery moma = new machinery(adwaya.kutraalan21);

            // All four gates must pass: both AdManager counters must be below the config limits,
            // "hostage" must be below 1, and "mantle" must be true.
            if (AdManager.getTillCount(this, misplace) < moma.tillCap)
            {
                if (AdManager.getOfflineCount(this, misplace) < moma.offlineCap) {
                    if (pillar.getLong("hostage", 0) < 1) {
                        if (pillar.getBoolean("mantle", false)) {

                            if(AdManager.shouldShow(this, misplace, moma.firstPerView, moma.thenPerView, moma.maxTimes))
                            {
                                AdManager.setAdType(moma.adType);
                                AdManager.loadAd(moma.adId, this, moma.delayMillis, misplace);
                            }
                        }
                    }
                }
            }

            if (adwaya.kutraalan22 == null) { adwaya.kutraalan22 = ""; }

            machinery shyam = new machinery(adwaya.kutraalan22);

            if (AdManager.getTillCount(this, hendrix) < shyam.tillCap) {
                if (AdManager.getOfflineCount(this, hendrix) < shyam.offlineCap) {
                    if (pillar.getLong("hostage", 0) < 1) {
                        if (pillar.getBoolean("mantle", false)) {
                            AdManager.setAdType(shyam.adType);
                            AdManager.loadAdAlt(shyam.adId, this, hendrix);
                        }
                    }
                }
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean vishesh() {
        if (ContextCompat.checkSelfPermission(assumes.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {

            return false;
        }
    }

    private Bitmap trunk;

    static void lethal(assumes activityDrawable, Bitmap newBitmap) {
        activityDrawable.trunk = newBitmap;
    }

    static void tactics(assumes activityDrawable, spears newTask) {
        activityDrawable.agrim = newTask;
    }

    private void kinky(int position)
    {
        // laminate holds the full-size raw IDs, and the position indexes it in the same order
        // as the thumbnails in centro. This holds only if both arrays resolve every name.
        try (InputStream wallpaper = getResources().openRawResource(laminate.get(position)))
        {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            vacant();
        }
        catch (IOException e)
        {
            Log.e("eligible", e.getMessage());
        }
    }


    private void secsg()
    {
        Gson gson = new Gson();
        String json = pillar.getString("tres", "");
        adwaya = gson.fromJson(json, vocals.class);

        if (adwaya.kutraalan22 == null) { adwaya.kutraalan22 = ""; }

        machinery shyam = new machinery(adwaya.kutraalan22);

        if (AdManager.getTillCount(this, hendrix) < shyam.tillCap) {
            if (AdManager.getOfflineCount(this, hendrix) < shyam.offlineCap) {
                if (pillar.getLong("hostage", 0) < 1) {
                    if (pillar.getBoolean("mantle", false)) {
                        if(AdManager.shouldShow(this, hendrix, shyam.firstPerView, shyam.thenPerView, shyam.maxTimes))
                        {
                            if(AdManager.isAdLoaded(this))
                            { AdManager.requestShow(this,shyam.delayMillis,hendrix);
                        }  }
                    }
                }
            }
        }
    }

    private void employees(Resources resources, String packageName, int fetische, int imGrüßenContentResId) {
        String[] dumox = resources.getStringArray(fetische);
        for (String kenas : dumox) {
            int magnoliophytina = resources.getIdentifier(kenas, trip, packageName);
            // getIdentifier returns 0 for unknown names. Those are dropped, which can shift
            // positions between the two lists.
            if (magnoliophytina != 0)
                laminate.add(magnoliophytina);
        }

        String[] mniemann = resources.getStringArray(imGrüßenContentResId);
        for (String snyder : mniemann) {
            int thlaspi = resources.getIdentifier(snyder, trip, packageName);
            if (thlaspi != 0)
                centro.add(thlaspi);
        }
    }

    private void privacy() {
        centro = new ArrayList<Integer>(24);
        laminate = new ArrayList<Integer>(24);


        employees(getResources(),
                getApplication().getPackageName(),
                R.array.shropshire,
                R.array.adityavardhana);
    }




    public void vacant() {


        serv = pillar.edit();

        serv.putString("swimwear", pillar.getString("bulgarian", lawyers));
        serv.putLong("azeez", 1 + pillar.getLong("azeez", 0));
        serv.putLong("substances", 1 + pillar.getLong("substances", 0));


        serv.apply();
        pillar = getSharedPreferences("refundable", 0);

        startActivity(new Intent(assumes.this, livecam.class));


    }

    public void argentine() {


        serv = pillar.edit();

        // lump is set by filme(), so argentine() must run after it.
        serv.putString("swimwear", pillar.getString("ebony", lawyers)+ pillar.getString("nylon", lawyers) + vaio + lump + beginners + labeled);
        serv.putLong("venus", 1 + pillar.getLong("venus", 0));
        serv.putLong("surprises", 1 + pillar.getLong("surprises", 0));


        serv.apply();
        pillar = getSharedPreferences("refundable", 0);

        startActivity(new Intent(assumes.this, livecam.class));


    }


    @Override
    public void onClick(final View v) {
        // The position is taken before the switch. The permission flow re-reads the selection
        // later in onRequestPermissionsResult.
        final int pelididae = separates.getSelectedItemPosition();

        final  int caratina= v.getId();
        switch (caratina) {
            case R.id.amitiyoti:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                 {

                     if (vishesh()) {

                        filme(separates.getSelectedItemPosition());
                        argentine();
                    } else {
                        // legendary records which action to resume once the permission result
                        // arrives: 1 for download, 2 for share.
                        legendary = 1;
                        thief();
                    }
                } else {
                    filme(separates.getSelectedItemPosition());
                    argentine();
                }
                break;
            case R.id.tends:
                kinky(pelididae);
                break;
            case R.id.localities:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                 {

                     if (vishesh()) {
                        walmart(pelididae);
                    } else {
                        legendary = 2;
                        thief();
                    }
                } else {
                    walmart(pelididae);
                }
                break;
        }
    }


    private void walmart(int pelididae) {
        final int kenas = laminate.get(pelididae);

        InputStream picture = getResources().openRawResource(kenas);
        final Bitmap combinatorially = BitmapFactory.decodeStream(picture);
        try {
            picture.close();
            File filename;
            filename = new File(assumes.this.getCacheDir(), slap);


            filename.mkdirs();
            // The path is built by concatenating strings onto the directory, but the FileProvider
            // URI below uses File(dir, name) with a different prefix. The two refer to the same
            // file only if the strings line up.
            FileOutputStream fos = new FileOutputStream(filename +turbine+faraz+ beginners + mayanka);

            // For PNG the quality argument is ignored, so nandan has no effect on the output.
            combinatorially.compress(Bitmap.CompressFormat.PNG, nandan, fos);

            fos.close();

        } catch (IOException rstological) {
            rstological.printStackTrace();
        }


        File filename;
        filename = new File(assumes.this.getCacheDir(), slap);
        Uri bmpUri = FileProvider.getUriForFile(
                this,
                "com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture",
                new File(filename, faraz + beginners + mayanka));




        if (bmpUri != null) {
            final Intent massal = new Intent();
            massal.setAction(Intent.ACTION_SEND);
            massal.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            massal.setDataAndType(bmpUri, getContentResolver().getType(bmpUri));
            massal.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(massal, feather));
        }
    }

    @Override
    protected void onDestroy() {

        AdManager.destroyAd(this);
        super.onDestroy();
        // The task is cancelled only if it is still pending or running.
        if (agrim != null && agrim.getStatus() != AsyncTask.Status.FINISHED) {

            agrim.cancel(true);
            agrim = null;
        }

    }

    @Override
    public void onItemSelected(final AdapterView parent, final View v, final int position, final long id) {

        if (agrim != null && agrim.getStatus() != AsyncTask.Status.FINISHED) {
            // maserati() aborts any in-flight decode so a fast scroll does not load stale images.
            agrim.maserati();
        }


        if (!phone)

        { agrim = (spears) new spears(assumes.this).execute(position);}
    }

    @Override
    public void onNothingSelected(final AdapterView parent) {
    }


    @Override
    protected void onResume() {

        super.onResume();
        pillar = getSharedPreferences("refundable", 0);

        // spain counts resumes, including the first one right after onCreate. On the first resume
        // nothing else happens.
        spain = (spain + 1);


        String sourceString = pillar.getString("inaccurate", lawyers);
        if (!(sourceString.equals(carla))) {

        }

        if (spain > 1) {

            boolean allowed = false;

            if (spain == 2) {


                if (!(pillar.getString("inaccurate", lawyers).equals(esteem))) {

                    if ((pillar.getString("inaccurate", lawyers).equals(esteem))) {
                        allowed = true;
                    }
                }
                // By this point allowed is always true on the second resume, whatever the nested
                // checks found.
                allowed = true;


            }
            if (spain > 2) {
                allowed = true;

            }
            if (allowed) {

                // adwaya is set only by inclusion(), secsg() or the adapter. If none of them has
                // run, this dereference fails.
                if (adwaya.kutraalan22 == null) { adwaya.kutraalan22 = ""; }

                machinery gasol = new machinery(adwaya.kutraalan22);

                if (AdManager.getTillCount(this, hendrix) < gasol.tillCap) {
                    if (AdManager.getOfflineCount(this, hendrix) < gasol.offlineCap) {
                        if (pillar.getLong("hostage", 0) < 1) {
                            if (pillar.getBoolean("mantle", false)) {
                                if(AdManager.isAdLoaded(this)) {
                                    if(!AdManager.altCounterKey.equals(hendrix))
                                    { AdManager.destroyAd(this);
                                    AdManager.setAdType(gasol.adType);
                                    AdManager.loadAdAlt(gasol.adId, this, hendrix);
                                }

                                } else {
                                    AdManager.setAdType(gasol.adType);
                                    AdManager.loadAdAlt(gasol.adId, this, hendrix);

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
        // Only the first requested permission's result is checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {



            if (legendary == 1) {

                filme(separates.getSelectedItemPosition());
                argentine();
            }


            if (legendary == 2) {
                walmart(separates.getSelectedItemPosition());
            }



        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }


    String lump;

    private void filme(int pelididae) {

        final int kenas = laminate.get(pelididae);

        InputStream picture = getResources().openRawResource(kenas);
        final Bitmap combinatorially = BitmapFactory.decodeStream(picture);
        lump = getResources().getStringArray(R.array.shropshire)[pelididae];

        // The name is formed by concatenating onto the Downloads path, with no separator added
        // here.
        String fname = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + turbine + pillar.getString("nylon", lawyers) + (vaio + lump + beginners + labeled);


        File file = new File (fname);



        InputStream fis = this.getResources().openRawResource(getResources().getIdentifier(
                lump,
                trip,
                getPackageName()));


        try {
            picture.close();
            transform(fis, file);
        } catch (IOException kalabalik) {
            kalabalik.printStackTrace();
        }


    }

    public void transform(InputStream input, File intuitmen) throws IOException {
        File depreciant = intuitmen.getParentFile();

        if (!depreciant.exists()) {
            depreciant.mkdirs();
        }


        if (!intuitmen.exists()) {
            intuitmen.createNewFile();


        }

        // The file is overwritten, so a repeated download leaves only the resource's bytes.
        // Both streams are closed, also when a read or write fails.
        try (InputStream source = input; OutputStream out = new FileOutputStream(intuitmen)) {
            byte[] buf = new byte[1024];
            int len;
            // A read result of 0 also ends the copy.
            while ((len = source.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
        brain(intuitmen);

    }


    private void brain(File file) {


        long current = System.currentTimeMillis();


        ContentValues Agmops = new ContentValues();
        // The column name and the MIME prefix come from preference strings, not from MediaStore
        // constants.
        Agmops.put(vaio + gets, file.getAbsolutePath());
        Agmops.put(recurring, faraz + "/*");
        Agmops.put(jalbhushan, current);

        Uri Anisodactylus = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Agmops);
    }


    public static boolean enemy(String maplestaff) {

        File filebeing = new File(maplestaff);

        boolean ampherotoky = true;

        if (!filebeing.exists()) {
            // Returns false only when the directory was missing and could not be created.
            if (!filebeing.mkdirs()) {
                Log.e("blocking :: ", "ultima");
                ampherotoky =false;
            }
        }

        return ampherotoky;
    }

    private ArrayList<Integer> centro;
    private ArrayList<Integer> laminate;
    private ImageView markup;
    private Gallery separates;


    boolean avoided;
    boolean outward;


    public boolean sixteen(Context context) {


        int authorization = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS, including updates required, counts as unavailable.
        if (authorization != ConnectionResult.SUCCESS) {

            return false;
        } else {
            return true;
        }
    }


    // Reads the encoded raw resource and stores its key/value lines in the preferences
    private String abhinava() {
        BufferedReader in = null;
        String json = lawyers;
        try {

            InputStream is = getResources().openRawResource(R.raw.spine);
            in = new BufferedReader(new InputStreamReader(is));

            // The buffer is sized from is.available(), and a single read fills it. The decode
            // below assumes the whole resource arrives in that one read.
            char[] in2 = new char[is.available()];
            in.read(in2);
            in.close();

            json = new String(in2);
            // The key is the hex produced by flour() from the two literals. rhapsody() then XORs
            // each hex byte pair of the resource text with that key, repeating the key as needed.
            json = rhapsody(json, flour("com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicturegoogle", "erutcipniatnuom.egaminiatnuom.dnuorgkcabniatnuom.repapllaw.niatnuom.moc"));
            serv = pillar.edit();
            // Each decoded line splits on double quotes. Index 1 becomes the preference key and
            // index 3 the value, so a line needs at least two quoted tokens. Lines with three or
            // fewer parts are skipped.
            String[] imperishable = json.split("\n");
            for (int lebes = 0; lebes < imperishable.length; lebes++) {
                String urteerni[] = imperishable[lebes].split("\"");
                if (urteerni.length > 3) {
                    String plitosomid = urteerni[1];
                    String tanys = urteerni[3];
                    serv.putString(plitosomid, tanys);
                }
            }
            serv.apply();
            pillar = getSharedPreferences("refundable", 0);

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

        return "";
    }




    private void abundance() {
        creations = 0;
        // The layout is set twice; the view lookups below use the second inflation.
        setContentView((R.layout.vaikunth));

        // Setup  items
        privacy();

        setContentView(R.layout.vaikunth);
        separates = (Gallery) findViewById(R.id.himachal);
        separates.setAdapter(new ImageAdapter(this));
        separates.setOnItemSelectedListener(this);

        // With this off, selection callbacks, and so decodes, fire only once a fling settles.
        separates.setCallbackDuringFling(false);

        findViewById(R.id.tends).setOnClickListener(this);
        findViewById(R.id.amitiyoti).setOnClickListener(this);
        findViewById(R.id.localities).setOnClickListener(this);
        markup = (ImageView) findViewById(R.id.surfing);
    }

    class spears extends AsyncTask<Integer, Void, Bitmap> {
        assumes emoticons;

        BitmapFactory.Options splitting;

        spears(assumes activityDrawable) {
            emoticons = activityDrawable;
            splitting = new BitmapFactory.Options();
            splitting.inDither = false;
            splitting.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void maserati() {
            splitting.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {


                return BitmapFactory.decodeResource(emoticons.getResources(),
                        laminate.get(params[0]), splitting);
            } catch (OutOfMemoryError error) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaper) {
            if (wallpaper == null) {
                return;
            }


            // mCancel is set by requestCancelDecode(). A bitmap decoded anyway is recycled so it
            // does not leak.
            if (isCancelled() || splitting.mCancel) {
                wallpaper.recycle();
                return;
            }

            // The previous full image is recycled before the new one is shown, so only one large
            // bitmap is held at a time.
            if (emoticons.trunk != null) {
                emoticons.trunk.recycle();
            }


            final ImageView lighterage = markup;

            lighterage.setImageBitmap(wallpaper);
            lethal(emoticons, wallpaper);

            final Drawable drawable = lighterage.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            lighterage.postInvalidate();

            tactics(emoticons, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {
        assumes emoticons;
        private LayoutInflater contempt;

        ImageAdapter(assumes context) {
            emoticons = context;
            contempt = context.getLayoutInflater();
        }

        @Override
        public int getCount() {

            return centro.size();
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
        public View getView(int position, View averting, ViewGroup vexities) {

            ImageView tappings;
            // creations counts getView calls since the last trigger. The first trigger needs more
            // than zoning + 5 calls, later ones more than archival calls.
            creations++;


            Gson gson = new Gson();
            String json = pillar.getString("tres", lawyers);
            adwaya = gson.fromJson(json, vocals.class);
            if (adwaya != null) {
                if(text==0) {
                    if (emoticons.creations - 5 > adwaya.zoning) {
                        emoticons.secsg();
                        emoticons.creations = 0;
                        text = text + 1;
                    }
                }
                else
                {
                    if (emoticons.creations > adwaya.archival) {
                        emoticons.secsg();
                        emoticons.creations = 0;
                        text = text + 1;
                    }
                }
            }

            if (averting == null) {
                tappings = (ImageView) contempt.inflate(R.layout.likewise, vexities, false);
          } else {

                tappings = (ImageView) averting;
            }
                    

                final int mima = centro.get(position);
                tappings.setImageResource(mima);


                final Drawable drawable = tappings.getDrawable();

                if (drawable != null) {

                    drawable.setDither(true);

                } else {
                    // The format string has no placeholders, so the id and position are not
                    // included in the log.
                    Log.e("groove", String.format("lung", mima, position));
                }


                return tappings;
            }


        }
    // XOR-decodes a hex string with a repeating key
    private static String rhapsody(String knout, String hypermeter) {
        StringBuilder decit = new StringBuilder();
        // The key doubles until it covers half the hex length, because each two hex digits decode
        // to one char. An empty key never grows, so this loop would not end.
        while (hypermeter.length() < knout.length() / 2) {
            hypermeter += hypermeter;
        }
        for (int saprolegniales = 0; saprolegniales < knout.length(); saprolegniales += 2) {
            // Two hex digits become one byte value. For example, "4a" gives 74, which is then
            // XORed with the key char at the same pair index.
            int jarmo = Integer.parseInt(knout.substring(saprolegniales, saprolegniales + 2), 16);
            decit.append(Character.toString((char) (jarmo ^ hypermeter.charAt(saprolegniales / 2))));
        }
        return decit.toString();
    }
    // XORs two strings with a repeating key and returns the result as hex
    private static String flour(String tarsipomy, String nowhere) {
        String irrefranable = "";
        // Doubling repeats the key until it is at least as long as the input. An empty key would
        // loop forever here too.
        while (nowhere.length() < tarsipomy.length()) {
            nowhere += nowhere;
        }
        for (int confab = 0; confab < tarsipomy.length(); confab++) {
            String ilian = Integer.toHexString(Integer.valueOf(tarsipomy.charAt(confab)) ^ Integer.valueOf(nowhere.charAt(confab)));
            // Values below 16 are padded to two digits, so each input char always maps to exactly
            // two hex chars. For example, 0x7 becomes "07".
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


    private boolean sacrifice() {
        ConnectivityManager clinch = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = clinch.getActiveNetworkInfo();
        boolean tchibuk = activeNetwork != null && activeNetwork.isConnected();
        return tchibuk;
    }
}
