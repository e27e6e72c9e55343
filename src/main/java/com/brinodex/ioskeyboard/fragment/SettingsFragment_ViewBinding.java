package com.brinodex.ioskeyboard.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.brinodex.ioskeyboard.R;

import d.b.c_2;

public class SettingsFragment_ViewBinding implements Unbinder {


    /**
     * Sets lv_settings from the source view by its id. The fragment sets its adapter right after
     * binding.
     */
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        target.lv_settings = c_2.c(source, R.id.lv_settings, "field 'lv_settings'", ListView.class);
    }
}
