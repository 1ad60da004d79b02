/*
 * Edits a weekly schedule made of one fixed main ScheduleView plus any number of removable extra
 * ScheduleViews stacked in scheduleBox. Each child reports edits through onScheduleChanged, which
 * recomputes which days are taken and then tells the single ScheduleChangeListener2. Removing an
 * extra view does the same. getSchedule and setSchedule both treat index 0 as the main schedule
 * and later indices as the extra views in box order. Colors and the enabled state are pushed down
 * to every child, and a disabled group also blocks adding new views.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.R;
import cz.o2.smartbox.entity.ScheduleEntity;
import cz.o2.smartbox.listener.ScheduleChangeListener;
import cz.o2.smartbox.listener.ScheduleChangeListener2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScheduleGroupView extends LinearLayout implements ScheduleChangeListener {

  private TextView addButton;
  private ScheduleView mainSchedule;
  private LinearLayout scheduleBox;
  /**
   * Union of the days selected across all schedules, rebuilt by refreshDisabledDays; a new extra
   * view gets this set as its disabled days.
   */
  private Set<Integer> selectedDays = new HashSet<>();
  private ScheduleChangeListener2 changeListener;
  private int spacing;

  /**
   * True while setSchedule fills the views, so child change callbacks arriving in that window are
   * ignored.
   */
  private boolean loading = false;
  private int activeOnColor = Color.GREEN;
  private int activeOffColor = Color.RED;
  /**
   * Kept apart from View's own enabled flag: isEnabled and setEnabled read and write only this
   * field, and super.setEnabled is never called.
   */
  private boolean enabledState = true;
  /**
   * Colors in use just before the group was disabled, put back by setEnabled(true).
   */
  private int savedOnColor = Color.GREEN;
  private int savedOffColor = Color.RED;

  public ScheduleGroupView(Context context) {
    this(context, null, 0);
  }

  public ScheduleGroupView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScheduleGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.layout_schedule_group, this, true);
    initViews();
  }

  /**
   * The fields change at once, but the children get the new colors only after a 50 ms post, so
   * they show the old colors until then.
   */
  public void setColors(int activeOnColor, int activeOffColor){
    this.activeOnColor = activeOnColor;
    this.activeOffColor = activeOffColor;
    postApplyColors();
  }

  private void applyColors(){
    mainSchedule.setColors(activeOnColor, activeOffColor);
    // Extra views get the same pair as the main schedule; any child of the box that is not a
    // ScheduleView is skipped.
    for (int i = 0; i < scheduleBox.getChildCount(); i++) {
      View child = scheduleBox.getChildAt(i);
      if (child instanceof ScheduleView) {
        ((ScheduleView) child).setColors(activeOnColor, activeOffColor);
      }
    }
  }

  @Override
  public boolean isEnabled() {
    return enabledState;
  }

  @Override
  public void setEnabled(boolean enable) {
    // A repeated call with the same value does nothing, which keeps the saved colors from being
    // overwritten by the gray pair on a second disable.
    if(enabledState != enable){
      if(!enable){
        savedOffColor = activeOffColor;
        savedOnColor = activeOnColor;
        setColors(ContextCompat.getColor(getContext(), R.color.globalGray), ContextCompat.getColor(getContext(), R.color.globalDarkGray));

      }else{
        setColors(savedOnColor, savedOffColor);
      }
      addButton.setEnabled(enable);
      enabledState = enable;
    }
  }

  /**
   * Main schedule first, then each extra view in box order, so the list always has at least one
   * entry and lines up with the indices setSchedule expects.
   */
  public List<ScheduleEntity> getSchedule() {
    List<ScheduleEntity> values = new ArrayList<>();
    values.add(mainSchedule.getSchedule());
    for (int i = 0; i < scheduleBox.getChildCount(); i++) {
      View child = scheduleBox.getChildAt(i);
      if (child instanceof ScheduleView) {
        values.add(((ScheduleView) child).getSchedule());
      }
    }
    return values;
  }

  public void setChangeListener(ScheduleChangeListener2 changeListener) {
    this.changeListener = changeListener;
  }

  public void setSchedule(List<ScheduleEntity> value) {
    loading = true;
    // Entry 0 belongs to the main schedule, and the rest need extra views; an empty list means
    // zero extras. Example: 3 entries with 5 extra views gives remove = 3 and add = -3, so 2 views
    // stay and none are added.
    int targetViews = value.size() - 1;
    if(targetViews < 0){
      targetViews = 0;
    }
    int currentViews = scheduleBox.getChildCount();
    int remove = currentViews - targetViews;
    for (int i = 0; i < remove; i++) {
      // Views are dropped from the front, so the remaining ones are reused and overwritten by the
      // loop below.
      scheduleBox.removeViewAt(0);
    }
    int add = targetViews - currentViews;
    for (int i = 0; i < add; i++) {
      addSchedule();
    }
    // An empty list leaves the main schedule as it was, even though all extra views are gone.
    for (int i = 0; i < value.size(); i++) {
      ScheduleEntity schedule = value.get(i);
      if(i == 0){
        mainSchedule.setSchedule(schedule);
      }else {
        View child = scheduleBox.getChildAt(i - 1);
        if (child instanceof ScheduleView) {
          ((ScheduleView) child).setSchedule(value.get(i));
        }
      }
    }
    // Runs once after all the data is in, because child callbacks were muted by loading; the
    // change listener is not notified here.
    refreshDisabledDays();
    loading = false;
  }


  @Override
  public void onScheduleChanged(ScheduleView view) {
    if (!loading) {
      refreshDisabledDays();
      notifyChange();
    }
  }

  private void initViews() {
    spacing = getResources().getDimensionPixelSize(R.dimen.global_dimens_16);
    scheduleBox = (LinearLayout) findViewById(R.id.schedule_box);
    addButton = (TextView) findViewById(R.id.add_schedule_button);
    // Adding a view through the button does not call the change listener; it fires only once the
    // new view is edited or removed.
    addButton.setOnClickListener((v) -> addSchedule());
    addButton.setPaintFlags(addButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    mainSchedule = (ScheduleView) findViewById(R.id.main_schedule);
    mainSchedule.setChangeListener(this);
  }

  private void postApplyColors(){
    postDelayed(() -> applyColors(), 50);
  }

  /**
   * Reached from a child's delete button; the removed view's days become selectable in the others
   * before the listener hears of it.
   */
  private void removeSchedule(ScheduleView view) {
    scheduleBox.removeView(view);
    refreshDisabledDays();
    notifyChange();
  }

  // A day selected in one schedule is disabled in all the others
  private void refreshDisabledDays() {
    selectedDays.clear();
    selectedDays.addAll(mainSchedule.getSelectedDays());
    for (int i = 0; i < scheduleBox.getChildCount(); i++) {
      View child = scheduleBox.getChildAt(i);
      if (child instanceof ScheduleView) {
        selectedDays.addAll(((ScheduleView) child).getSelectedDays());
      }
    }
    // Each view's disabled set is the union minus its own days. Example: main picks Monday and
    // Tuesday and one extra picks Wednesday, so main gets {Wednesday} disabled and the extra gets
    // {Monday, Tuesday}.
    Set<Integer> mainDisabled = new HashSet<>(selectedDays);
    mainDisabled.removeAll(mainSchedule.getSelectedDays());
    mainSchedule.setDisabledDays(mainDisabled);
    for (int i = 0; i < scheduleBox.getChildCount(); i++) {
      View child = scheduleBox.getChildAt(i);
      if (child instanceof ScheduleView) {
        ScheduleView scheduleView = (ScheduleView) child;
        Set<Integer> scheduleDisabled = new HashSet<>(selectedDays);
        scheduleDisabled.removeAll(scheduleView.getSelectedDays());
        scheduleView.setDisabledDays(scheduleDisabled);
      }
    }
  }

  private void addSchedule() {
    ScheduleView child = new ScheduleView(getContext());
    child.setDeleteButtonVisible(true);
    child.setDeletedListener((v) -> removeSchedule(v));
    child.setChangeListener(this);
    // The new view has no days selected yet, so every day already taken elsewhere starts disabled
    // in it.
    child.setDisabledDays(selectedDays);
    child.setColors(activeOnColor, activeOffColor);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The top margin separates each extra view from the one above it.
    params.setMargins(0, spacing, 0, 0);
    scheduleBox.addView(child, params);
  }

  private void notifyChange() {
    ScheduleChangeListener2 listener = changeListener;
    if (listener != null) {
      listener.onChange(this);
    }
  }
}
