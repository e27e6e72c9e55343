/*
 * Holds the keyboard that a KeyRepeatTask repeats delete on, for as long as the delete key stays
 * down.
 */
package app;

import app.tasks.KeyRepeatTask;

import com.brinodex.ioskeyboard.AppleKeyboardIME;

/**
 * The listener of a KeyRepeatTask: the keyboard whose held delete key it repeats.
 */
public class KeyRepeatHandler implements KeyRepeatTask.KeyRepeatListener {
    public final AppleKeyboardIME keyboard;

    public KeyRepeatHandler(AppleKeyboardIME keyboard) {
        this.keyboard = keyboard;
    }
}
