/*
 * Waits out the splash and then chooses how to leave it. onFinish wraps the splash in an
 * AdHostActivity and, when InterstitialAdManager's singleton holds an ad, passes a
 * NavigateAfterAdCallback to its b and then calls its c with the splash; otherwise it navigates
 * directly.
 */
package app.keyboard.core;

import android.os.CountDownTimer;

import app.AdHostActivity;
import app.ads.InterstitialAdManager;
import app.ads.NavigateAfterAdCallback;

import com.brinodex.ioskeyboard.SplashActivity;

/**
 * The splash countdown. At its end a loaded interstitial is shown and navigation waits for it to
 * close; without one, the next screen opens at once.
 */
public class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity splash;

    public SplashCountDownTimer(SplashActivity splash, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splash = splash;
    }

    /**
     * Ticks change nothing; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        InterstitialAdManager manager = InterstitialAdManager.instance;
        AdHostActivity host = new AdHostActivity(splash);
        // The callback goes to the ad before c is called with the splash, and navigation then
        // belongs to that callback. With no ad loaded, openNextScreen runs right away.
        if (manager.interstitialAd != null) {
            manager.interstitialAd.b(new NavigateAfterAdCallback(manager, host));
            manager.interstitialAd.c(splash);
        } else {
            host.openNextScreen();
        }
    }
}
