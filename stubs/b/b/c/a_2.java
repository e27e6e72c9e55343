/* Stand-in for the support library's action bar (obfuscated b.b.c.a_2). */
package b.b.c;

public abstract class a_2 {
    /** Shows or hides the Up arrow. */
    public abstract void c(boolean showUp);
}
