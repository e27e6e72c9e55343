package com.brinodex.ioskeyboard.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinodex.ioskeyboard.R;

import d.b.c_2;

public class MyEmojiPagerAdapter_ViewBinding implements Unbinder {

    /**
     * Fills the adapter's two view fields from the given root view, looked up by their layout ids.
     */
    public MyEmojiPagerAdapter_ViewBinding(MyEmojiPagerAdapter target, View source) {
        target.gridView = c_2.c(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.tvTitle = c_2.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

}
