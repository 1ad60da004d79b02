/*
 * A sliding lock switch: a white thumb that is dragged along a rounded track whose colour shows
 * the state (green when locked, orange when unlocked, gray when inactive). When the size or state
 * changes, updateLayout recomputes the geometry and parks the thumb at its rest end: right when
 * locked or inactive, left when unlocked. Touch moves the thumb by deltas, and on release it
 * animates to one end. Each redraw checks whether the thumb sits at the far end and, if so, tells
 * the listener. Only setLocked changes the lock state.
 */
package cz.o2.smartbox.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import cz.o2.smartbox.R;

/**
 * Widget switch with orange and green states.
 */
public class LockView extends View {

	/**
	 * Called from onDraw while the thumb rests at the far end: onUnlock when locked, onLock when
	 * unlocked. Neither call changes locked, so it repeats on later draws until setLocked is
	 * called.
	 */
	public interface LockListener {
		void onLock();

		void onUnlock();
	}

	private Paint trackPaint;
	private Paint thumbPaint;
	private Paint shadowPaint;
	private Paint textPaint;

	private int shadowOffset;
	private int padding;

	private float centerY = 0;
	private float radius;
	private float textX;
	private float textY;

	// Thumb on which it's possible to drag
	private float thumbX = 0;
	private float thumbRadius;

	private float iconHalfWidth;
	private float iconHalfHeight;

	private Rect iconBounds = new Rect();
	private RectF trackRect = new RectF();
	/**
	 * Distance of the thumb centre from either end of the track, so thumbX stays between
	 * edgeOffset and getWidth() - edgeOffset.
	 */
	private float edgeOffset = 0;
	private boolean locked = false;
	private boolean active = true;
	/**
	 * X of the previous touch event; ACTION_MOVE applies only the difference since then.
	 */
	private float lastTouchX = 0;
	private boolean dragging = false;

	private int colorUnlocked;
	private int colorLocked;
	private int colorInactive;

	private LockListener listener;

	private String lockText;
	private String unlockText;

	private Drawable unlockedIcon;
	private Drawable lockedIcon;

	private float ringWidth;

	private Bitmap shadowBitmap;

	public LockView(Context context) {
		this(context, null);
	}

	public LockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		colorUnlocked = ContextCompat.getColor(getContext(), R.color.globalOrangeNew);
		colorLocked = ContextCompat.getColor(getContext(), R.color.globalGreen);
		colorInactive = ContextCompat.getColor(getContext(), R.color.globalLightGray);

		lockText = getResources().getString(R.string.lock_action_lock);
		unlockText = getResources().getString(R.string.lock_action_unlock);

		unlockedIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_unlocked_lock);
		lockedIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_locked_lock);

		ringWidth = getResources().getDimensionPixelSize(R.dimen.global_dimens_1);

		trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint.setStyle(Paint.Style.FILL);

		thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thumbPaint.setStyle(Paint.Style.FILL);
		thumbPaint.setColor(Color.WHITE);

		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadowPaint.setStyle(Paint.Style.FILL);
		shadowPaint.setColor(Color.WHITE);

		shadowOffset = getResources().getDimensionPixelSize(R.dimen.global_dimens_1);
		padding = getResources().getDimensionPixelSize(R.dimen.global_dimens_6);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.WHITE);
		// Skips loading the font when the view is rendered in the layout editor preview.
		if (!isInEditMode()) {
			textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_regular));
		}
		textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_small));

		updateTrackColor();
	}

	/**
	 * Inactive wins over the lock state, so a disabled switch is gray whether locked or not.
	 */
	private void updateTrackColor() {
		if (isActive()) {
			if (locked) {
				trackPaint.setColor(colorLocked);
			} else {
				trackPaint.setColor(colorUnlocked);
			}
		} else {
			trackPaint.setColor(colorInactive);
		}
	}

	/**
	 * Inactive switches never report. The checks use the exact end positions, which the snap
	 * animation reaches on its last frame.
	 */
	private void notifyLockChange() {
		if (!isActive()) {
			return;
		}
		if (isLocked()) {
			if (thumbX <= edgeOffset)
				if (listener != null) {
					listener.onUnlock();
				}
		} else {
			if (thumbX >= getWidth() - edgeOffset) {
				if (listener != null) {
					listener.onLock();
				}
			}
		}
	}

	private void animateThumbTo(final float x) {
		final float distance = Math.abs(x - thumbX);
		final float duration;
		if (distance != 0) {
			// Duration is 400 ms for a travel of the full width, scaled by distance: width 300,
			// distance 150 gives 400 / 2 = 200 ms.
			float v = 400 / (getWidth() / distance);
			duration = v;
		} else {
			// Zero distance would divide by zero above, so a 1 ms animation is used instead.
			duration = 1;
		}
		ValueAnimator animator = ValueAnimator.ofFloat((int) thumbX, x);
		animator.setDuration((long) duration);
		animator.addUpdateListener(animation -> {
			thumbX = (float) animation.getAnimatedValue();
			invalidate();
		});
		animator.start();
	}

	private void moveThumb(float distance) {
		// A step that would leave the range is dropped whole, not clamped: with edgeOffset 44 and
		// thumbX 50, a move of -10 (to 40) leaves the thumb at 50.
		if (thumbX + distance >= edgeOffset && thumbX + distance <= getWidth() - edgeOffset) {
			thumbX += distance;
		}
	}

	private void snapToCurrentEdge() {
		// When locked this goes to the left end, where notifyLockChange reports onUnlock; when
		// unlocked it goes to the right end, where it reports onLock.
		animateThumbTo(isLocked() ? edgeOffset : (getWidth() - edgeOffset));
	}

	private void snapToOppositeEdge() {
		// Returns the thumb to the end matching the current state, so nothing is reported.
		animateThumbTo(isLocked() ? (getWidth() - edgeOffset) : edgeOffset);
	}

	private boolean isPastThreshold() {
		if (isLocked()) {
			// Locked switches start at the right end, so the thumb must be dragged into the left
			// fifth; unlocked ones must reach the right fifth.
			return thumbX <= 0.2 * getWidth();
		} else {
			return thumbX >= 0.8 * getWidth();
		}
	}

	/**
	 * Calculates layout parameters from the current size and state
	 */
	private void updateLayout() {
		int height = getHeight();
		int width = getWidth();

		// Half the track height minus the vertical padding: height 100 and padding 12 give radius
		// 44 and centerY 50.
		float radius1 = (height - 2 * (padding / 2F)) / 2;
		radius = radius1;
		centerY = height / 2F;
		thumbRadius = radius1 - getPaddingTop();
		edgeOffset = radius;
		iconHalfHeight = (thumbRadius - ringWidth) / 2F;
		trackRect = new RectF(0, padding / 2F, width, height - padding / 2F);
		// Shifting the baseline by half of descent plus ascent centres the text vertically on the
		// view.
		textY = height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2F);

		if (locked) {
			// Scales the icon width by the same factor as its height, keeping its aspect ratio.
			final float touchYY = iconHalfHeight / lockedIcon.getIntrinsicHeight();
			iconHalfWidth = touchYY * lockedIcon.getMinimumWidth();
			thumbX = width - edgeOffset;
			// The label is shifted half a thumb radius away from the thumb, toward the free side
			// of the track.
			textX = width / 2 - thumbRadius / 2F;
		} else {
			final float touchYY = iconHalfHeight / unlockedIcon.getIntrinsicHeight();
			iconHalfWidth = touchYY * unlockedIcon.getMinimumWidth();
			thumbX = radius;
			textX = width / 2 + thumbRadius / 2F;
		}

		if (!isActive()) {
			// An inactive switch always shows its thumb parked at the right end.
			thumbX = width - edgeOffset;
		}

		updateShadowBitmap();
	}

	private void updateShadowBitmap() {
		final int dimension = (int) (thumbRadius * 2 + padding);
		// The gradient bitmap is rebuilt only when its size changes, and the old one is recycled
		// first.
		if (shadowBitmap == null || shadowBitmap.getWidth() != dimension) {
			Bitmap oldBitmap = shadowBitmap;
			if (oldBitmap != null) {
				oldBitmap.recycle();
			}
			if (dimension > 0) {
				shadowBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(shadowBitmap);
				// Fades from the shadow colour at the centre to transparent at the rim.
				RadialGradient gradient = new RadialGradient(dimension / 2F, dimension / 2F, dimension / 2F, new
						int[]{ContextCompat.getColor(getContext(), R.color.globalGrayShadow), 0}, new float[]{0F, 1F}, Shader
						.TileMode.CLAMP);
				shadowPaint.setShader(gradient);
				canvas.drawCircle(dimension / 2F, dimension / 2F, dimension / 2F, shadowPaint);
			}
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		notifyLockChange();

		canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
		if (isActive()) {
			canvas.drawText(locked ? unlockText : lockText, textX, textY, textPaint);
		}
		// Drawn before the thumb and shifted down by shadowOffset, so the circle covers it and it
		// shows below.
		canvas.drawBitmap(shadowBitmap, thumbX - thumbRadius, centerY - thumbRadius + shadowOffset, thumbPaint);
		canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
		iconBounds.set((int) ((thumbX - iconHalfWidth)), (int) ((centerY - iconHalfHeight)), (int) ((thumbX +
				iconHalfWidth)), (int) ((centerY + iconHalfHeight)));
		if (isActive()) {
			if (locked) {
				lockedIcon.setBounds(iconBounds);
				lockedIcon.draw(canvas);
			} else {
				unlockedIcon.setBounds(iconBounds);
				unlockedIcon.draw(canvas);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateLayout();
	}

	private boolean isTouchOnThumb(float x, float y) {
		return 0 < y && y < getHeight() && thumbX - thumbRadius < x && x < thumbX + thumbRadius;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event != null && isActive()) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (isTouchOnThumb(event.getX(), event.getY())) {
						dragging = true;
						lastTouchX = event.getX();
						// Keeps parent views from taking over the gesture while the thumb is
						// dragged.
						getParent().requestDisallowInterceptTouchEvent(true);
					}
					break;

				// Runs on every release, so the thumb settles at an end even when no drag started.
				case MotionEvent.ACTION_UP:
					dragging = false;
					getParent().requestDisallowInterceptTouchEvent(false);
					// Snap behavior
					if (isPastThreshold()) {
						snapToCurrentEdge();
					} else {
						snapToOppositeEdge();
					}
					break;

				case MotionEvent.ACTION_MOVE:
					if (dragging) {
						float distance = event.getX() - lastTouchX;
						lastTouchX = event.getX();
						moveThumb(distance);
						invalidate();
					}
					break;
			}
			// While active, every event is consumed, including touches off the thumb.
			return true;
		} else
			return super.onTouchEvent(event);
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Enables or disables the switch
	 */
	public void setActive(boolean active) {
		this.active = active;
		updateTrackColor();
		// updateLayout also resets thumbX to the rest position for the new state.
		updateLayout();
		postInvalidate();
	}

	public void setListener(LockListener listener) {
		this.listener = listener;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
		updateTrackColor();
		// Any drag position is dropped: the thumb jumps to the rest end of the new state.
		updateLayout();
		postInvalidate();
	}
}
