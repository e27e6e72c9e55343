/* Stand-in for the ad service's internal request (obfuscated e.d.b.a.h.a.vs). */
package e.d.b.a.h.a;

public class vs {
    public vs(us configuration) {
    }
}
