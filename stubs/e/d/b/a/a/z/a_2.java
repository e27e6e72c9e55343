/*
 * Stand-in for the ad service's interstitial (obfuscated e.d.b.a.a.z.a_2): loads give a blank
 * ad, and showing it reports shown, then dismissed.
 */
package e.d.b.a.a.z;

import android.app.Activity;
import android.content.Context;

import e.d.b.a.a.f_2;
import e.d.b.a.a.l;
import e.d.b.a.a.m;

public class a_2 {
    public l callback;

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        if (m.failLoads) {
            loadCallback.a(new m("No fill."));
        } else {
            loadCallback.b(new a_2());
        }
    }

    /** Sets the full-screen callback. */
    public void b(l callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void c(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
