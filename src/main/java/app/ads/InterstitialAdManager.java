/*
 * Holds the current interstitial for one context. loadInterstitialAd reads the ad unit id from
 * string resources, builds a request from a default builder and passes that request to a_2.a with
 * an anonymous b_2. The b override stores the loaded object in interstitialAd and attaches a
 * FullScreenCallback. The a override logs the error's b field and sets the field to null. The
 * field stays null until a load succeeds.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.brinodex.ioskeyboard.R;

import e.d.b.a.a.f_2;
import e.d.b.a.a.m;
import e.d.b.a.a.z.a_2;
import e.d.b.a.a.z.b_2;

public class InterstitialAdManager {
    public a_2 interstitialAd;
    public static InterstitialAdManager instance;
    public Context context;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public void loadInterstitialAd() {
        String adUnitId = context.getResources().getString(R.string.admob_intersitial_id);

        f_2.a_2 builder = new f_2.a_2();
        f_2 adRequest = new f_2(builder);

        a_2.a(context, adUnitId, adRequest, new b_2() {
            @Override
            public void b(Object o) {
                // The result arrives as an Object, so it is cast to a_2; an object of any other
                // type would throw ClassCastException.
                a_2 loadedAd = (a_2) o;

                interstitialAd = loadedAd;
                Log.i("LoadAds", "onAdLoaded");

                // The callback gets this manager, so its overrides clear this same field later.
                interstitialAd.b(new FullScreenCallback(InterstitialAdManager.this));
            }

            @Override
            public void a(m loadAdError) {
                Log.i("LoadAds", loadAdError.b);
                interstitialAd = null;

            }
        });
    }
}
