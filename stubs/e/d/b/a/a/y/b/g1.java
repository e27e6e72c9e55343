/* Stand-in for the ad library's logger (obfuscated e.d.b.a.a.y.b.g1). */
package e.d.b.a.a.y.b;

import android.util.Log;

public final class g1 {
    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
