/*
 * A full-screen wait screen: it shows the "fiesta" extra as centred white text and, after the
 * "federated" extra in milliseconds, finishes with RESULT_OK. That result lets
 * AdManager.onActivityResult call showLoadedAd. When it is created it also copies the "horton"
 * pref into "inaccurate", the same write AdManager.showAfterLoad makes before launching it.
 */
package com.dorvivel.wallpaper.mountainbackground.mountainimage.mountainpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CountdownActivity extends Activity {

    String message;
    long timeoutMillis;
    Bundle extras;
    String resultKey;
    SharedPreferences prefs;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();

        // Without extras the timeout is 0, so no timer starts and the screen never finishes or
        // returns a result on its own.
        if (extras == null) {
            timeoutMillis = 0;
            message = "";
        } else {
            timeoutMillis = extras.getLong("federated");
            message = extras.getString("fiesta");
        }

        prefs = getSharedPreferences("refundable", Context.MODE_PRIVATE);

        // Pref value used as the extra name in the result intent; the value put under it is always
        // empty.
        resultKey = prefs.getString("bumper", "");

        prefs.edit()
                .putString("inaccurate", prefs.getString("horton",""))
                .apply();

        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(params);

        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        relativeLayout.addView(textView, textViewParams);

        setContentView(relativeLayout);

        if (timeoutMillis > 0) {
            // The tick interval equals the whole timeout, so onTick does nothing useful and only
            // onFinish matters. For example, 3000 finishes after about three seconds.
            countDownTimer = new CountDownTimer(timeoutMillis, timeoutMillis) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {

                    Intent result = new Intent();
                    result.putExtra(resultKey, "");
                    // AdManager.onActivityResult requires RESULT_OK before showing the ad.
                    setResult(RESULT_OK, result);
                    CountdownActivity.this.finish();
                }
            };
            countDownTimer.start();
        }

    }

    @Override
    protected void onDestroy() {
        // A screen left before the timeout gets no result; a recreated one starts its own timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
