/*
 * Shows the exit screen, where the user can rate the app, go back to settings or close the app's
 * whole task, and hosts adView inside adViewLayout. The ad view is created and requested in
 * onCreate. The lifecycle callbacks then call its a(), c() and d(), each guarded by a null check
 * on the field.
 */
package com.brinodex.ioskeyboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import e.d.b.a.a.f_2;
import e.d.b.a.a.g;
import e.d.b.a.a.i;

public class ExitActivity extends AppCompatActivity {

    public i adView;

    public FrameLayout adViewLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        adViewLayout = findViewById(R.id.adViewLayout);

        adView = new i(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adViewLayout.addView(adView);

        f_2.a_2 builder = new f_2.a_2();
        f_2 adRequest = new f_2(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float density = outMetrics.density;

        // Adaptive banner spans the full screen width, in dp
        int adWidth = (int) (outMetrics.widthPixels / density);
        // g.a gets the width in dp, which is pixels divided by density with the fraction cut off
        // by the int cast: 1080 px at density 2.625 gives 411.43, so 411.
        g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.b(adRequest);


        // Both rate views fire the same view intent, whose URI is the google_play_url string with
        // this app's package name appended.
        findViewById(R.id.lavRateUs).setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_url) + getPackageName()))));
        findViewById(R.id.tvRateUs).setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_url) + getPackageName()))));
        findViewById(R.id.tvNo).setOnClickListener(view -> {
            // CLEAR_TOP clears the activities above an existing NewSettingsActivity instead of
            // stacking a new one above this screen, and finish() then drops this screen.
            startActivity(new Intent(ExitActivity.this, NewSettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        findViewById(R.id.tvYes).setOnClickListener(view -> {
            // finishAffinity() finishes this activity and every activity below it in the task that
            // shares its affinity, which closes the app's screens.
            finishAffinity();
        });
    }


    @Override
    public void onBackPressed() {
        // Back only finishes this screen, so the user lands on whatever is under it in the task.
        finish();
    }
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if(adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if(adView != null) {
            adView.c();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();

        if(adView != null) {
            adView.d();
        }
    }

}
