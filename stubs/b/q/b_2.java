/* Stand-in for the support library's Application base (obfuscated b.q.b_2). */
package b.q;

import android.app.Application;

public class b_2 extends Application {
}
