/*
 * Builds the theme picker rows on a background thread: a header followed by five type 3 rows for
 * light, dark, red, blue and green. The rows are chained through append in the same way as
 * SettingsItemsTask, and the last row is added directly with results.add. Each row's checked flag
 * compares ThemeChecker.getTheme with that row's own code, and every row except light is
 * highlighted.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;

import app.settings.model.SettingsItem;
import ime.keyboard.core.util.ThemeChecker;

import com.brinodex.ioskeyboard.R;

import java.util.ArrayList;
import java.util.List;

import static util.ItemAppender.append;

public class ThemeItemsTask extends AsyncTask<Context, Void, List<SettingsItem>> {

    @Override
    public List<SettingsItem> doInBackground(Context... contexts) {

        // Only the first context is used; executing with no argument throws
        // ArrayIndexOutOfBoundsException.
        Context context = contexts[0];
        List<SettingsItem> results = new ArrayList<>();

        SettingsItem themeHeader = new SettingsItem();
        themeHeader.type = 1;
        themeHeader.title = context.getResources().getString(R.string.theme_settings);

        SettingsItem lightTheme = append(results, themeHeader);
        // Type 3 marks these rows as theme choices, unlike the type 2 rows of the settings list.
        lightTheme.type = 3;
        lightTheme.title = context.getResources().getString(R.string.light_theme);
        lightTheme.summary = context.getResources().getString(R.string.light_theme_desc);
        // A row is checked when getTheme returns its code: light, da, ru, be or gn. If the
        // stored theme matches none of them, no row is checked. getTheme is called again
        // for every row.
        lightTheme.checked = ThemeChecker.getTheme(context).equals("light");

        SettingsItem darkTheme = append(results, lightTheme);
        darkTheme.type = 3;
        darkTheme.title = context.getResources().getString(R.string.dark_theme);
        darkTheme.summary = context.getResources().getString(R.string.dark_theme_desc);
        // The same comparison is repeated with a different code for each of the later rows.
        darkTheme.checked = ThemeChecker.getTheme(context).equals("da");
        darkTheme.highlighted = true;

        SettingsItem redTheme = append(results, darkTheme);
        redTheme.type = 3;
        redTheme.title = context.getResources().getString(R.string.red_theme);
        redTheme.summary = context.getResources().getString(R.string.red_theme_desc);
        redTheme.checked = ThemeChecker.getTheme(context).equals("ru");
        redTheme.highlighted = true;

        SettingsItem blueTheme = append(results, redTheme);
        blueTheme.type = 3;
        blueTheme.title = context.getResources().getString(R.string.blue_theme);
        blueTheme.summary = context.getResources().getString(R.string.blue_theme_desc);
        blueTheme.checked = ThemeChecker.getTheme(context).equals("be");
        blueTheme.highlighted = true;

        SettingsItem greenTheme = append(results, blueTheme);
        greenTheme.type = 3;
        greenTheme.title = context.getResources().getString(R.string.green_theme);
        greenTheme.summary = context.getResources().getString(R.string.green_theme_desc);
        greenTheme.checked = ThemeChecker.getTheme(context).equals("gn");
        greenTheme.highlighted = true;

        // No later append call takes the green row, so it is added here directly.
        results.add(greenTheme);

        return results;
    }
}
