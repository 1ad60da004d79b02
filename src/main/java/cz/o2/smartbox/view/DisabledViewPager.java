/*
 * ViewPager whose swiping can be switched off. While disabled, which is the starting state, both
 * touch hooks return false, so the pager neither intercepts nor handles touches.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DisabledViewPager extends ViewPager {
    private boolean disabled = true;

    public DisabledViewPager(Context context) {
        super(context);
    }

    public DisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !disabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !disabled && super.onTouchEvent(ev);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
