/*
 * Copies the page's GridView and TextView, found by id in the inflated source view, into the
 * adapter's fields and clears them on unbind; ButterKnife.bind finds this class by its name.
 */
package com.brinodex.ioskeyboard.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinodex.ioskeyboard.R;

public class MyEmojiPagerAdapter_ViewBinding implements Unbinder {
    private MyEmojiPagerAdapter target;

    public MyEmojiPagerAdapter_ViewBinding(MyEmojiPagerAdapter target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MyEmojiPagerAdapter target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridView = null;
        target.tvTitle = null;
    }
}
