/*
 * Puts the settings ListView, found by id in the fragment's root view, into
 * SettingsFragment.lv_settings and clears it on unbind.
 */
package com.brinodex.ioskeyboard.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinodex.ioskeyboard.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    private SettingsFragment target;


    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;
        // Throws if the layout has no lv_settings view or it is not a ListView.
        target.lv_settings = Utils.findRequiredViewAsType(source, R.id.lv_settings, "field 'lv_settings'", ListView.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // Unbinding twice throws because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv_settings = null;
    }
}
