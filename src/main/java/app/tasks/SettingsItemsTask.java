/*
 * Builds the ordered rows of the settings screen on a background thread, using string resources
 * and a private preferences file. The rows are an appearance header and a theme row, a general
 * header with five toggles, and an info header with about and more rows. Each finished row is
 * passed to append together with results, and the SettingsItem it returns is filled in as the next
 * row. The last row is added directly with results.add.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.settings.model.SettingsItem;

import com.brinodex.ioskeyboard.R;

import java.util.ArrayList;
import java.util.List;

import static util.ItemAppender.append;

public class SettingsItemsTask extends AsyncTask<Context, Void, List<SettingsItem>> {

    @Override
    public List<SettingsItem> doInBackground(Context... contexts) {

        // Only the first context is used; executing with no argument throws
        // ArrayIndexOutOfBoundsException.
        Context context = contexts[0];
        List<SettingsItem> results = new ArrayList<>();
        // Each toggle row reads its checked state from this file; a key missing from it falls back
        // to the default given in that getBoolean call.
        SharedPreferences sharedPreferences = context.getSharedPreferences("apple_keyboard", Context.MODE_PRIVATE);

        SettingsItem appearanceHeader = new SettingsItem();
        appearanceHeader.type = 1;
        appearanceHeader.title = context.getResources().getString(R.string.appearance_settings);

        // The finished header goes into append, and the SettingsItem that comes back is filled in
        // as the theme row; every later row is chained the same way.
        SettingsItem themeItem = append(results, appearanceHeader);
        themeItem.type = 2;
        themeItem.title = context.getResources().getString(R.string.theme);
        themeItem.summary = context.getResources().getString(R.string.theme_text);
        // The theme row shows an arrow and leaves checked at false, because it opens another
        // screen instead of toggling.
        themeItem.highlighted = true;
        themeItem.hasArrow = true;

        SettingsItem generalHeader = append(results, themeItem);
        generalHeader.type = 1;
        generalHeader.title = context.getResources().getString(R.string.general_settings);

        SettingsItem autoCapitalization = append(results, generalHeader);
        autoCapitalization.type = 2;
        autoCapitalization.title = context.getResources().getString(R.string.auto_capitalization);
        autoCapitalization.summary = context.getResources().getString(R.string.auto_capitalization_text);
        // The key spells capitalisation with an s, unlike the resource name, so any code that
        // writes this setting must use exactly this key.
        autoCapitalization.checked = sharedPreferences.getBoolean("auto_capitalisation", true);

        SettingsItem doubleSpaceFullStop = append(results, autoCapitalization);
        doubleSpaceFullStop.type = 2;
        doubleSpaceFullStop.title = context.getResources().getString(R.string.double_space_full_stop);
        doubleSpaceFullStop.summary = context.getResources().getString(R.string.double_space_full_stop_text);
        doubleSpaceFullStop.checked = sharedPreferences.getBoolean("double_space_full_stop", true);

        SettingsItem vibrateOnKeyPress = append(results, doubleSpaceFullStop);
        vibrateOnKeyPress.type = 2;
        vibrateOnKeyPress.title = context.getResources().getString(R.string.vibrate_on_key_press);
        vibrateOnKeyPress.summary = context.getResources().getString(R.string.vibrate_on_key_press_text);
        // Vibration is the only toggle here that defaults to off; auto-capitalisation,
        // double-space full stop, sound and popup default to on.
        vibrateOnKeyPress.checked = sharedPreferences.getBoolean("vibrate_on_key_press", false);

        SettingsItem soundOnKeyPress = append(results, vibrateOnKeyPress);
        soundOnKeyPress.type = 2;
        soundOnKeyPress.title = context.getResources().getString(R.string.sound_on_key_press);
        soundOnKeyPress.summary = context.getResources().getString(R.string.sound_on_key_press_text);
        soundOnKeyPress.checked = sharedPreferences.getBoolean("sound_on_key_press", true);

        SettingsItem popupOnKeyPress = append(results, soundOnKeyPress);
        popupOnKeyPress.type = 2;
        popupOnKeyPress.title = context.getResources().getString(R.string.popup_on_key_press);
        popupOnKeyPress.summary = context.getResources().getString(R.string.popup_on_key_press_text);
        popupOnKeyPress.highlighted = true;
        // Popup is the only toggle row marked highlighted.
        popupOnKeyPress.checked = sharedPreferences.getBoolean("popup_on_key_press", true);

        SettingsItem infoHeader = append(results, popupOnKeyPress);
        infoHeader.type = 1;
        infoHeader.title = context.getResources().getString(R.string.info_settings);

        SettingsItem aboutItem = append(results, infoHeader);
        aboutItem.type = 2;
        aboutItem.title = context.getResources().getString(R.string.about);
        aboutItem.summary = context.getResources().getString(R.string.about_text);
        // Set to false explicitly, which matches the field's default.
        aboutItem.highlighted = false;
        aboutItem.hasArrow = true;

        SettingsItem moreSettingsItem = append(results, aboutItem);
        moreSettingsItem.type = 2;
        moreSettingsItem.title = context.getResources().getString(R.string.more);
        moreSettingsItem.summary = context.getResources().getString(R.string.more_text);
        moreSettingsItem.highlighted = true;
        moreSettingsItem.hasArrow = true;

        // No later append call takes the more row, so it is added here directly.
        results.add(moreSettingsItem);

        return results;
    }
}
