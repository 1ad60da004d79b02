/*
 * Builds a row of seven day toggles, Monday first and Sunday last, each a container holding a
 * WeekDayImageView with a WeekDayTextView. Tapping an icon calls the SelectionListener with the
 * whole set of selected days in Calendar numbering. setSelectedDays replaces the selection from
 * code without calling the listener, and getSelectedDays reads it back.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cz.o2.smartbox.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class WeekDaysView extends LinearLayout {

  private SelectionListener changeListener;

  public WeekDaysView(Context context) {
    this(context, null, 0);
  }

  public WeekDaysView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WeekDaysView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setGravity(Gravity.CENTER);
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Days in Calendar numbering, from Monday (2) to Sunday (1)
    int day = Calendar.SUNDAY;
    for (int i = 0; i < 7; i++) {
      // Inflated with this as the parent but not attached, so each view gets layout params before
      // addView.
      LinearLayout dayContainer = (LinearLayout)inflater.inflate(R.layout.layout_week_day_container, this, false);
      WeekDayImageView iconView = (WeekDayImageView)inflater.inflate(R.layout.layout_week_day_image_scheduler, this, false);
      WeekDayTextView textView = (WeekDayTextView)inflater.inflate(R.layout.layout_week_day_text_scheduler, this, false);
      // Trace: day starts at 1, so weekDay is 2 and day becomes 2, and so on up to weekDay 7,
      // where 7 % 7 sets day to 0, so the seventh pass yields 1 for Sunday.
      int weekDay = day + 1;
      iconView.setWeekDay(weekDay);
      textView.setWeekDay(weekDay);
      iconView.setChangeListener(() -> notifySelectionChanged());

      day = weekDay % 7;
      dayContainer.addView(iconView);
      dayContainer.addView(textView);
      addView(dayContainer);
    }
  }

  public Set<Integer> getSelectedDays() {
    Set<Integer> weekDays = new HashSet<>();
    for (int i = 0; i < getChildCount(); i++){
      View dayLayout = getChildAt(i);
      if(dayLayout instanceof LinearLayout){
        LinearLayout layout = (LinearLayout) dayLayout;
        // Only the first WeekDayImageView in each container counts; containers without one are
        // skipped.
        if(layout.getChildCount() > 0){
          for(int l = 0; l < layout.getChildCount(); l++){
            View child = layout.getChildAt(l);
            if (child instanceof WeekDayImageView) {
              WeekDayImageView image = (WeekDayImageView) child;
              // Disabled icons are left out even when they are selected.
              if (image.isEnabled() && image.isSelected()) {
                weekDays.add(image.getWeekDay());
              }
              break;
            }
          }
        }
      }
    }
    return weekDays;
  }

  public void setSelectedDays(Set<Integer> weekDays) {
    for (int i = 0; i < getChildCount(); i++){
      View dayLayout = getChildAt(i);
      if(dayLayout instanceof LinearLayout){
        LinearLayout layout = (LinearLayout) dayLayout;
        if(layout.getChildCount() > 0){
          for(int l = 0; l < layout.getChildCount(); l++){
            View child = layout.getChildAt(l);
            if (child instanceof WeekDayImageView) {
              WeekDayImageView image = (WeekDayImageView) child;
              // Days not in the set are cleared; weekDays must not be null.
              image.setSelected(weekDays.contains(image.getWeekDay()));
              break;
            }
          }
        }
      }
    }
  }

  public void setChangeListener(SelectionListener changeListener) {
    this.changeListener = changeListener;
  }

  private void notifySelectionChanged() {
    SelectionListener listener = changeListener;
    if (listener != null) {
      // The listener gets a set built at that moment, so changing it does not affect the view.
      listener.onSelectionChanged(getSelectedDays());
    }
  }

  public interface SelectionListener {
    void onSelectionChanged(Set<Integer> selectedDays);
  }
}
