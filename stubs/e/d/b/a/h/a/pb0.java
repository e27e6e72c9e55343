/*
 * Stand-in for the ad service's rewarded ad (obfuscated e.d.b.a.h.a.pb0): a blank ad whose
 * loader is a; showing it reports shown, then dismissed.
 */
package e.d.b.a.h.a;

import android.app.Activity;
import android.content.Context;

import e.d.b.a.a.d0.a_2;
import e.d.b.a.a.l;
import e.d.b.a.a.p;

public class pb0 extends a_2 {
    public final fb0 a = new fb0();
    public final Context b;
    public l callback;

    public pb0(Context context, String adUnitId) {
        b = context;
    }

    @Override
    public void a(l callback) {
        this.callback = callback;
    }

    @Override
    public void b(Activity activity, p rewardListener) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
