/* Stand-in for the ad service's rewarded load result (obfuscated e.d.b.a.h.a.tb0). */
package e.d.b.a.h.a;

import e.d.b.a.a.d0.b_2;
import e.d.b.a.a.m;

public class tb0 {
    final b_2 loadCallback;
    final pb0 ad;

    public tb0(b_2 loadCallback, pb0 ad) {
        this.loadCallback = loadCallback;
        this.ad = ad;
    }

    /** The ad loaded. */
    void b() {
        loadCallback.b(ad);
    }

    void a(m error) {
        loadCallback.a(error);
    }
}
