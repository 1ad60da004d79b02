/*
 * Non-interactive label that holds a weekday number and shows the name DeviceUtils.getWeekDayName
 * returns for it. It has no click handling, so the selection lives in the WeekDayImageView placed
 * beside it.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cz.o2.smartbox.utility.DeviceUtils;

public class WeekDayTextView extends AppCompatTextView {

  private int weekDay = 0;
  public WeekDayTextView(Context context) {
    this(context, null, 0);
  }

  public WeekDayTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WeekDayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWeekDay(0);
  }

  public int getWeekDay() {
    return weekDay;
  }

  public void setWeekDay(int weekDay) {
    this.weekDay = weekDay;
    this.setText(DeviceUtils.getWeekDayName(weekDay));
  }
}
