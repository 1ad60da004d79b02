/*
 * Keeps the measured width and sets the height to three quarters of it, so a width of 400 px
 * becomes 300 px tall.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedImageView4To3 extends RoundedImageView {

	public RoundedImageView4To3(Context context) {
		super(context);
	}

	public RoundedImageView4To3(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundedImageView4To3(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		float height = width * 0.75f;
		// Overrides the height from super.onMeasure, ignoring the height spec.
		setMeasuredDimension(width, (int) height);
	}
}
