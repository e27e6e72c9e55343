package com.brinodex.ioskeyboard.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.brinodex.ioskeyboard.R;

import d.b.c_2;

public class ThemeFragment_ViewBinding implements Unbinder {

    /**
     * Binds lv_settings by its id. ThemeFragment sets its adapter right after binding.
     */
    public ThemeFragment_ViewBinding(ThemeFragment target, View source) {
        target.lv_settings = c_2.c(source, R.id.lv_settings, "field 'lv_settings'", ListView.class);
    }
}
