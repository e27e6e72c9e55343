/*
 * Sends the user on from the splash screen. openNextScreen checks the keyboard state through
 * SplashActivity's static checks, starts the settings or the onboarding screen, then finishes the
 * splash. SplashCountDownTimer builds it and either calls it at once or hands it to
 * NavigateAfterAdCallback.
 */
package app;

import android.content.Intent;

import app.ads.AdHost;

import com.brinodex.ioskeyboard.MainActivity;
import com.brinodex.ioskeyboard.NewSettingsActivity;
import com.brinodex.ioskeyboard.SplashActivity;

/**
 * The splash screen as the host of its interstitial: it knows where the app goes next.
 */
public class AdHostActivity implements AdHost {
    public final SplashActivity activity;

    public AdHostActivity(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Settings when the keyboard is enabled and default, otherwise onboarding. The splash then
     * finishes.
     */
    public void openNextScreen() {
        // Both checks must pass. A keyboard that is enabled but not the default still goes to
        // MainActivity, so the user can finish switching to it there.
        if (SplashActivity.isKeyboardEnabled(activity) && SplashActivity.isDefaultKeyboard(activity)) {
            activity.startActivity(new Intent(activity, NewSettingsActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        // finish comes after startActivity, so the splash leaves the back stack and Back from the
        // next screen cannot return to it.
        activity.finish();
    }
}
