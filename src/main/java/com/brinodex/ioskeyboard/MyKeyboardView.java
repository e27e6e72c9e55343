/*
 * FrameLayout subclass with the two-argument constructor that layout inflation uses; constructing
 * it logs one message and then runs init.
 */
package com.brinodex.ioskeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyKeyboardView extends FrameLayout {
    public MyKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Log.i("MyKeyboardView", "MyKeyboardView_2");
        init();
    }

    public final void init() {
    }
}
