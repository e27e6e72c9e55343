/*
 * Click listener that decides between a single and a double tap from the time since the previous
 * click and sets the keyboard's shift and caps-lock flags to match. It reaches the keyboard by
 * casting itself to ShiftClickListener, so a subclass of any other type throws ClassCastException
 * on its first click.
 */
package app.keyboard.click;

import android.view.View;

import com.brinodex.ioskeyboard.AppleKeyboardIME;

abstract public class DoubleTapClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        final long clickTime = System.currentTimeMillis();

        long diff = clickTime - lastClickTime;
        AppleKeyboardIME.ShiftClickListener shiftListener = (AppleKeyboardIME.ShiftClickListener) this;
        // Example: clicks at 1000 ms and 1250 ms give a diff of 250, which is a double tap; clicks
        // at 1000 ms and 1400 ms give 400, which is a single tap.
        if (diff < 300) {
            // Double tap: lock capitals
            AppleKeyboardIME keyboard = shiftListener.keyboard;
            keyboard.isCapsLock = true;
            keyboard.isShifted = true;
            keyboard.updateShiftKey();

            // Resetting to 0 makes a third quick tap count as a single tap, which toggles shift
            // off again.
            lastClickTime = 0;
            return;
        } else {
            // Single tap: toggle shift
            AppleKeyboardIME keyboard = shiftListener.keyboard;
            keyboard.isCapsLock = false;
            keyboard.isShifted = !keyboard.isShifted;
            keyboard.updateShiftKey();
        }

        lastClickTime = clickTime;
    }
}
