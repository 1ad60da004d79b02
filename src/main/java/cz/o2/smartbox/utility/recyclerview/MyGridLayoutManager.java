/*
 * GridLayoutManager variant whose supportsPredictiveItemAnimations returns false, so RecyclerView
 * runs no predictive item animations for this grid; both constructors only pass through to the
 * superclass.
 */
package cz.o2.smartbox.utility.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Overrides supportsPredictiveItemAnimations() to always return false.
 */
public class MyGridLayoutManager extends GridLayoutManager {

	public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public MyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	@Override public boolean supportsPredictiveItemAnimations() {
		// disable predictive animations
		return false;
	}
}
