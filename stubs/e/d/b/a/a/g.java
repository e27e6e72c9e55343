/* Stand-in for the ad service's banner size (obfuscated e.d.b.a.a.g), in dp. */
package e.d.b.a.a;

import android.content.Context;

public final class g {
    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The adaptive banner size for that width. */
    public static g a(Context context, int widthDp) {
        return new g(widthDp, 50);
    }
}
