package app.ads.callback;

/**
 * What MyApp.adCache holds under a screen's simple name. Callers cast it to SettingsAdCallback.
 */
public interface AdCallback {
}
