/* Stand-in for the ad service's error (obfuscated e.d.b.a.a.a_2): its message is b. */
package e.d.b.a.a;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}
