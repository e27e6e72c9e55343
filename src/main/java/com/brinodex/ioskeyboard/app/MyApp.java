/*
 * Application class that publishes itself and its context through static fields on first creation,
 * opens the app's private preferences, passes four typeface family names with font paths to a
 * helper, and keeps a tag-keyed map of ad callbacks that screens look up through findAd.
 */
package com.brinodex.ioskeyboard.app;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.ads.callback.AdCallback;

import java.util.HashMap;
import java.util.Map;

public class MyApp extends MultiDexApplication {

    public static Context appContext;
    public static MyApp instance;

    /**
     * Keyed by tag, such as a screen's simple class name as SettingsFragment uses.
     */
    public Map<String, AdCallback> adCache;

    public MyApp() {
        adCache = new HashMap<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only once, so a value already present is kept.
        if (appContext == null) {
            appContext = getApplicationContext();
        }
        if (instance == null) {
            instance = this;
        }
        // The preferences file is named after the package plus "_preferences", private to the app.
        e.d.b.b.a_2.a = this.getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // All three paths name the same file, so every family below gets Roboto Regular.
        String defaultRegularFontPath="fonts/Roboto-Regular.ttf";
        String defaultSansSerifMediumFontPath="fonts/Roboto-Regular.ttf";
        String defaultMonospaceFontPath="fonts/Roboto-Regular.ttf";
        c.a.a.a.a_2.m(this, "DEFAULT", defaultRegularFontPath);
        c.a.a.a.a_2.m(this, "MONOSPACE", defaultMonospaceFontPath);
        c.a.a.a.a_2.m(this, "SERIF", defaultSansSerifMediumFontPath);
        c.a.a.a.a_2.m(this, "SANS_SERIF",  defaultSansSerifMediumFontPath);

    }

    public AdCallback findAd(String tag) {
        // A tag mapped to null and an absent tag both give null.
        if (adCache.containsKey(tag)) {
            return adCache.get(tag);
        }
        return null;
    }
}
