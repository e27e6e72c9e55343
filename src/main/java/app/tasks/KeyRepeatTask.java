/*
 * Background loop that repeats a delete key. doInBackground ticks every 130 ms until stopped is
 * set, and from the third tick on it publishes progress on every tick. onProgressUpdate runs on
 * the main thread and sends a DEL key-down through the keyboard's current input connection, then
 * refreshes suggestions. The listener must be a KeyRepeatHandler, because it is cast to reach the
 * keyboard.
 */
package app.tasks;

import android.os.AsyncTask;
import android.view.KeyEvent;

import app.KeyRepeatHandler;

import com.brinodex.ioskeyboard.AppleKeyboardIME;

public class KeyRepeatTask extends AsyncTask<Void, Void, Void> {
    public KeyRepeatListener listener;
    public int tickCount = 0;
    /**
     * Read at the start of each pass, so setting it to true ends the loop after at most one more
     * sleep.
     */
    public boolean stopped = false;

    public interface KeyRepeatListener {
    }

    public KeyRepeatTask(KeyRepeatListener listener) {
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... voids) {
        while (!stopped) {
            tickCount++;

            // Ticks 1 and 2 only wait, so the first delete comes about 260 ms after the start and
            // the next ones every 130 ms.
            if (tickCount >= 3) {
                publishProgress();
            }

            // An interrupt is swallowed, so only the stopped flag ends the loop.
            try {
                Thread.sleep(130);
            } catch (InterruptedException exp) {
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Void... values) {
        if (listener != null) {
            KeyRepeatHandler repeatHandler = (KeyRepeatHandler) listener;
            AppleKeyboardIME keyboard = repeatHandler.keyboard;

            if (keyboard.getCurrentInputConnection() != null) {
                keyboard.getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                keyboard.updateSuggestions();
            }
        }
    }
}
