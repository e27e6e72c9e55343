/* Stand-in for the ad service's reward listener (obfuscated e.d.b.a.a.p). */
package e.d.b.a.a;

public interface p {
}
