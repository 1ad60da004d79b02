/*
 * AppBarLayout behavior that, after each nested scroll or pre-scroll, ends a non-touch nested
 * scroll on the scrolling view once the app bar has reached its fully expanded or fully collapsed
 * edge. The two-argument constructor lets it be named as a behavior in layout XML.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type) {
        // Runs after the base behavior has moved the bar, so the offset checked is the updated
        // one.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopFlingAtBoundary(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy,
                                  int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopFlingAtBoundary(dy, child, target, type);
    }

    private void stopFlingAtBoundary(int scrolledY, AppBarLayout child,
                                     View target, int type) {
        // type 1 is a non-touch (fling) nested scroll
        if (type == 1) {
            // Offset 0 means fully expanded and minus the total scroll range means fully
            // collapsed. For example, with a range of 200, an offset of -200 and a scroll of +15,
            // the scroll is stopped.
            int offset = getTopAndBottomOffset();
            if ((scrolledY < 0 && offset == 0)
                    || (scrolledY > 0 && offset == -child.getTotalScrollRange())) {
                // Stops the nested scroll of type 1, the same non-touch kind being checked.
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
