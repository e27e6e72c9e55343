/*
 * Stand-in for the support library's ViewPager (obfuscated b.z.a.b_2): shows one page of its
 * adapter at a time; a horizontal swipe moves to the next or the previous page.
 */
package b.z.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public a_2 adapter;
    public int currentItem;
    private float downX;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        if (item >= 0 && item < adapter.a()) {
            currentItem = item;
            removeAllViews();
            adapter.e(this, item);
        }
    }

    private boolean isSwipe(MotionEvent event) {
        return Math.abs(event.getX() - downX) > 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && isSwipe(event)) {
            setCurrentItem(currentItem + (event.getX() < downX ? 1 : -1));
        }
        return true;
    }
}
