/*
 * Text version of the day toggle: it shows the name DeviceUtils.getWeekDayName gives for its
 * weekday, and each click flips its selected state before calling the optional TextChangeListener.
 * The text color comes from a color state list, so it can follow the view's state. Calling
 * setSelected directly does not notify the listener.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cz.o2.smartbox.R;
import cz.o2.smartbox.utility.DeviceUtils;

public class WeekDaySelectTextView extends AppCompatTextView {

  private TextChangeListener changeListener;
  private int weekDay = 0;
  public WeekDaySelectTextView(Context context) {
    this(context, null, 0);
  }

  public WeekDaySelectTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WeekDaySelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundResource(R.drawable.bg_week_day);
    setTextColor(ContextCompat.getColorStateList(context, R.color.text_week_day));
    setWeekDay(0);
    setOnClickListener((v) -> toggle());
  }

  public void toggle() {
    setSelected(!isSelected());
    TextChangeListener listener = changeListener;
    if (listener != null) {
      listener.onChange();
    }
  }

  public int getWeekDay() {
    return weekDay;
  }

  public void setWeekDay(int weekDay) {
    this.weekDay = weekDay;
    // The text is updated whenever the day changes, including the 0 set in the constructor.
    this.setText(DeviceUtils.getWeekDayName(weekDay));
  }

  public void setChangeListener(TextChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  public interface TextChangeListener {
    void onChange();
  }
}
