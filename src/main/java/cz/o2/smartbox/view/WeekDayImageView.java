/*
 * Acts as a day toggle icon: each click flips the view's selected state and then calls the
 * optional ImageChangeListener. The weekday number is only stored, for owners such as ScheduleView
 * and WeekDaysView to match against Calendar day values. Calling setSelected from code does not
 * call the listener.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cz.o2.smartbox.R;

public class WeekDayImageView extends AppCompatImageView {

  private ImageChangeListener changeListener;
  /**
   * Stays 0 until the owner sets a Calendar day value.
   */
  private int weekDay = 0;

  public WeekDayImageView(Context context) {
    this(context, null, 0);
  }

  public WeekDayImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WeekDayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundResource(R.drawable.bg_week_day_image);
    setWeekDay(0);
    setOnClickListener((v)-> toggle());
  }

  public void toggle() {
    setSelected(!isSelected());
    ImageChangeListener listener = changeListener;
    if (listener != null) {
      listener.onChange();
    }
  }

  public int getWeekDay() {
    return weekDay;
  }

  public void setWeekDay(int weekDay) {
    this.weekDay = weekDay;
  }

  public void setChangeListener(ImageChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  public interface ImageChangeListener {
    void onChange();
  }
}
