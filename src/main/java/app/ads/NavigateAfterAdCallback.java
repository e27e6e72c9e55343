/*
 * Subclass of l that moves the user on from the host screen. The a override starts
 * NewSettingsActivity when SplashActivity reports the keyboard as both enabled and default, and
 * MainActivity otherwise. It then finishes the host, clears the manager's ad and starts a fresh
 * load. The b override calls the host's openNextScreen and clears the ad without reloading. The
 * host must be an AdHostActivity, or the cast throws ClassCastException.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import app.AdHostActivity;

import com.brinodex.ioskeyboard.MainActivity;
import com.brinodex.ioskeyboard.NewSettingsActivity;
import com.brinodex.ioskeyboard.SplashActivity;

import e.d.b.a.a.a_2;
import e.d.b.a.a.l;

public class NavigateAfterAdCallback extends l {
    public final InterstitialAdManager manager;
    public final AdHost host;

    public NavigateAfterAdCallback(InterstitialAdManager manager, AdHost host) {
        this.manager = manager;
        this.host = host;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.

        final AdHostActivity adHost = (AdHostActivity) host;

        // Both checks must pass; if either one fails, MainActivity opens instead.
        if (SplashActivity.isKeyboardEnabled(adHost.activity) && SplashActivity.isDefaultKeyboard(adHost.activity)) {
            adHost.activity.startActivity(new Intent(adHost.activity, NewSettingsActivity.class));
        } else {
            adHost.activity.startActivity(new Intent(adHost.activity, MainActivity.class));
        }

        // Finishing after startActivity means the host screen is closed behind the screen that
        // replaces it.
        adHost.activity.finish();

        manager.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");

        // The old reference is cleared first, so the field stays null until this new load
        // succeeds.
        manager.loadInterstitialAd();
    }

    @Override
    public void b(a_2 adError) {
        final AdHostActivity adHost = (AdHostActivity) host;
        adHost.openNextScreen();

        manager.interstitialAd = null;
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
    }
}
