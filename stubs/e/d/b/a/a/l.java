/* Stand-in for the ad service's full-screen content callback (obfuscated e.d.b.a.a.l). */
package e.d.b.a.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
