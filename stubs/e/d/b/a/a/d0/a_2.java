/* Stand-in for the ad service's rewarded ad (obfuscated e.d.b.a.a.d0.a_2). */
package e.d.b.a.a.d0;

import android.app.Activity;

import e.d.b.a.a.l;
import e.d.b.a.a.p;

public abstract class a_2 {
    /** Sets the full-screen callback. */
    public abstract void a(l callback);

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity, p rewardListener);
}
