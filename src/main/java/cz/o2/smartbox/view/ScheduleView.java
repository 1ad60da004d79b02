/*
 * Builds a single schedule editor from seven weekday toggles and 24 hourly ScheduleButtons created
 * in code, plus a delete button whose visibility the owner controls. Any day or hour toggle goes
 * to the ScheduleChangeListener, and the delete button goes to the DeletedListener, which the
 * owning group uses to remove this view. setSchedule and getSchedule convert between a
 * ScheduleEntity and the view state, with the hours packed into only the points where the on/off
 * state switches. The owner can also push in disabled days, which are then disabled and dropped
 * from getSelectedDays.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.o2.smartbox.R;
import cz.o2.smartbox.entity.ScheduleChange;
import cz.o2.smartbox.entity.ScheduleEntity;
import cz.o2.smartbox.listener.ScheduleChangeListener;
import cz.o2.smartbox.utility.ViewUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class ScheduleView extends LinearLayout {

  private TextView deleteButton;
  private LinearLayout buttonBox;
  private LinearLayout daysBox;
  private ScheduleChangeListener changeListener;
  private DeletedListener deletedListener;

  public ScheduleView(Context context) {
    this(context, null, 0);
  }

  public ScheduleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundColor(Color.WHITE);
    setOrientation(VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.layout_heating_schedule, this, true);
    deleteButton = (TextView) findViewById(R.id.delete_button);
    deleteButton.setOnClickListener((v) -> notifyDeleted());
    deleteButton.setPaintFlags(deleteButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    buildViews();
  }

  /**
   * Only the hour buttons take these colors; the day toggles are left as they are.
   */
  public void setColors(int onColor, int offColor){
    for (int i = 0; i < buttonBox.getChildCount(); i++) {
      View child = buttonBox.getChildAt(i);
      if (child instanceof ScheduleButton) {
        ((ScheduleButton) child).setColors(onColor, offColor);
      }
    }
  }

  public void setChangeListener(ScheduleChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  public void setDeleteButtonVisible(boolean value) {
    ViewUtils.setVisible(deleteButton, value);
  }

  public void setDeletedListener(DeletedListener deletedListener) {
    this.deletedListener = deletedListener;
  }

  /**
   * In each day container only the first WeekDayImageView is touched. A disabled day keeps its
   * selected flag but is left out of getSelectedDays.
   */
  public void setDisabledDays(Set<Integer> disabledDays) {
    for (int i = 0; i < daysBox.getChildCount(); i++) {
      View dayLayout = daysBox.getChildAt(i);
      if(dayLayout instanceof LinearLayout){
        LinearLayout layout = (LinearLayout) dayLayout;
        if(layout.getChildCount() > 0){
          for(int l = 0; l < layout.getChildCount(); l++){
            View child = layout.getChildAt(l);
            if (child instanceof WeekDayImageView) {
              WeekDayImageView imageView = (WeekDayImageView) child;
              imageView.setEnabled(!disabledDays.contains(imageView.getWeekDay()));
              break;
            }
          }
        }
      }
    }
  }

  /**
   * schedule must not be null; the days are applied before the hours.
   */
  public void setSchedule(ScheduleEntity schedule) {
    setSelectedDays(schedule.getSelectedDays());
    setTempSchedule(schedule.getChanges());
  }

  /**
   * Builds a fresh entity from the current view state on every call.
   */
  public ScheduleEntity getSchedule() {
    return new ScheduleEntity(getSelectedDays(), getTempSchedule());
  }

  /**
   * Days missing from the set are cleared, and no change callback fires, because only
   * WeekDayImageView.toggle notifies.
   */
  public void setSelectedDays(Set<Integer> selectedDays) {
    for (int i = 0; i < daysBox.getChildCount(); i++) {
      View dayLayout = daysBox.getChildAt(i);
      if(dayLayout instanceof LinearLayout){
        LinearLayout layout = (LinearLayout) dayLayout;
        if(layout.getChildCount() > 0){
          for(int l = 0; l < layout.getChildCount(); l++){
            View child = layout.getChildAt(l);
            if (child instanceof WeekDayImageView) {
              WeekDayImageView imageView = (WeekDayImageView) child;
              imageView.setSelected(selectedDays.contains(imageView.getWeekDay()));
              break;
            }
          }
        }
      }
    }
  }

  public Set<Integer> getSelectedDays() {
    Set<Integer> selected = new HashSet<>();
    for (int i = 0; i < daysBox.getChildCount(); i++) {
      View dayLayout = daysBox.getChildAt(i);
      if(dayLayout instanceof LinearLayout){
        LinearLayout layout = (LinearLayout) dayLayout;
        if(layout.getChildCount() > 0){
          for(int l = 0; l < layout.getChildCount(); l++){
            View child = layout.getChildAt(l);
            if (child instanceof WeekDayImageView) {
              WeekDayImageView imageView = (WeekDayImageView) child;
              // Disabled days are omitted even when they are marked selected.
              if (imageView.isEnabled() && imageView.isSelected()) {
                selected.add(imageView.getWeekDay());
              }
              break;
            }
          }
        }
      }
    }
    return selected;
  }

  // Each hour keeps the state of the last change at or before it
  public void setTempSchedule(Set<ScheduleChange> schedule) {
    // Hours before the first listed change start off, and a null or empty set clears every hour.
    boolean lastValue = false;
    SparseBooleanArray cells = new SparseBooleanArray();
    if (schedule != null) {
      for (ScheduleChange setting : schedule) {
        cells.put(setting.getHourOfDay(), setting.isSelected());
      }
    }
    for (int i = 0; i < buttonBox.getChildCount(); i++) {
      View child = buttonBox.getChildAt(i);
      if (child instanceof ScheduleButton) {
        ScheduleButton button = (ScheduleButton) child;
        // The child index i is used as the hour, which matches buildViews adding hours 0 to 23 in
        // order, as long as nothing else sits in this box. Example: changes {0 off, 6 on, 22 off}
        // check hours 6 to 21 and leave the rest off.
        int index = cells.indexOfKey(i);
        if (index >= 0) {
          lastValue = cells.get(i);
        }
        button.setChecked(lastValue);
      }
    }
  }

  // Only the hours where the state changes are stored, plus the first hour
  public Set<ScheduleChange> getTempSchedule() {
    Set<ScheduleChange> settings = new HashSet<>();
    boolean lastValue = false;
    for (int i = 0; i < buttonBox.getChildCount(); i++) {
      View child = buttonBox.getChildAt(i);
      if (child instanceof ScheduleButton) {
        ScheduleButton button = (ScheduleButton) child;
        // Hour 0 is always stored, so the day's starting state is explicit. Example: off for 0 to
        // 5, on for 6 to 21 and off for 22 to 23 gives three changes, (0, off), (6, on) and (22,
        // off), which setTempSchedule expands back to the same 24 states.
        if (button.isChecked() != lastValue || i == 0) {
          ScheduleChange setting = new ScheduleChange(button.getHourOfDay(), button.isChecked());
          lastValue = button.isChecked();
          settings.add(setting);
        }
      }
    }
    return settings;
  }

  private void notifyChange() {
    ScheduleChangeListener listener = changeListener;
    if (listener != null) {
      listener.onScheduleChanged(this);
    }
  }

  private void notifyDeleted() {
    DeletedListener listener = deletedListener;
    if (listener != null) {
      listener.onDeleted(this);
    }
  }

  private void buildViews() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    buttonBox = (LinearLayout) findViewById(R.id.box_buttons);
    daysBox = (LinearLayout) findViewById(R.id.box_days);
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Width in dp. Example: 720 px at density 2.0 is 360 dp, so the days are centered, while 320
    // dp or less aligns them to the start.
    float dpWidth = metrics.widthPixels / metrics.density;
    if (dpWidth <= 320) {
      daysBox.setGravity(Gravity.START);
    }else{
      daysBox.setGravity(Gravity.CENTER);
    }

    for (int i = 0; i < 24; i++) {
      // Hour i's button, with its change callback routed to notifyChange.
      ScheduleButton button = (ScheduleButton) inflater.inflate(R.layout.layout_scheduled_button_used, buttonBox, false);
      button.setHourOfDay(i);
      button.setChangeListener(() -> notifyChange());
      buttonBox.addView(button);
    }
    // Days in Calendar numbering, from Monday (2) to Sunday (1)
    int day = Calendar.SUNDAY;
    for (int i = 0; i < 7; i++) {
      // Inflated with this as the parent but not attached, so each view gets layout params before
      // it is added to daysBox.
      LinearLayout dayContainer = (LinearLayout)inflater.inflate(R.layout.layout_week_day_container, this, false);
      WeekDayImageView iconView = (WeekDayImageView)inflater.inflate(R.layout.layout_week_day_image_scheduler, this, false);
      WeekDayTextView textView = (WeekDayTextView)inflater.inflate(R.layout.layout_week_day_text_scheduler, this, false);
      // Trace: day starts at 1, so weekDay is 2 and day becomes 2, and so on up to weekDay 7,
      // where 7 % 7 leaves day at 0, so the seventh pass gives weekDay 1.
      int weekDay = day + 1;
      iconView.setWeekDay(weekDay);
      textView.setWeekDay(weekDay);
      iconView.setChangeListener(() -> notifyChange());

      day = weekDay % 7;
      dayContainer.addView(iconView);
      dayContainer.addView(textView);
      daysBox.addView(dayContainer);
    }
  }

  /**
   * Receives the view whose delete button was clicked.
   */
  interface DeletedListener {

    void onDeleted(ScheduleView scheduleView);
  }
}
