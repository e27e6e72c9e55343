/*
 * Guides the user through enabling this app's keyboard in system settings and then making it the
 * default input method. Everything is driven by two checks, isKeyboardEnabled and
 * isDefaultKeyboard. onCreate jumps straight to NewSettingsActivity when both already hold, the
 * click handlers open system settings or the input method picker, and onWindowFocusChanged re-runs
 * the checks each time focus changes to swap layouts or move on. The redirected flag tells onStart
 * and onStop whether inputMethodReceiver was ever created.
 */
package com.brinodex.ioskeyboard;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.keyboard.core.receiver.InputMethodChangedReceiver;

import androidx.appcompat.app.AppCompatActivity;

import e.d.b.a.a.f_2;
import e.d.b.a.a.g;
import e.d.b.a.a.i;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public LinearLayout enableLayout;
    public LinearLayout switchLayout;
    public FrameLayout adViewLayout;
    public i adView;
    public AppCompatTextView enableKeyboardText;
    public AppCompatTextView switchKeyboardText;
    /**
     * Set only by the early redirect in onCreate, which returns before inputMethodReceiver is
     * assigned, so onStart and onStop can skip a receiver that is still null.
     */
    public boolean redirected = false;
    public AppCompatImageView iconView;
    public InputMethodChangedReceiver inputMethodReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_switch);

        enableKeyboardText = findViewById(R.id.tvEnableKeyboard);
        adViewLayout = findViewById(R.id.adViewLayout);
        switchKeyboardText = findViewById(R.id.tvSwitchKeyboard);
        enableLayout = findViewById(R.id.llEnableLayout);
        switchLayout = findViewById(R.id.llSwitchLayout);


        c.a.a.a.a_2.e(this, new e.d.b.a.a.x.c_2() {
            @Override public void a(e.d.b.a.a.x.b_2 p0) { /* no op */ }
        });
        iconView = findViewById(R.id.ivSwitch);

        switchKeyboardText.setOnClickListener(v -> {
            // When the keyboard is already the default there is nothing to switch, so the tap goes
            // on to settings. Otherwise the system picker lets the user choose it.
            if (isDefaultKeyboard()) {
                openNewSettings();
            } else {
                InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imeManager != null) {
                    imeManager.showInputMethodPicker();
                }
            }
        });

        enableKeyboardText.setOnClickListener(v -> {
            // System settings open only while the keyboard is not yet enabled. The layouts are
            // refreshed by onWindowFocusChanged once this window regains focus.
            if (!isKeyboardEnabled()) {
                Log.d("MainActivity", "onClick: notenablekeyboard");
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 511);
            } else {
                Log.d("MainActivity", "onClick: enablekeyboard");
            }
        });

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
        // The width in dp is screen pixels over density, truncated: 720 px at density 2.0 gives
        // 360.
        g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.b(adRequest);


        // When both conditions already hold, onboarding is done. The early return skips creating
        // the receiver, which is why redirected must be set first.
        if (isKeyboardEnabled() && isDefaultKeyboard()) {
            redirected = true;
            startActivity(new Intent(MainActivity.this, NewSettingsActivity.class));
            finish();
            return;
        }
        inputMethodReceiver = new InputMethodChangedReceiver();
    }

    /**
     * Returns true at the first enabled input method whose service class name starts with this
     * app's package name. An empty list gives false.
     */
    public final boolean isKeyboardEnabled() {
        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = imeManager.getEnabledInputMethodList();
        for (int i = 0; i < mInputMethodProperties.size(); i++) {
            if (mInputMethodProperties.get(i).getServiceName().startsWith(getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * DEFAULT_INPUT_METHOD holds a flattened component name. If it cannot be parsed it becomes
     * null, and equals(null) is false, so the result is false.
     */
    public final boolean isDefaultKeyboard() {
        final ComponentName chosenInputMethodComponent = ComponentName.unflattenFromString(
                Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
        final ComponentName myInputMethodComponent = new ComponentName(this, AppleKeyboardIME.class);
        return myInputMethodComponent.equals(chosenInputMethodComponent);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP reuses an existing ExitActivity by clearing what is above it. Finishing here
        // means Back on the exit screen does not return to this one.
        startActivity(new Intent(MainActivity.this, ExitActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    /**
     * Called when leaving the activity.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.d();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering is skipped after the early redirect because the receiver was never created.
        if(!redirected) {
            registerReceiver(inputMethodReceiver, new IntentFilter("android.intent.action.INPUT_METHOD_CHANGED"));
        }

    }

    @Override
    public void onStop() {
        if (!redirected) {
            unregisterReceiver(inputMethodReceiver);
        }
        super.onStop();
    }

    /**
     * Runs on every focus gain and loss, such as on returning from system settings or closing the
     * picker. When the keyboard is enabled the switch layout is shown, and if it is also the
     * default the screen leaves through openNewSettings; when it is not enabled the enable layout
     * is shown. The animation then starts on whichever text view is visible.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("MainActivity", "onWindowFocusChanged: " + hasFocus);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        TextView textView;
        if (isKeyboardEnabled()) {
            if (isDefaultKeyboard()) {
                switchKeyboardText.clearAnimation();
                iconView.setImageResource(R.drawable.img_selected_theme);
                // openNewSettings finishes the activity, but the rest of this method still runs on
                // the finishing screen.
                openNewSettings();
            }
            enableKeyboardText.clearAnimation();
            enableKeyboardText.setClickable(false);
            enableLayout.setVisibility(View.GONE);
            switchLayout.setVisibility(View.VISIBLE);
            textView = switchKeyboardText;
        } else {
            enableLayout.setVisibility(View.VISIBLE);
            switchLayout.setVisibility(View.GONE);
            textView = enableKeyboardText;
        }
        textView.startAnimation(animation);
    }

    public final void openNewSettings() {
        // Focus can change more than once before finishing completes, so this check stops a second
        // NewSettingsActivity from being started.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(MainActivity.this, NewSettingsActivity.class));
        finish();
    }

}
