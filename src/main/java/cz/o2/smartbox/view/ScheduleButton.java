/*
 * A checkable hour slot in a schedule: a bar above a time label. Checked state shows as the bar's
 * colour and height. Changes made by clicking play two animators, one for colour and one for
 * vertical scale, forward to check and in reverse to uncheck. Changes made through code apply the
 * end values at once. The change listener is notified only after a click, not after setChecked or
 * toggle.
 */
package cz.o2.smartbox.view;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A checkable button showing one hour of the day in a schedule.
 */
public class ScheduleButton extends LinearLayout implements Checkable {
	private View buttonView;
	private TextView timeView;
	private boolean checked = false;
	private ObjectAnimator colorAnimator;
	private ObjectAnimator scaleAnimator;
	private int hourOfDay = 0;
	private int checkedColor;
	private int uncheckedColor;

	private ScheduleChangeListener changeListener;

	public int getHourOfDay() {
		return hourOfDay;
	}

	public interface ScheduleChangeListener {
		void onChanged();
	}

	public ScheduleButton(Context context) {
		this(context, null);
	}

	public ScheduleButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScheduleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		LayoutInflater
				.from(context)
				.inflate(R.layout.layout_schedule_button, this, true);

		buttonView = findViewById(R.id.button);
		// A quarter height is the unchecked look, matching checked = false.
		buttonView.setScaleY(0.25f);
		timeView = (TextView) findViewById(R.id.time);

		// Only user clicks animate and notify; setChecked and toggle stay silent.
		setOnClickListener(v -> {
			ScheduleButton.this.toggleAnimated(true);
			notifyChange();
		});

		checkedColor = ContextCompat.getColor(context, R.color.thermostatMaxHeatColor);
		uncheckedColor = ContextCompat.getColor(context, R.color.thermostatMinNormalColor);

		// Runs from unchecked to checked colour, so reverse() plays the uncheck transition.
		colorAnimator = ObjectAnimator.ofObject(buttonView,
				"backgroundColor",
				new ArgbEvaluator(),
				uncheckedColor,
				checkedColor)
				.setDuration(250);

		scaleAnimator = ObjectAnimator.ofObject(buttonView, "scaleY", new FloatEvaluator(), 0.25f, 1.0f)
			.setDuration(250);
		scaleAnimator.setInterpolator(new DecelerateInterpolator());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Pivot at the bottom edge makes the bar grow and shrink upward from its base.
		buttonView.setPivotY(buttonView.getHeight());
	}

	public void setColors(int unchecked, int checked) {
		uncheckedColor = unchecked;
		checkedColor = checked;
		// The animator holds the colours it was built with, so it must be rebuilt when they
		// change.
		colorAnimator = ObjectAnimator.ofObject(buttonView,
				"backgroundColor",
				new ArgbEvaluator(),
				uncheckedColor,
				checkedColor)
				.setDuration(250);

		// Applies the new colour at once so the current state shows it without an animation.
		if (this.checked) {
			buttonView.setBackgroundColor(checkedColor);
		} else {
			buttonView.setBackgroundColor(uncheckedColor);
		}
	}

	public void setHourOfDay(int hour) {
		this.hourOfDay = hour;

		Calendar cal = Calendar.getInstance();
		// Only the hour matters; minutes and seconds are zero, so hour 7 shows as "07:00".
		cal.set(0, 0, 0, hourOfDay, 0, 0);

		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
		timeView.setText(timeFormat.format(cal.getTime()));
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		toggleAnimated(false);
	}

	@Override
	public void setChecked(boolean checked) {
		updateChecked(checked, false);
	}

	public void toggleAnimated(boolean animated) {
		updateChecked(!checked, animated);
	}

	private void updateChecked(boolean checked, boolean animated) {
		// A call with the current state changes nothing visible; reverse() starts from the
		// animator's current position.
		if (this.checked != checked) {
			if (animated) {
				if (checked) {
					colorAnimator.start();
					scaleAnimator.start();
				} else {
					colorAnimator.reverse();
					scaleAnimator.reverse();
				}
			} else {
				if (checked) {
					buttonView.setScaleY(1f);
					buttonView.setBackgroundColor(checkedColor);
				} else {
					buttonView.setScaleY(0.25f);
					buttonView.setBackgroundColor(uncheckedColor);
				}
			}
		}
		this.checked = checked;
	}

	public void setChangeListener(ScheduleChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	private void notifyChange() {
		if (changeListener != null) {
			changeListener.onChanged();
		}
	}
}
