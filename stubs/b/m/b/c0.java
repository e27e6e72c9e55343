/*
 * Stand-in for the support library's FragmentManager (obfuscated b.m.b.c0): adds fragments to
 * containers of its activity, keeps the back stack and tells listeners of its changes.
 */
package b.m.b;

import android.view.ViewGroup;

import b.b.c.j;

import java.util.ArrayList;

public class c0 {
    /** Listens for back stack changes. */
    public interface l {
        void g();
    }

    public ArrayList<l> l;
    /** The back stack. */
    public ArrayList<a_2> d = new ArrayList<>();
    final j activity;
    final ArrayList<m> added = new ArrayList<>();

    public c0(j activity) {
        this.activity = activity;
    }

    /** The added fragment with that tag, or null. */
    public m I(String tag) {
        for (m fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** The fragment on top in that container, or null. */
    public m H(int containerId) {
        for (int index = added.size() - 1; index >= 0; index--) {
            if (added.get(index).containerId == containerId) {
                return added.get(index);
            }
        }
        return null;
    }

    /**
     * Pops the back stack down to the last entry of that name, which stays; with no name, pops
     * the top entry. False when there is no such entry.
     */
    public boolean W(String name, int id, int flags) {
        int keep = d.size() - 1;
        if (name != null) {
            while (keep >= 0 && !name.equals(d.get(keep).i)) {
                keep--;
            }
            keep++;
        }
        if (keep < 0 || (name != null && keep == 0)) {
            return false;
        }
        while (d.size() > keep) {
            m fragment = d.remove(d.size() - 1).fragment;
            added.remove(fragment);
            ((ViewGroup) activity.findViewById(fragment.containerId)).removeView(fragment.view);
        }
        changed();
        return true;
    }

    void commit(a_2 transaction) {
        m fragment = transaction.fragment;
        fragment.activity = activity;
        fragment.containerId = transaction.containerId;
        fragment.tag = transaction.tag;
        fragment.N(null);
        ViewGroup container = activity.findViewById(transaction.containerId);
        fragment.view = fragment.Q(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        added.add(fragment);
        if (transaction.g_2) {
            d.add(transaction);
            changed();
        }
    }

    void changed() {
        if (l != null) {
            for (l listener : l) {
                listener.g();
            }
        }
    }
}
