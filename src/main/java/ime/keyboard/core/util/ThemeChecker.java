/*
 * Reads the theme name from the default shared preferences, not from "apple_keyboard", with
 * "light" when nothing is stored. Each isTheme check reads the preference again.
 */
package ime.keyboard.core.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The keyboard theme that ThemeFragment stores under "theme": light, da, ru, be or gn.
 */
public class ThemeChecker {
    public static String getTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme", "light");
    }

    public static boolean isThemeDa(Context context) {
        return getTheme(context).equals("da");
    }

    public static boolean isThemeRu(Context context) {
        return getTheme(context).equals("ru");
    }

    public static boolean isThemeBe(Context context) {
        return getTheme(context).equals("be");
    }

    public static boolean isThemeGn(Context context) {
        return getTheme(context).equals("gn");
    }
}
