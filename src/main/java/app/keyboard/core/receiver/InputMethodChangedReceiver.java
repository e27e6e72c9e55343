/*
 * Moves onboarding forward when the system reports an input method change and this keyboard is
 * both enabled and the default.
 */
package app.keyboard.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinodex.ioskeyboard.MainActivity;

/**
 * Registered by MainActivity for INPUT_METHOD_CHANGED: once this keyboard is enabled and picked
 * as the default, onboarding moves on to the settings.
 */
public class InputMethodChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver acts only when the context it gets is a MainActivity. Any other context, or
        // a keyboard that is enabled but not the default, does nothing.
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            if (activity.isKeyboardEnabled() && activity.isDefaultKeyboard()) {
                activity.openNewSettings();
            }
        }
    }
}
