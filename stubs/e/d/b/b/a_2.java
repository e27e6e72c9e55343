/* Stand-in for a preferences helper (obfuscated e.d.b.b.a_2): the app's shared preferences. */
package e.d.b.b;

import android.content.SharedPreferences;

public final class a_2 {
    public static SharedPreferences a;

    public static void z(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }
}
