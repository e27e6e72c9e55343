/* Stand-in for the ad service's interstitial load callback (obfuscated e.d.b.a.a.z.b_2). */
package e.d.b.a.a.z;

import e.d.b.a.a.m;

public abstract class b_2 {
    /** Loaded: the ad. */
    public abstract void b(Object ad);

    public abstract void a(m error);
}
