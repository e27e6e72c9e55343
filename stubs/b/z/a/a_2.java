/* Stand-in for the support library's pager adapter (obfuscated b.z.a.a_2). */
package b.z.a;

import android.view.ViewGroup;

public abstract class a_2 {
    /** The page count. */
    public abstract int a();

    /** Makes the page at that position and adds it to the container. */
    public abstract Object e(ViewGroup container, int position);
}
