/* Stand-in for the support library's fragment transaction (obfuscated b.m.b.a_2). */
package b.m.b;

public class a_2 {
    final c0 manager;
    int containerId;
    m fragment;
    String tag;
    /** Whether it may go on the back stack. */
    public boolean h = true;
    /** Whether it goes on the back stack. */
    public boolean g_2;
    /** Its name on the back stack. */
    public String i;

    public a_2(c0 manager) {
        this.manager = manager;
    }

    /** Adds the fragment to the container (op 1, add). */
    public a_2 f(int containerId, m fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /** Commits the transaction. */
    public int d() {
        manager.commit(this);
        return 0;
    }
}
