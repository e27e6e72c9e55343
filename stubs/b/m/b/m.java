/*
 * Stand-in for the support library's Fragment (obfuscated b.m.b.m). The fragment manager c0
 * attaches it to its activity, calls N and Q, and puts the view Q makes into its container.
 */
package b.m.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.c.j;

public class m {
    j activity;
    int containerId;
    String tag;
    View view;

    /** Makes the fragment's view. */
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the fragment is created. */
    public void N(Bundle savedInstanceState) {
    }

    /** The context, the activity it is attached to. */
    public Context l() {
        return activity;
    }

    /** The activity it is attached to. */
    public j h() {
        return activity;
    }

    public String D(int resId) {
        return activity.getString(resId);
    }

    public void u0(Intent intent) {
        activity.startActivity(intent);
    }
}
