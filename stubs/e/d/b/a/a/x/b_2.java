/* Stand-in for the ad service's initialisation status (obfuscated e.d.b.a.a.x.b_2). */
package e.d.b.a.a.x;

public class b_2 {
}
