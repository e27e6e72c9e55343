/*
 * Holds the Robolectric steps the tests share for bringing the keyboard up the way the system
 * does. It also has one test, start, which walks the app from its splash screen to the keyboard
 * and prints what each screen shows. focusedField makes the field, and bringUpKeyboard creates the
 * service and its view and hands the field to startInput. runTasks flushes work queued on a
 * PausedExecutorService, which the caller must first have installed with
 * ShadowPausedAsyncTask.overrideExecutor. main runs this class through JUnitCore so the walk can
 * be started outside a test runner.
 */
package com.brinodex.ioskeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: launches the app as the launcher does, lets the splash count down and prints the
 * screen it lands on; then brings the keyboard up on a field as the system does and prints it.
 * Run with mvn -q test-compile exec:java.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        // Exits with 0 only when every test in the class passed and with 1 otherwise, so a script
        // can check the result.
        System.exit(new JUnitCore().run(Launch.class).wasSuccessful() ? 0 : 1);
    }

    /** The texts a person sees below the view, in order. */
    public static String texts(View view) {
        // A view that is not visible hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // TextView subclasses such as EditText and Button end the walk here. An empty text adds
        // nothing; any other text is wrapped as "[text] ".
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "[" + text + "] ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Runs the app's background tasks, then what they post to the main thread. */
    public static void runTasks(PausedExecutorService executor) {
        // The first idle runs main-thread work that may start tasks, runAll then runs the queued
        // tasks, and the last idle delivers what they posted back.
        shadowOf(Looper.getMainLooper()).idle();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An empty field in a focused window, as a person taps into one. */
    public static EditText focusedField() {
        // setup takes the activity through create, start, resume and visible. Window focus is then
        // given so the field's focus request succeeds as it does when a person taps in.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        EditText field = new EditText(host.get());
        host.get().setContentView(field);
        host.windowFocusChanged(true);
        field.requestFocus();
        return field;
    }

    /** Creates the keyboard and its input view, and starts input on the field, as the system does. */
    public static AppleKeyboardIME bringUpKeyboard(EditText field) {
        AppleKeyboardIME keyboard = Robolectric.buildService(AppleKeyboardIME.class).create().get();
        keyboard.onCreateInputView();
        startInput(keyboard, field);
        return keyboard;
    }

    public static void startInput(AppleKeyboardIME keyboard, EditText field) {
        // The field's onCreateInputConnection fills in the EditorInfo, which is then passed with
        // that connection to the keyboard's startInput, the path the system takes.
        EditorInfo editorInfo = new EditorInfo();
        keyboard.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(editorInfo), editorInfo);
    }

    @Test
    public void start() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Launcher: " + texts(splash.getWindow().getDecorView()));
        // Moves the paused main looper's clock ahead by 3.1 s, running every message due by then.
        // The splash is expected to have started its next activity within that time; otherwise
        // next is null and getComponent throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Builds the activity the splash asked for from the class name in its intent, passing that
        // same intent.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        runTasks(executor);
        System.out.println("Lands on " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));

        // The keyboard comes up on a new field in its own activity, after the landing screen, and
        // its tasks are flushed before its labels are printed.
        AppleKeyboardIME keyboard = bringUpKeyboard(focusedField());
        runTasks(executor);
        System.out.println("Keyboard: " + texts(keyboard.keyboardView));
    }
}
