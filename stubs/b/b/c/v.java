/*
 * Stand-in for the support library's window action bar (obfuscated b.b.c.v): hands on to the
 * framework's android.app.ActionBar, which e_4 holds.
 */
package b.b.c;

import android.app.ActionBar;

public class v extends a_2 {
    public final ActionBar e_4;

    public v(ActionBar bar) {
        e_4 = bar;
    }

    @Override
    public void c(boolean showUp) {
        e_4.setDisplayHomeAsUpEnabled(showUp);
    }
}
