/* Stand-in for the ad service's initialisation listener (obfuscated e.d.b.a.a.x.c_2). */
package e.d.b.a.a.x;

public interface c_2 {
    void a(b_2 status);
}
