/* Stand-in for the ad service's request (obfuscated e.d.b.a.a.f_2) and its builder a_2. */
package e.d.b.a.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
