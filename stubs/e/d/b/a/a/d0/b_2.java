/* Stand-in for the ad service's rewarded load callback (obfuscated e.d.b.a.a.d0.b_2). */
package e.d.b.a.a.d0;

import e.d.b.a.a.m;

public abstract class b_2 {
    /** Loaded: the ad, an a_2. */
    public abstract void b(Object ad);

    public abstract void a(m error);
}
