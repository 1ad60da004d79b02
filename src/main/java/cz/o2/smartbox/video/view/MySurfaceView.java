/*
 * SurfaceView that sizes itself to a video aspect ratio. The ratio is 16:9 until setVideoFormat
 * replaces it and requests a new layout.
 */
package cz.o2.smartbox.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.android.exoplayer2.c0;

public class MySurfaceView extends SurfaceView {

	protected float videoAspectRatio = 16.0f / 9.0f;
	protected float videoInverseAspectRatio = 9.0f / 16.0f;

	public MySurfaceView(Context context) {
		super(context);
	}

	public MySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		float width = getMeasuredWidth();
		float height = getMeasuredHeight();

		int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);

		// With an exact width but a free height, the height follows the width, so a width of 1280
		// gives 720.
		if (widthMeasureMode == MeasureSpec.EXACTLY && heightMeasureMode != MeasureSpec.EXACTLY) {
			setMeasuredDimension((int) width, (int) (width * videoInverseAspectRatio));
		} else if (width / height >= videoAspectRatio) {
			setMeasuredDimension((int) (height * videoAspectRatio), (int) height);
		} else {
			setMeasuredDimension((int) width, (int) (width * videoInverseAspectRatio));
		}
	}

	/**
	 * Sets the ratio to w/h and its inverse to h/w from the format, then requests a layout; a null
	 * format leaves the current ratio.
	 */
	public void setVideoFormat(c0 format) {
		if (format != null) {
			int w = format.M2;
			int h = format.N2;

			videoAspectRatio = (float) w / h;
			videoInverseAspectRatio = (float) h / w;

			requestLayout();
		}
	}
}
