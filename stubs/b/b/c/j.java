/*
 * Stand-in for the support library's activity base (obfuscated b.b.c.j): a plain
 * android.app.Activity with the fragment manager, action bar and Back that the project calls.
 */
package b.b.c;

import android.app.Activity;

import b.m.b.c0;

public class j extends Activity {
    /** The default Back: pops the fragment back stack, else leaves the screen. */
    public final BackDispatcher h = new BackDispatcher();
    private c0 fragmentManager;
    private v actionBar;

    /** The fragment manager of this activity. */
    public c0 q() {
        if (fragmentManager == null) {
            fragmentManager = new c0(this);
        }
        return fragmentManager;
    }

    /** The action bar of the window, null when its theme has none. */
    public a_2 v() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new v(getActionBar());
        }
        return actionBar;
    }

    public class BackDispatcher {
        public void a() {
            if (!q().W(null, -1, 0)) {
                finish();
            }
        }
    }
}
