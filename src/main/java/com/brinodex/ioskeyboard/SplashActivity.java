/*
 * Starts the app by setting up a shared InterstitialAdManager, handing it to a ReloadAdCallback
 * and starting a SplashCountDownTimer. The two static helpers repeat MainActivity's keyboard
 * checks against a given SplashActivity.
 */
package com.brinodex.ioskeyboard;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.core.SplashCountDownTimer;
import app.ads.InterstitialAdManager;
import app.ads.ReloadAdCallback;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    /**
     * Returns true at the first enabled input method whose service class name starts with the
     * activity's package name, and false for an empty list.
     */
    public static boolean isKeyboardEnabled(SplashActivity context) {
        InputMethodManager imeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = imeManager.getEnabledInputMethodList();
        for (int i = 0; i < mInputMethodProperties.size(); i++) {
            if (mInputMethodProperties.get(i).getServiceName().startsWith(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Compares the parsed default input method setting with AppleKeyboardIME. An unparsable value
     * becomes null and so gives false.
     */
    public static boolean isDefaultKeyboard(SplashActivity context){
        final ComponentName chosenInputMethodComponent = ComponentName.unflattenFromString(
                Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD));
        final ComponentName myInputMethodComponent = new ComponentName(context, AppleKeyboardIME.class);
        return myInputMethodComponent.equals(chosenInputMethodComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to run before setContentView and throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);
        // The manager is a static singleton, and reusing an existing one stops a relaunched splash
        // from replacing it.
        if (InterstitialAdManager.instance == null) {
            InterstitialAdManager.instance = new InterstitialAdManager(this);
        }
        c.a.a.a.a_2.e(this, new ReloadAdCallback(InterstitialAdManager.instance));
        // The timer starts last, after the manager and its callback are in place.
        new SplashCountDownTimer(this, 3000L, 1000L).start();
    }
}
