/* Stand-in for the ad service's rewarded ad loader (obfuscated e.d.b.a.h.a.fb0). */
package e.d.b.a.h.a;

import android.os.RemoteException;

import e.d.b.a.a.m;

public class fb0 {
    /** Loads a blank ad and hands the result to the callback. */
    public void D0(vs request, tb0 callback) throws RemoteException {
        if (m.failLoads) {
            callback.a(new m("No fill."));
        } else {
            callback.b();
        }
    }
}
