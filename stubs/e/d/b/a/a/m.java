/*
 * Stand-in for the ad service's load error (obfuscated e.d.b.a.a.m). While a test sets
 * failLoads, every ad load fails with one.
 */
package e.d.b.a.a;

public class m extends a_2 {
    public static boolean failLoads;

    public m(String message) {
        super(message);
    }
}
