/*
 * Drives the keyboard service through Robolectric the way a person would, by tapping or touching
 * its key views. Each test then checks the text of a focused EditText, the shift and suggestion
 * labels, the popup, vibration and the key sounds. bringUpKeyboard runs before each test and
 * leaves a fresh field, a keyboard started on it, and a paused executor holding background tasks.
 * The helpers type, click and touch act on keyboard.keyboardView, and type flushes the queued
 * tasks after each run of keys. Settings are written to the apple_keyboard preferences, and a test
 * that needs them to take effect starts input again on a new field.
 */
package com.brinodex.ioskeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brinodex.ioskeyboard.fragment.ThemeFragment;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardTest.CountingAudioManager.class)
public class KeyboardTest {
    /** Counts the key clicks the keyboard plays. */
    @Implements(AudioManager.class)
    public static class CountingAudioManager extends ShadowAudioManager {
        /**
         * Static because a test never holds the shadow instance; it is shared by all tests and set
         * back to 0 in bringUpKeyboard before each one.
         */
        static int clicks;

        /**
         * Replaces the framework method: each call only adds one to clicks and plays nothing.
         */
        @Implementation
        protected void playSoundEffect(int effectType) {
            clicks++;
        }
    }

    /**
     * Holds the AsyncTask work the app submits until Launch.runTasks calls runAll, so a test sees
     * the results only after it flushes them.
     */
    PausedExecutorService executor = new PausedExecutorService();
    SharedPreferences settings;
    EditText field;
    AppleKeyboardIME keyboard;

    @Before
    public void bringUpKeyboard() {
        // Installed before the keyboard comes up, so the tasks it starts while coming up are held
        // here too.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        CountingAudioManager.clicks = 0;
        // Private preferences named apple_keyboard: the file the settings tests write their
        // switches to and expect the keyboard to read.
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("apple_keyboard", Context.MODE_PRIVATE);
        field = Launch.focusedField();
        keyboard = Launch.bringUpKeyboard(field);
        // Flushes what starting input queued, such as the first suggestions that
        // suggestionsFollowTheWordAndATapPutsItIn checks before any typing.
        Launch.runTasks(executor);
    }

    /**
     * Space and newline go to their own keys. Any other char clicks the first letter key whose
     * label matches it ignoring case, so the shift state does not matter. A char no letter key
     * shows makes get() throw NoSuchElementException.
     */
    void type(String keys) {
        for (char key : keys.toCharArray()) {
            if (key == ' ') {
                click(R.id.keySpace);
            } else if (key == '\n') {
                click(R.id.keyReturn);
            } else {
                keyboard.letterKeys.stream().filter(view -> view.getText().toString().equalsIgnoreCase(String.valueOf(key)))
                        .findFirst().get().performClick();
            }
        }
        // Runs the queued background work, and what it posts, once after all the keys.
        Launch.runTasks(executor);
    }

    void click(int id) {
        keyboard.keyboardView.findViewById(id).performClick();
    }

    /**
     * Sends one event at (1, 1), inside the key, with down time 0; DOWN and UP are separate calls
     * so a test can check the state between them.
     */
    void touch(View key, int action) {
        key.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    String text(int id) {
        return ((TextView) keyboard.keyboardView.findViewById(id)).getText().toString();
    }

    @Test
    public void typesLettersSpaceAndReturn() {
        // The first letter and the first letter after return are expected in capitals, so "hi
        // there\nok" becomes "Hi there\nOk".
        type("hi there\nok");
        assertEquals("Hi there\nOk", field.getText().toString());
    }

    @Test
    public void oneShiftTapShiftsOneLetterTwoTapsLockCapitals() throws InterruptedException {
        // Traced through the expected text: a is auto-capitalised at the start to A, one shift tap
        // gives B and then a lower-case c, and the lock gives DE. The single tap after the second
        // pause ends the lock, so f stays lower case: ABcDEf.
        type("a");
        assertEquals("⇧", text(R.id.keyShift));
        click(R.id.keyShift);
        assertEquals("⬆", text(R.id.keyShift));
        type("bc");
        // Keeps 310 ms between the earlier shift tap and the next two, which the test expects to
        // be counted apart from it.
        Thread.sleep(310);
        click(R.id.keyShift);
        click(R.id.keyShift);
        assertEquals("⇪", text(R.id.keyShift));
        // With capitals locked, the first letter key is expected to show its label in capitals.
        assertEquals("Q", keyboard.letterKeys.get(0).getText().toString());
        type("de");
        Thread.sleep(310);
        click(R.id.keyShift);
        type("f");
        assertEquals("ABcDEf", field.getText().toString());
    }

    @Test
    public void deleteRemovesOneCharacterATapAndRepeatsWhileHeld() throws InterruptedException {
        type("hello world at");
        View delete = keyboard.keyboardView.findViewById(R.id.keyDelete);
        // A touch down and up with no wait is one tap. "Hello world at" (14 chars) loses its last
        // char and goes down to 13, and the suggestion for the word a is expected to be And.
        touch(delete, MotionEvent.ACTION_DOWN);
        touch(delete, MotionEvent.ACTION_UP);
        Launch.runTasks(executor);
        assertEquals("Hello world a", field.getText().toString());
        assertEquals("And", text(R.id.tvSug1));

        // Switches AsyncTask to a real thread pool, so work started while the key is held runs on
        // its own during the sleeps, without a flush.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        touch(delete, MotionEvent.ACTION_DOWN);
        Thread.sleep(700);
        touch(delete, MotionEvent.ACTION_UP);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // After 700 ms held, at least two more chars must be gone: from 13 down to 11 or fewer.
        // The failure message is the field text.
        int held = field.length();
        assertTrue(field.getText().toString(), held <= 11);
        // Another 300 ms with no further deletes shows the repeat stops once the key is released.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(held, field.length());
    }

    @Test
    public void suggestionsFollowTheWordAndATapPutsItIn() {
        assertEquals("Thanks I We", text(R.id.tvSug1) + " " + text(R.id.tvSug2) + " " + text(R.id.tvSug3));
        type("th");
        assertEquals("The That They", text(R.id.tvSug1) + " " + text(R.id.tvSug2) + " " + text(R.id.tvSug3));
        // Tapping the second suggestion replaces the typed th with That and adds a space.
        click(R.id.tvSug2);
        assertEquals("That ", field.getText().toString());
    }

    @Test
    public void settingsActOnTheKeys() {
        // Only vibration is switched on here; the test checks the popup and the sound without
        // setting them, so it relies on their being on by default.
        settings.edit().putBoolean("vibrate_on_key_press", true).apply();
        type("hi  ok");
        // Two spaces after a word become a full stop and one space, and the next word is
        // capitalised: "hi  ok" gives "Hi. Ok".
        assertEquals("Hi. Ok", field.getText().toString());
        TextView key = keyboard.letterKeys.get(0);
        touch(key, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, keyboard.popup.getVisibility());
        // The popup shows the touched key's label in lower case: q for the first letter key.
        assertEquals("q", keyboard.popup.getText().toString());
        touch(key, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, keyboard.popup.getVisibility());
        assertTrue(shadowOf((Vibrator) keyboard.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // clicks was reset in bringUpKeyboard, so the 1 counts only what happened in this test.
        assertEquals(1, CountingAudioManager.clicks);
    }

    @Test
    public void settingsOffMeansOff() {
        // apply updates the preferences in memory at once, but the keyboard was already started on
        // the old field. A new field and a new start of input follow so the keyboard reads the new
        // values.
        settings.edit().putBoolean("auto_capitalisation", false).putBoolean("double_space_full_stop", false)
                .putBoolean("sound_on_key_press", false).putBoolean("popup_on_key_press", false).apply();
        field = Launch.focusedField();
        Launch.startInput(keyboard, field);
        type("hi  ok");
        // With auto-capitals and the full-stop shortcut off, the text stays as typed, both spaces
        // included.
        assertEquals("hi  ok", field.getText().toString());
        touch(keyboard.letterKeys.get(0), MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, keyboard.popup.getVisibility());
        assertFalse(shadowOf((Vibrator) keyboard.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(0, CountingAudioManager.clicks);
    }

    @Test
    public void emojiKeyShowsThePagesAndATapTypesTheEmoji() {
        click(R.id.keyEmoji);
        // The keyboard on screen, in a window as the system shows it: the pager makes its pages then.
        ((ViewGroup) field.getRootView()).addView(keyboard.keyboardView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, keyboard.keyboardView.findViewById(R.id.llEmoji).getVisibility());
        assertEquals("Smileys", text(R.id.tvTitle));
        GridView grid = keyboard.keyboardView.findViewById(R.id.gridView);
        // Clicks position 0 of the first page's grid, passing no view and id 0; the field then
        // holds that emoji as a UTF-16 surrogate pair.
        grid.performItemClick(null, 0, 0);
        assertEquals("\uD83D\uDE00", field.getText().toString());
        click(R.id.keyAbc);
        assertEquals(View.VISIBLE, keyboard.keyboardView.findViewById(R.id.llLetters).getVisibility());
    }

    @Test
    public void aPickedThemeShowsTheNextTimeTheKeyboardComesUp() {
        View before = keyboard.keyboardView;
        // Stores "da" under the key theme in the default shared preferences, then marks the
        // settings changed through ThemeFragment before input starts again.
        c.a.a.a.a_2.l(keyboard, "theme", "da");
        new ThemeFragment().markSettingsChanged();
        Launch.startInput(keyboard, Launch.focusedField());
        // A new input view must be built rather than the old one restyled, and its background is
        // the opaque colour 0xFF2B2B2B.
        assertNotSame(before, keyboard.keyboardView);
        assertEquals(0xFF2B2B2B, ((ColorDrawable) keyboard.keyboardView.getBackground()).getColor());
        // Reads pref_101 from the static preferences of e.d.b.b.a_2 with a default of true, so the
        // test passes only if false was stored there; if that static field is still null, this
        // line throws NullPointerException.
        assertFalse(e.d.b.b.a_2.a.getBoolean("pref_101", true));
    }

    @Test
    public void keysTypeNothingWithoutAField() {
        // The keyboard has an input view but no startInput, so there is no field to type into.
        // Each call below must return without throwing and leave the current word empty.
        AppleKeyboardIME idle = Robolectric.buildService(AppleKeyboardIME.class).create().get();
        idle.onCreateInputView();
        idle.typeLetter("a");
        idle.typeSpace();
        idle.pickSuggestion("word");
        assertEquals("", idle.currentWord());
    }
}
