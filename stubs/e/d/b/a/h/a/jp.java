/* Stand-in for the ad service's request mapper (obfuscated e.d.b.a.h.a.jp). */
package e.d.b.a.h.a;

import android.content.Context;

public class jp {
    public static final jp a = new jp();

    /** The request as the loader takes it. */
    public vs a(Context context, vs request) {
        return request;
    }
}
