/*
 * Implements c_2 so that its a override starts loadInterstitialAd on the given loader, whatever
 * status it receives.
 */
package app.ads;

import e.d.b.a.a.x.b_2;
import e.d.b.a.a.x.c_2;

public class ReloadAdCallback implements c_2 {
    // Loads the interstitial once the callback fires
    public final InterstitialAdManager loader;

    public ReloadAdCallback(InterstitialAdManager loader) {
        this.loader = loader;
    }

    @Override
    public void a(b_2 status) {
        loader.loadInterstitialAd();
    }
}
