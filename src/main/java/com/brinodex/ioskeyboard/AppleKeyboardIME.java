/*
 * Builds the keyboard view from the layouts and colours every key from one THEME_COLOURS row. The
 * letter keys are created in code from LETTER_ROWS. Each path that changes text ends in
 * updateSuggestions: typeLetter, typeSpace, typeReturn, pickSuggestion and delete release.
 * updateSuggestions replaces the running WordSuggestionTask with one for currentWord. isShifted
 * and isCapsLock are shared by typeLetter, autoCapitalise and updateShiftKey, and updateShiftKey
 * repaints the keys after each change. onStartInput rebuilds the whole view when the theme flags
 * are raised.
 */
package com.brinodex.ioskeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.KeyRepeatHandler;
import app.keyboard.click.DoubleTapClickListener;
import app.settings.model.ViewTypeHolder;
import app.tasks.KeyRepeatTask;
import app.tasks.WordSuggestionTask;

import androidx.viewpager.widget.ViewPager;

import com.brinodex.ioskeyboard.adapter.MyEmojiPagerAdapter;

import ime.keyboard.core.util.ThemeChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyboard: letters, shift, delete, space, return, three word suggestions and the emoji
 * pages, in the colours of the chosen theme. The "apple_keyboard" settings act on every key.
 */
public class AppleKeyboardIME extends InputMethodService {
    /** Keyboard, key, pressed or shifted key, and text colours of each theme. */
    static final String[] THEMES = {"light", "da", "ru", "be", "gn"};
    /**
     * Row i belongs to THEMES[i], so the two arrays must keep the same order and length. Column 0
     * colours the keyboard, column 1 the keys and popup, column 2 the pressed or selected key, and
     * column 3 all text.
     */
    static final int[][] THEME_COLOURS = {
            {0xFFD1D4D9, 0xFFFFFFFF, 0xFFB4B8BF, 0xFF000000},
            {0xFF2B2B2B, 0xFF4A4A4A, 0xFF7A7A7A, 0xFFFFFFFF},
            {0xFF7F1D1D, 0xFFB91C1C, 0xFFEF4444, 0xFFFFFFFF},
            {0xFF1E3A8A, 0xFF2563EB, 0xFF60A5FA, 0xFFFFFFFF},
            {0xFF14532D, 0xFF15803D, 0xFF4ADE80, 0xFFFFFFFF}};
    /**
     * Row i is filled into the layout row rowIds[i]. A fourth string would need a fourth id in
     * onCreateInputView.
     */
    static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    /**
     * True means the next letter is typed in capitals. typeLetter clears it after one letter
     * unless isCapsLock is set.
     */
    public boolean isShifted;
    /**
     * While set, typeLetter leaves isShifted raised. onStartInput clears both flags for every new
     * field.
     */
    public boolean isCapsLock;
    public TextView tvSug1;
    public TextView tvSug2;
    public TextView tvSug3;
    public MyKeyboardView keyboardView;
    public TextView shiftKey;
    public TextView popup;
    /**
     * Filled by onCreateInputView and read by updateShiftKey and onKeyTouch, which uses it to
     * decide whether a key gets the popup.
     */
    public final List<TextView> letterKeys = new ArrayList<>();
    public SharedPreferences settings;
    public WordSuggestionTask suggestionTask;
    /**
     * The word the current suggestion task was started with. When that task is replaced, this word
     * is handed to WordSuggestionTask.lastQuery.
     */
    public String suggestionQuery = "";
    /**
     * A new task is made on each press of delete, and its stopped flag is raised on release.
     */
    public KeyRepeatTask repeatTask;

    /** Shift: one tap shifts the next letter, two quick taps lock capitals. */
    public static class ShiftClickListener extends DoubleTapClickListener {
        public final AppleKeyboardIME keyboard;

        public ShiftClickListener(AppleKeyboardIME keyboard) {
            this.keyboard = keyboard;
        }
    }

    /** Takes the words of a WordSuggestionTask into the suggestion slots. */
    public static class SuggestionResultHandler implements WordSuggestionTask.SuggestionListener {
        public final AppleKeyboardIME keyboard;

        public SuggestionResultHandler(AppleKeyboardIME keyboard) {
            this.keyboard = keyboard;
        }
    }

    /** Types the emojis tapped on the pages of MyEmojiPagerAdapter. */
    public static class EmojiPageHandler implements MyEmojiPagerAdapter.PageListener {
        public final AppleKeyboardIME keyboard;

        public EmojiPageHandler(AppleKeyboardIME keyboard) {
            this.keyboard = keyboard;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every key handler reads this object. onCreate runs before any input view exists, so it
        // is already set when a key is touched.
        settings = getSharedPreferences("apple_keyboard", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateInputView() {
        // indexOf gives -1 for a stored theme not listed in THEMES. Math.max below turns that into
        // row 0, so an unknown value such as "xx" gets the "light" colours.
        int theme = Arrays.asList(THEMES).indexOf(ThemeChecker.getTheme(this));
        int[] colours = THEME_COLOURS[Math.max(theme, 0)];
        keyboardView = (MyKeyboardView) getLayoutInflater().inflate(R.layout.keyboard, null);
        keyboardView.setBackgroundColor(colours[0]);

        tvSug1 = keyboardView.findViewById(R.id.tvSug1);
        tvSug2 = keyboardView.findViewById(R.id.tvSug2);
        tvSug3 = keyboardView.findViewById(R.id.tvSug3);
        // Each slot reads its own text at the moment of the tap, so the pick is whatever the last
        // suggestion task put there. An empty slot is ignored by pickSuggestion.
        for (TextView slot : new TextView[]{tvSug1, tvSug2, tvSug3}) {
            slot.setTextColor(colours[3]);
            slot.setOnClickListener(view -> pickSuggestion(slot.getText().toString()));
        }

        // The view is rebuilt from onStartInput after a theme change. Without this clear, the list
        // would also hold the keys of the old view.
        letterKeys.clear();
        int[] rowIds = {R.id.row1, R.id.row2, R.id.row3};
        for (int row = 0; row < LETTER_ROWS.length; row++) {
            LinearLayout rowView = keyboardView.findViewById(rowIds[row]);
            for (char letter : LETTER_ROWS[row].toCharArray()) {
                TextView key = (TextView) getLayoutInflater().inflate(R.layout.key, rowView, false);
                key.setText(String.valueOf(letter));
                // The captured letter is always lower case; typeLetter applies shift, so the case
                // shown on the key plays no part in what is typed.
                key.setOnClickListener(view -> typeLetter(String.valueOf(letter)));
                // The insert below puts each third-row letter just before the last child. With
                // shift and delete already there (2 children), z goes to index 1 and x to index 2,
                // giving shift, z, x, delete.
                letterKeys.add(key);
                // The third row keeps shift first and delete last.
                rowView.addView(key, row == 2 ? rowView.getChildCount() - 1 : rowView.getChildCount());
            }
        }
        popup = keyboardView.findViewById(R.id.tvPopup);
        popup.setBackgroundColor(colours[1]);
        popup.setTextColor(colours[3]);

        shiftKey = keyboardView.findViewById(R.id.keyShift);
        shiftKey.setOnClickListener(new ShiftClickListener(this));
        keyboardView.findViewById(R.id.keySpace).setOnClickListener(view -> typeSpace());
        keyboardView.findViewById(R.id.keyReturn).setOnClickListener(view -> typeReturn());
        keyboardView.findViewById(R.id.keyDelete).setOnTouchListener(this::onDeleteTouch);

        View letters = keyboardView.findViewById(R.id.llLetters);
        View emojiPanel = keyboardView.findViewById(R.id.llEmoji);
        keyboardView.findViewById(R.id.keyEmoji).setOnClickListener(view -> {
            letters.setVisibility(View.GONE);
            emojiPanel.setVisibility(View.VISIBLE);
        });
        keyboardView.findViewById(R.id.keyAbc).setOnClickListener(view -> {
            emojiPanel.setVisibility(View.GONE);
            letters.setVisibility(View.VISIBLE);
        });
        // The adapter is built before its pages because the page count comes from its
        // emojiManager's categories. One ViewTypeHolder per category index is then added to the
        // list it was given.
        List<ViewTypeHolder> pages = new ArrayList<>();
        MyEmojiPagerAdapter emojiAdapter = new MyEmojiPagerAdapter(this, pages);
        for (int category = 0; category < emojiAdapter.emojiManager.categories.length; category++) {
            pages.add(new ViewTypeHolder(category));
        }
        emojiAdapter.pageListener = new EmojiPageHandler(this);
        ((ViewPager) keyboardView.findViewById(R.id.emojiPager)).setAdapter(emojiAdapter);

        // Letters plus the six fixed keys all get the theme background, text colour and touch
        // feedback.
        List<TextView> keys = new ArrayList<>(letterKeys);
        for (int id : new int[]{R.id.keyShift, R.id.keyDelete, R.id.keyEmoji, R.id.keySpace, R.id.keyReturn, R.id.keyAbc}) {
            keys.add(keyboardView.findViewById(id));
        }
        for (TextView key : keys) {
            // A StateListDrawable uses the first state set that matches, so the empty catch-all
            // state has to be added last. Pressed keys, and the shift key while selected, get
            // colour 2; all others get colour 1.
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(colours[2]));
            background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(colours[2]));
            background.addState(new int[0], new ColorDrawable(colours[1]));
            key.setBackground(background);
            key.setTextColor(colours[3]);
            // A view holds one touch listener. Delete already has onDeleteTouch, which calls
            // onKeyTouch itself, and setting onKeyTouch here would replace it.
            if (key.getId() != R.id.keyDelete) {
                key.setOnTouchListener(this::onKeyTouch);
            }
        }
        // Brings the new keys into line with the current shift state.
        updateShiftKey();
        return keyboardView;
    }

    /**
     * A non-null keyboardView means a view already exists. Rebuilding it through setInputView is
     * how a newly chosen theme reaches the keys. After that, shift is reset for each new field,
     * and autoCapitalise may raise it again at the start of the field.
     */
    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // ThemeFragment raises both flags when a theme is picked: the keys are made again in its
        // colours.
        SharedPreferences appPreferences = e.d.b.b.a_2.a;
        if (keyboardView != null && (appPreferences.getBoolean("pref_101", false) || appPreferences.getBoolean("pref_102", false))) {
            setInputView(onCreateInputView());
            e.d.b.b.a_2.z("pref_101", false);
            e.d.b.b.a_2.z("pref_102", false);
        }
        isCapsLock = false;
        isShifted = false;
        autoCapitalise();
        updateShiftKey();
        updateSuggestions();
    }

    /** Shows the shift state on the shift key, and the case on the letter keys. */
    public void updateShiftKey() {
        // shiftKey is still null if this runs before the first onCreateInputView, for example from
        // onStartInput.
        if (shiftKey == null) {
            return;
        }
        // Three symbols cover caps lock, shift for one letter, and no shift. isShifted stays true
        // under caps lock, so the key also stays selected, which shows colour 2.
        shiftKey.setText(isCapsLock ? "⇪" : isShifted ? "⬆" : "⇧");
        shiftKey.setSelected(isShifted);
        for (TextView key : letterKeys) {
            String letter = key.getText().toString();
            // Every letter key's text is rewritten from isShifted, so all keys change case
            // together.
            key.setText(isShifted ? letter.toUpperCase() : letter.toLowerCase());
        }
    }

    /** Runs a WordSuggestionTask on the word before the cursor; a task still running stops. */
    public void updateSuggestions() {
        // The old task is cancelled with interruption allowed, after its query is stored in
        // WordSuggestionTask.lastQuery.
        if (suggestionTask != null) {
            WordSuggestionTask.lastQuery = suggestionQuery;
            suggestionTask.cancel(true);
        }
        suggestionQuery = currentWord();
        suggestionTask = new WordSuggestionTask(new SuggestionResultHandler(this));
        // THREAD_POOL_EXECUTOR lets the new task start without waiting behind a cancelled one, as
        // it would on AsyncTask's default serial executor. The keyboard and the query are its
        // parameters.
        suggestionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this, suggestionQuery);
    }

    /** The letters before the cursor back to the last other character. */
    public String currentWord() {
        InputConnection inputConnection = getCurrentInputConnection();
        // Looks back at most 48 characters, so a longer word comes out as its last 48 letters. A
        // missing connection or a null result gives "".
        CharSequence before = inputConnection == null ? null : inputConnection.getTextBeforeCursor(48, 0);
        if (before == null) {
            return "";
        }
        int start = before.length();
        // Walks back over letters from the cursor. For "see you", start goes from 7 to 4 and the
        // result is "you"; for "hi ", the last character is a space and the result is "".
        while (start > 0 && Character.isLetter(before.charAt(start - 1))) {
            start--;
        }
        return before.subSequence(start, before.length()).toString();
    }

    public void typeLetter(String letter) {
        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }
        // Shift turns the lower-case key letter into a capital. Without caps lock, shift lasts for
        // one letter and the shift key is repainted.
        inputConnection.commitText(isShifted ? letter.toUpperCase() : letter, 1);
        if (isShifted && !isCapsLock) {
            isShifted = false;
            updateShiftKey();
        }
        updateSuggestions();
    }

    /** A space; a second space right after a word becomes ". " when double_space_full_stop is on. */
    public void typeSpace() {
        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }
        CharSequence before = inputConnection.getTextBeforeCursor(2, 0);
        // The option is on by default. For example, with "hello " before the cursor, the two
        // characters are "o " and match, so the space is deleted and ". " is committed, giving
        // "hello. ". With only one character before the cursor, an ordinary space is typed.
        if (settings.getBoolean("double_space_full_stop", true) && before != null && before.length() == 2
                && Character.isLetterOrDigit(before.charAt(0)) && before.charAt(1) == ' ') {
            inputConnection.deleteSurroundingText(1, 0);
            inputConnection.commitText(". ", 1);
        } else {
            inputConnection.commitText(" ", 1);
        }
        autoCapitalise();
        updateSuggestions();
    }

    /** The field's own action, or a new line where it has none. */
    public void typeReturn() {
        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }
        EditorInfo editorInfo = getCurrentInputEditorInfo();
        // IME_FLAG_NO_ENTER_ACTION, or an action of IME_ACTION_UNSPECIFIED (0) or IME_ACTION_NONE
        // (1), makes return type a newline. Any larger action, such as search or send, is handed
        // to the field.
        int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 && action > EditorInfo.IME_ACTION_NONE) {
            inputConnection.performEditorAction(action);
        } else {
            inputConnection.commitText("\n", 1);
        }
        autoCapitalise();
        updateSuggestions();
    }

    /** Shifts at the start of the field, a line or a sentence when auto_capitalisation is on. */
    public void autoCapitalise() {
        InputConnection inputConnection = getCurrentInputConnection();
        // Nothing happens when shift is already up, so a manual shift or caps lock is never
        // touched. The option is on by default.
        if (inputConnection == null || isShifted || !settings.getBoolean("auto_capitalisation", true)) {
            return;
        }
        CharSequence before = inputConnection.getTextBeforeCursor(2, 0);
        int length = before == null ? 0 : before.length();
        // Shifts when the field is empty before the cursor, after a newline, or after a full stop,
        // "!" or "?" followed by a space. "a. " ends in ". " and shifts; "a " does not.
        if (length == 0 || before.charAt(length - 1) == '\n'
                || (length == 2 && ".!?".indexOf(before.charAt(0)) >= 0 && before.charAt(1) == ' ')) {
            isShifted = true;
            updateShiftKey();
        }
    }

    /** Puts the suggestion in place of the word being typed, with a space. */
    public void pickSuggestion(String word) {
        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection == null || word.isEmpty()) {
            return;
        }
        // Removes the partial word before the cursor. With "hel" typed, picking "hello" deletes 3
        // characters and commits "hello ".
        inputConnection.deleteSurroundingText(currentWord().length(), 0);
        inputConnection.commitText(word + " ", 1);
        updateSuggestions();
    }

    /** Vibration and click of a key press, as the settings say, and the pressed letter above it. */
    public boolean onKeyTouch(View key, MotionEvent event) {
        // Feedback happens only on the down event, and up or cancel hides the popup. Vibration is
        // off by default; sound and popup are on.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (settings.getBoolean("vibrate_on_key_press", false)) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE))
                        .vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            if (settings.getBoolean("sound_on_key_press", true)) {
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            }
            if (letterKeys.contains(key) && settings.getBoolean("popup_on_key_press", true)) {
                int[] keyPlace = new int[2];
                int[] keyboardPlace = new int[2];
                key.getLocationInWindow(keyPlace);
                keyboardView.getLocationInWindow(keyboardPlace);
                popup.setText(((TextView) key).getText());
                // Centres the popup over the key in keyboard coordinates, using the popup's layout
                // size. For a key at x 100 with width 80, a keyboard at x 0 and a popup width of
                // 120, x = 100 + (80 - 120) / 2 = 80. The y value puts the popup's bottom edge at
                // the key's top.
                popup.setX(keyPlace[0] - keyboardPlace[0] + (key.getWidth() - popup.getLayoutParams().width) / 2f);
                popup.setY(keyPlace[1] - keyboardPlace[1] - popup.getLayoutParams().height);
                popup.setVisibility(View.VISIBLE);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            popup.setVisibility(View.GONE);
        }
        // Returning false lets the view's own touch handling go on, so the key's click listener
        // still fires.
        return false;
    }

    /** Delete: one character a tap; held, a KeyRepeatTask goes on deleting until release. */
    public boolean onDeleteTouch(View key, MotionEvent event) {
        // Delete is not in letterKeys, so it gets vibration and sound but no popup.
        onKeyTouch(key, event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // This listener returns true, so the view's own touch handling never runs and the
            // pressed state has to be set here.
            key.setPressed(true);
            InputConnection inputConnection = getCurrentInputConnection();
            if (inputConnection != null) {
                // One press sends a single delete down and up pair. Further deletes while the key
                // is held come from the KeyRepeatTask started below.
                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            repeatTask = new KeyRepeatTask(new KeyRepeatHandler(this));
            repeatTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            key.setPressed(false);
            repeatTask.stopped = true;
            // Posted, so that the field has handled the key events first.
            new Handler(Looper.getMainLooper()).post(this::updateSuggestions);
        }
        // Consumes the whole gesture, so delete acts only through this listener and never through
        // a click.
        return true;
    }
}
