package com.brinodex.ioskeyboard;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import d.b.c_2;

/**
 * Fills adViewLayout by its id from the view ButterKnife binds against.
 */
public class NewSettingsActivity_ViewBinding implements Unbinder {
    public NewSettingsActivity_ViewBinding(NewSettingsActivity target, View source) {
        target.adViewLayout = c_2.c(source,
                R.id.adViewLayout, "field 'adViewLayout'", FrameLayout.class);
    }

}
