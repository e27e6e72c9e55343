/*
 * ButterKnife binding for NewSettingsActivity. The constructor assigns adViewLayout from the
 * source view and fails if the id is missing or is not a FrameLayout. unbind clears it once and
 * throws on any later call.
 */
package com.brinodex.ioskeyboard;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewSettingsActivity_ViewBinding implements Unbinder {
    private NewSettingsActivity target;
    public NewSettingsActivity_ViewBinding(NewSettingsActivity target, View source) {
        this.target = target;
        target.adViewLayout = Utils.findRequiredViewAsType(source,
                R.id.adViewLayout, "field 'adViewLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NewSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adViewLayout = null;
    }
}
