/* Stand-in for the ad service's request configuration (obfuscated e.d.b.a.h.a.us). */
package e.d.b.a.h.a;

import java.util.ArrayList;

public class us {
    /** Test device ids. */
    public final ArrayList<String> d = new ArrayList<>();
}
