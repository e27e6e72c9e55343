/*
 * Settings screen reached once the keyboard is enabled and set as default. It hosts
 * SettingsFragment and ThemeFragment in fragment_container through showFragment, and back stack
 * changes update the action bar. onResume re-checks both keyboard conditions and sends the user
 * back to MainActivity if either fails. Between onStart and onStop the activity sits in
 * MyApp.instance.adCache as a SettingsAdCallback, and onAdFinished is the only shown path to
 * ThemeFragment.
 */
package com.brinodex.ioskeyboard;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinodex.ioskeyboard.app.MyApp;
import com.brinodex.ioskeyboard.fragment.SettingsFragment;
import com.brinodex.ioskeyboard.fragment.ThemeFragment;

import app.ads.callback.SettingsAdCallback;

import e.d.b.a.a.f_2;
import e.d.b.a.a.g;
import e.d.b.a.a.i;

import java.util.List;

public class NewSettingsActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, SettingsAdCallback {

    /**
     * Filled by ButterKnife.bind in onCreate through NewSettingsActivity_ViewBinding, and null
     * before that call.
     */
    @BindView(R.id.adViewLayout)
    public FrameLayout adViewLayout;
    public i adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_settings);
        // Must come after setContentView so the id can be found in the decor view, and before the
        // addView below, which needs adViewLayout set.
        ButterKnife.bind(this, getWindow().getDecorView());

        adView = new i(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adViewLayout.addView(adView);

        f_2.a_2 builder = new f_2.a_2();
        f_2 adRequest = new f_2(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float density = outMetrics.density;

        // Adaptive banner spans the full screen width, in dp
        int adWidth = (int) (outMetrics.widthPixels / density);
        // Pixels over density, cut to an int: 1440 px at density 3.5 gives 411.43, so 411.
        g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.b(adRequest);
        // Listen for back stack changes
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // The fragment manager may already show a restored SettingsFragment in the container after
        // recreation. Showing it again would stack a copy.
        if (!(currentFragment() instanceof SettingsFragment)) {
            String tag = SettingsFragment.class.getSimpleName();
            Fragment settingsFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (settingsFragment == null) {
                settingsFragment = new SettingsFragment();
            }
            showFragment(settingsFragment, tag);
        }
    }

    /**
     * Callers pass the fragment's simple class name as the tag, so each fragment type gets one
     * back stack entry name. Nothing is added when popping back to an entry of that name succeeds.
     */
    public final void showFragment(Fragment fragment, String tag) {
        // With flags 0, popBackStackImmediate pops the entries above the one named tag, keeps that
        // entry, and returns true only if it popped something. For a stack of SettingsFragment
        // then ThemeFragment, a call for SettingsFragment pops ThemeFragment and returns true. If
        // the named entry is already on top, nothing is popped and the fragment is added again,
        // which is why callers check currentFragment first.
        if (!getSupportFragmentManager().popBackStackImmediate(tag, 0)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            // Add the transaction to the back stack under the given tag
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Returns the fragment now in fragment_container, or null before any has been added.
     */
    public final Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
        // Runs the same two checks as MainActivity. The scan stops at the first enabled service
        // whose class name starts with the package name, and then the default input method is
        // compared with AppleKeyboardIME.
        boolean isKeyboardEnabled = false;
        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = imeManager.getEnabledInputMethodList();
        for (int i = 0; i < mInputMethodProperties.size(); i++) {
            if (mInputMethodProperties.get(i).getServiceName().startsWith(getPackageName())) {
                isKeyboardEnabled = true;
                break;
            }
        }
        final ComponentName chosenInputMethodComponent = ComponentName.unflattenFromString(
                Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD));
        final ComponentName myInputMethodComponent = new ComponentName(this, AppleKeyboardIME.class);
        // If either check fails, for example because the user switched keyboards elsewhere, the
        // user is sent back to onboarding and this screen closes.
        if (!isKeyboardEnabled || !myInputMethodComponent.equals(chosenInputMethodComponent)) {
            startActivity(new Intent(NewSettingsActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow, which only ThemeFragment turns on, goes through onBackPressed and so
            // pops back to settings.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the top settings fragment goes to the exit screen. Any other fragment defers
        // to the default Back, which pops the back stack.
        if (currentFragment() instanceof SettingsFragment) {
            Log.d("NewSettingsActivity", "onBackPressed: frag");
            startActivity(new Intent(this, ExitActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            Log.d("NewSettingsActivity", "onBackPressed: nofrag");

            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        // With an empty back stack the title and Up arrow keep their last state, and fragment
        // types other than these two leave them unchanged too.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            Fragment frag = currentFragment();
            if (frag instanceof SettingsFragment) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setTitle("iOS Apple Keyboard");
            } else if (frag instanceof ThemeFragment) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Appearance");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stored under the simple class name and removed in onStop, so the callback can reach this
        // activity only while it is started.
        MyApp.instance.adCache.put(NewSettingsActivity.class.getSimpleName(),this);
    }

    @Override
    public void onStop() {
        MyApp.instance.adCache.remove(NewSettingsActivity.class.getSimpleName());
        super.onStop();
    }

    @Override
    public void onAdLoading() {
        try {
            // Opens a store search through the market scheme. If no installed app handles that
            // scheme, the ActivityNotFoundException leads to the same search as a web page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example+Publisher")));
        } catch (ActivityNotFoundException ignored) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example+Publisher")));
        }
    }

    @Override
    public void onAdFinished() {
        // Nothing happens when ThemeFragment is already showing, since showFragment would
        // otherwise stack a second copy.
        if (!(currentFragment() instanceof ThemeFragment)) {
            Log.d("NewSettingsActivity", "loadThemeFragment: yes");
            String tag = ThemeFragment.class.getSimpleName();
            Fragment settingsFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (settingsFragment == null) {
                settingsFragment = new ThemeFragment();
            }
            showFragment(settingsFragment, tag);
        } else {
            Log.d("NewSettingsActivity", "loadThemeFragment: no");
        }
    }


    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if(adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if(adView != null) {
            adView.c();
        }
        super.onPause();
    }


}
