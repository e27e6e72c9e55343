/*
 * Subclass of l bound to a SettingsFragment. The a override clears the fragment's rewardedAd,
 * starts loadRewardedAd and then calls onAdFinished. The b override clears rewardedAd and calls
 * onAdFinished without loading again. The stored AdCallback is cast to SettingsAdCallback, so it
 * must implement that interface or both overrides throw ClassCastException.
 */
package app.settings.ads;

import android.util.Log;

import app.ads.callback.AdCallback;
import app.ads.callback.SettingsAdCallback;

import com.brinodex.ioskeyboard.fragment.SettingsFragment;

import e.d.b.a.a.a_2;
import e.d.b.a.a.l;

public class SettingsFullScreenCallback extends l {
    public final SettingsFragment fragment;
    public final AdCallback callback;

    public SettingsFullScreenCallback(SettingsFragment fragment, AdCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.

        fragment.rewardedAd = null;
        Log.d("TAG", "onAdDismissedFullScreenContent");

        // Only this override reloads, and it asks for the next ad before the listener is told that
        // the ad has finished.
        fragment.loadRewardedAd();
        ((SettingsAdCallback) callback).onAdFinished();
    }

    @Override
    public void b(a_2 adError) {
        // Called when fullscreen content failed to show.

        Log.d("TAG", "onAdFailedToShowFullScreenContent");

        fragment.rewardedAd = null;
        ((SettingsAdCallback) callback).onAdFinished();
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "onAdShowedFullScreenContent");
    }
}
