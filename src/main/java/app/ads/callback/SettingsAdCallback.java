/*
 * Extends AdCallback with two hooks; SettingsFullScreenCallback calls onAdFinished from both its a
 * and b overrides.
 */
package app.ads.callback;

public interface SettingsAdCallback extends AdCallback{
    void onAdLoading();
    void onAdFinished();
}
