/*
 * Runs the app's screens under Robolectric, with a shadow InputMethodManager that records picker
 * requests. AsyncTasks go to a PausedExecutorService, so queued background work waits until a test
 * calls Launch.runTasks with it. freshStart resets the static state the tests share. keyboardState
 * fakes whether this keyboard is enabled and default; next and nextScreen read the last activity
 * started; row builds a fresh list row. The tests cover the splash with and without an
 * interstitial, onboarding, the settings list, the theme picker, sharing and more apps, and the
 * exit screen.
 */
package com.brinodex.ioskeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;

import app.ads.InterstitialAdManager;
import app.ads.NavigateAfterAdCallback;

import com.brinodex.ioskeyboard.app.MyApp;
import com.brinodex.ioskeyboard.fragment.SettingsFragment;
import com.brinodex.ioskeyboard.fragment.ThemeFragment;

import e.d.b.a.a.m;

import ime.keyboard.core.util.ThemeChecker;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.PickerInputMethodManager.class)
public class AppTest {
    /** Tells whether the input method picker was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerInputMethodManager extends ShadowInputMethodManager {
        /**
         * Static, so it outlives a test; freshStart sets it back to false.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    PausedExecutorService executor = new PausedExecutorService();
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() {
        // Every AsyncTask goes to the paused executor instead of running straight away.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // Clearing the singleton makes each splash load its own interstitial rather than reuse one
        // from an earlier test.
        InterstitialAdManager.instance = null;
        MyApp.instance = (MyApp) app;
        m.failLoads = false;
        PickerInputMethodManager.pickerShown = false;
    }

    /**
     * Enabled means the list of enabled input methods holds this app's keyboard; otherwise the
     * list is empty. Default decides whether DEFAULT_INPUT_METHOD names this keyboard or some
     * other one.
     */
    void keyboardState(boolean enabled, boolean isDefault) {
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(enabled
                ? List.of(new InputMethodInfo(app.getPackageName(), AppleKeyboardIME.class.getName(), "label", null))
                : List.of());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                isDefault ? app.getPackageName() + "/.AppleKeyboardIME" : "com.example.other/.OtherKeyboard");
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns a short class name such as ".MainActivity". It fails with a NullPointerException
     * when nothing was started.
     */
    static String nextScreen(Activity activity) {
        return next(activity).getComponent().getShortClassName();
    }

    /**
     * Starts settings with the keyboard enabled and default, so the screen has no reason to send
     * the user back to onboarding. It then lets the queued tasks run.
     */
    NewSettingsActivity openSettings() {
        keyboardState(true, true);
        NewSettingsActivity settings = Robolectric.buildActivity(NewSettingsActivity.class).setup().get();
        Launch.runTasks(executor);
        return settings;
    }

    /**
     * A null convertView makes the adapter inflate a new row, so the row reflects the item's state
     * at the time of the call.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void launchShowsTheInterstitialThenOpensOnboarding() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Typeface.createFromAsset(app.getAssets(), "fonts/Roboto-Regular.ttf"), Typeface.SERIF);
        assertNotNull(e.d.b.b.a_2.a);
        e.d.b.a.a.z.a_2 interstitial = InterstitialAdManager.instance.interstitialAd;
        // The two waits place the end of the countdown between 2900 and 3100 ms: nothing has
        // started after the first wait, and navigation has happened after the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(interstitial.callback instanceof NavigateAfterAdCallback);
        assertEquals(".MainActivity", nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoAdTheSplashGoesStraightToSettingsWhenTheKeyboardIsActive() {
        // With m.failLoads raised, the tests expect no interstitial, no rewarded ad and an
        // "onAdFailedToLoad" toast.
        m.failLoads = true;
        keyboardState(true, true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(InterstitialAdManager.instance.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(".NewSettingsActivity", nextScreen(splash));
    }

    @Test
    public void onboardingEnablesThenSwitchesThenHandsOverToSettings() {
        // Window focus is what makes MainActivity check the keyboard state again. Here the
        // keyboard is not yet enabled, so the switch step stays hidden.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        MainActivity main = controller.get();
        assertEquals(View.GONE, main.switchLayout.getVisibility());
        main.enableKeyboardText.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(main).getAction());

        keyboardState(true, false);
        controller.windowFocusChanged(true);
        assertEquals(View.GONE, main.enableLayout.getVisibility());
        main.switchKeyboardText.performClick();
        assertTrue(PickerInputMethodManager.pickerShown);

        keyboardState(true, true);
        // The system hands a registered receiver the context that registered it.
        Intent changed = new Intent(Intent.ACTION_INPUT_METHOD_CHANGED);
        // The receiver is registered with the app for this broadcast. It is then called directly
        // with main, because InputMethodChangedReceiver acts only on a MainActivity context.
        assertTrue(shadowOf(app).hasReceiverForIntent(changed));
        main.inputMethodReceiver.onReceive(main, changed);
        assertEquals(".NewSettingsActivity", nextScreen(main));
        assertTrue(main.isFinishing());
        // After the hand-over, a later focus change starts nothing more.
        controller.windowFocusChanged(false);
        assertNull(next(main));
    }

    @Test
    public void onboardingBackOpensExitAndAnActiveKeyboardSkipsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals(".ExitActivity", nextScreen(main));

        keyboardState(true, true);
        ActivityController<MainActivity> skipped = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(".NewSettingsActivity", nextScreen(skipped.get()));
        // The test passes only if pause, stop and destroy of the skipped activity complete without
        // throwing.
        skipped.pause().stop().destroy();
    }

    @Test
    public void settingsListStoresTogglesOpensThePromoAndBackOpensExit() {
        NewSettingsActivity settings = openSettings();
        assertEquals("iOS Apple Keyboard", settings.getSupportActionBar().getTitle());
        SettingsFragment list = (SettingsFragment) settings.currentFragment();
        // Row 5 is the vibration switch. Its preference defaults to false, so the switch starts
        // unchecked.
        assertEquals(11, list.settingsItems.size());
        assertFalse(((Switch) row(list.lv_settings, 5).findViewById(R.id.swOption)).isChecked());

        // A tap writes true, the opposite of the unchecked item. After the tasks run, a fresh row
        // shows the switch checked.
        row(list.lv_settings, 5).performClick();
        Launch.runTasks(executor);
        assertTrue(app.getSharedPreferences("apple_keyboard", Context.MODE_PRIVATE).getBoolean("vibrate_on_key_press", false));
        assertTrue(((Switch) row(list.lv_settings, 5).findViewById(R.id.swOption)).isChecked());

        settings.findViewById(R.id.rlFontkeyboard).performClick();
        assertEquals(settings.getString(R.string.google_play_url), next(settings).getDataString());
        settings.onBackPressed();
        assertEquals(".ExitActivity", nextScreen(settings));
    }

    @Test
    public void settingsSendTheUserBackToOnboardingWhenTheKeyboardIsDisabled() {
        keyboardState(true, true);
        ActivityController<NewSettingsActivity> controller = Robolectric.buildActivity(NewSettingsActivity.class).setup();
        NewSettingsActivity settings = controller.get();
        keyboardState(false, true);
        // Pausing and resuming with the keyboard disabled makes settings send the user back to
        // onboarding and finish.
        controller.pause().resume();
        assertEquals(".MainActivity", nextScreen(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void themeRowShowsTheRewardedAdThenThePickerWhereAPickMovesTheCheck() {
        NewSettingsActivity settings = openSettings();
        SettingsFragment list = (SettingsFragment) settings.currentFragment();
        // Loads succeed in this test, so the settings fragment holds a rewarded ad before row 1,
        // the theme row, is tapped.
        assertNotNull(list.rewardedAd);
        row(list.lv_settings, 1).performClick();
        Launch.runTasks(executor);
        ThemeFragment themes = (ThemeFragment) settings.currentFragment();
        assertEquals("Appearance", settings.getSupportActionBar().getTitle());
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With no theme stored, "light" applies and row 1 carries the check. Tapping row 2 stores
        // "da" and moves the check there.
        assertEquals(6, themes.themeItems.size());
        assertTrue(themes.themeItems.get(1).checked);

        row(themes.lv_settings, 2).performClick();
        Launch.runTasks(executor);
        assertEquals("da", ThemeChecker.getTheme(settings));
        assertFalse(themes.themeItems.get(1).checked);
        assertTrue(themes.themeItems.get(2).checked);
        // Picking a theme raises both flags that AppleKeyboardIME.onStartInput checks before
        // rebuilding its view.
        assertTrue(e.d.b.b.a_2.a.getBoolean("pref_101", false) && e.d.b.b.a_2.a.getBoolean("pref_102", false));

        // The home button returns to the settings list and restores its title, and the up arrow
        // goes away.
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(settings.currentFragment() instanceof SettingsFragment);
        assertEquals("iOS Apple Keyboard", settings.getSupportActionBar().getTitle());
        assertEquals(0, settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void withNoRewardedAdTheThemeRowGoesStraightOnAndTheChosenThemeChangesNothing() {
        m.failLoads = true;
        NewSettingsActivity settings = openSettings();
        SettingsFragment list = (SettingsFragment) settings.currentFragment();
        assertNull(list.rewardedAd);
        // With no rewarded ad, onKey(1) opens the theme picker at once. Picking row 1, the theme
        // already in use, raises no flag.
        assertEquals("onAdFailedToLoad", ShadowToast.getTextOfLatestToast());
        list.onKey(1);
        shadowOf(Looper.getMainLooper()).idle();
        ThemeFragment themes = (ThemeFragment) settings.currentFragment();
        themes.onKey(1);
        assertFalse(e.d.b.b.a_2.a.contains("pref_101"));
        settings.onBackPressed();
        assertTrue(settings.currentFragment() instanceof SettingsFragment);
    }

    @Test
    public void shareSendsTheTextAndMoreAppsFallsBackToTheWebPage() {
        NewSettingsActivity settings = openSettings();
        SettingsFragment list = (SettingsFragment) settings.currentFragment();
        row(list.lv_settings, 9).performClick();
        Intent share = next(settings);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));

        // Row 10 first tries a market search URI for the publisher.
        row(list.lv_settings, 10).performClick();
        assertEquals("market://search?q=pub:Example+Publisher", next(settings).getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web page resolves, and checkActivities(true) makes an unresolvable start throw.
        // So onKey(10) has to fall back from the market URI to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        list.onKey(10);
        assertEquals(web.getData(), next(settings).getData());
    }

    @Test
    public void exitScreenRatesGoesBackOrLeaves() {
        // Both rate controls open the store page for this package. "No" returns to settings and
        // finishes the exit screen.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        String storePage = exit.getString(R.string.google_play_url) + app.getPackageName();
        exit.findViewById(R.id.lavRateUs).performClick();
        assertEquals(storePage, next(exit).getDataString());
        exit.findViewById(R.id.tvRateUs).performClick();
        assertEquals(storePage, next(exit).getDataString());
        exit.findViewById(R.id.tvNo).performClick();
        assertEquals(".NewSettingsActivity", nextScreen(exit));
        assertTrue(exit.isFinishing());

        // "Yes" and Back both finish the exit screen, each tried on a new instance.
        ExitActivity leaving = Robolectric.buildActivity(ExitActivity.class).setup().get();
        leaving.findViewById(R.id.tvYes).performClick();
        assertTrue(leaving.isFinishing());
        ExitActivity closing = Robolectric.buildActivity(ExitActivity.class).setup().get();
        closing.onBackPressed();
        assertTrue(closing.isFinishing());
    }
}
