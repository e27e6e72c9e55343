/*
 * Subclass of l that drops the manager's ad: the a and b overrides both set the manager's
 * interstitialAd to null and log, and c only logs.
 */
package app.ads;

import android.util.Log;

import e.d.b.a.a.a_2;
import e.d.b.a.a.l;

public class FullScreenCallback extends l {
    public final InterstitialAdManager manager;

    public FullScreenCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        // From here the manager holds no ad until loadInterstitialAd runs again, because this
        // callback never starts a new load.
        manager.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(a_2 adError) {
        manager.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Called when ad is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
