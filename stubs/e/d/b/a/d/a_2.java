/* Stand-in for the ad library's preconditions (obfuscated e.d.b.a.d.a_2). */
package e.d.b.a.d;

public final class a_2 {
    public static <T> T f(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
