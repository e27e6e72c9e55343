/*
 * Copies the themes ListView, found by id in the fragment's root view, into
 * ThemeFragment.lv_settings and nulls it again on unbind.
 */
package com.brinodex.ioskeyboard.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinodex.ioskeyboard.R;

public class ThemeFragment_ViewBinding implements Unbinder {
    private ThemeFragment target;

    public ThemeFragment_ViewBinding(ThemeFragment target, View source) {
        this.target = target;
        // The fragment_themes layout must contain an lv_settings ListView, or this throws.
        target.lv_settings = Utils.findRequiredViewAsType(source, R.id.lv_settings, "field 'lv_settings'", ListView.class);
    }

    @Override
    public void unbind() {
        ThemeFragment target = this.target;
        // A repeat unbind throws, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv_settings = null;
    }
}
