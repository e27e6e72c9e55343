/*
 * Stand-in for a helper library (obfuscated c.a.a.a.a_2): ad service start, default typefaces
 * and the default shared preferences.
 */
package c.a.a.a;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;

public final class a_2 {
    /** Initialises the ad service and hands its status to the listener. */
    public static void e(Context context, e.d.b.a.a.x.c_2 listener) {
        listener.a(new e.d.b.a.a.x.b_2());
    }

    /** Makes the font in that asset the typeface of the named Typeface family, such as SERIF. */
    public static void m(Context context, String family, String assetPath) {
        try {
            Field field = Typeface.class.getDeclaredField(family);
            field.setAccessible(true);
            field.set(null, Typeface.createFromAsset(context.getAssets(), assetPath));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot set typeface " + family, e);
        }
    }

    /** Stores a string in the default shared preferences. */
    public static void l(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
