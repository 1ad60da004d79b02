/*
 * Edits a rule parameter's schedule. The schedule is either one time window for all days, held as
 * the model's from/to pair, or a list of per-day from/to entries parsed from the model's value
 * string. The constructor parses the list and seeds the calendars and the bound time texts. Each
 * setter changes the calendars or the day list, then writes a rebuilt value back into the model
 * through getInternalValue. The list is shared mutable state that getCalendarFrom, getCalendarTo
 * and getSelectedDays all read.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.entity.SchedulerEntity;
import cz.o2.smartbox.diff.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Class contains all fields and methods for rule parameter scheduler.
 */
public class RuleParamSchedulerItemEntity implements DiffItem {

    // region Fields
    private ObservableField<String> mTimeFrom = new ObservableField<>();
    private ObservableField<String> mTimeTo = new ObservableField<>();

    private Calendar mCalendarFrom;
    private Calendar mCalendarTo;

    private List<Pair<SchedulerEntity, SchedulerEntity>> mSchedulerEntity;
    // first: time from, second: time to

    private RuleParamEntity mRuleParamModel;
    // endregion Fields


    /**
     * @param ruleParamModel ruleParamModel
     */
    public RuleParamSchedulerItemEntity(RuleParamEntity ruleParamModel) {
        mRuleParamModel = ruleParamModel;
        prepareValues();
    }

    private String getInternalValue() {
        // Only the first entry is checked. An empty list or a first day of -1 selects all-days
        // mode, where the calendars go into the model's pair and the model's value item is
        // returned; otherwise DeviceUtils serializes the list.
        if (mSchedulerEntity.isEmpty() || mSchedulerEntity.get(0).first.getSelectedDay() == -1) { // selected time for all days
            mRuleParamModel.setFromToValue(new Pair<>(mCalendarFrom, mCalendarTo));
            return mRuleParamModel.getValueItem();
        }

        return DeviceUtils.buildSchedulerValue(mSchedulerEntity);
    }

    private void prepareValues() {
        mSchedulerEntity = DeviceUtils.parseSchedulers(mRuleParamModel.getValueItem());

        // An existing pair takes precedence over the parsed list for both the texts and the
        // calendars.
        if (mRuleParamModel.getFromToValue() != null) { // time for all days
            mTimeFrom.set(SensorValueFormatter.format(mRuleParamModel.getFromToValue().first));
            mTimeTo.set(SensorValueFormatter.format(mRuleParamModel.getFromToValue().second));

            mCalendarFrom = mRuleParamModel.getFromToValue().first;
            mCalendarTo = mRuleParamModel.getFromToValue().second;

        } else if (mSchedulerEntity != null && !mSchedulerEntity.isEmpty()){ // time for days
            // On the constructor path these calendars are still null, so the first parsed entry
            // supplies the text.
            if (mCalendarFrom != null) {
                mTimeFrom.set(SensorValueFormatter.format(mCalendarFrom));
            } else {
                mTimeFrom.set(SensorValueFormatter.format(mSchedulerEntity.get(0).first.getTime()));
            }

            if (mCalendarTo != null) {
                mTimeTo.set(SensorValueFormatter.format(mCalendarTo));
            } else {
                mTimeTo.set(SensorValueFormatter.format(mSchedulerEntity.get(0).second.getTime()));
            }

            // Both calendars come from the first entry only. With neither a pair nor entries, the
            // texts and calendars stay null.
            mCalendarFrom = mSchedulerEntity.get(0).first.getTime();
            mCalendarTo = mSchedulerEntity.get(0).second.getTime();
        }
    }

    // region Gets

    public Calendar getCalendarFrom() {
        // Falls back to the first entry; with a null field and an empty list, get(0) throws
        // IndexOutOfBoundsException.
        if(mCalendarFrom != null) {
            return mCalendarFrom;
        } else {
            return mSchedulerEntity.get(0).first.getTime();
        }
    }

    public Calendar getCalendarTo() {
        if(mCalendarTo != null) {
            return mCalendarTo;
        } else {
            return mSchedulerEntity.get(0).second.getTime();
        }
    }

    /**
     * @return Time from.
     */
    public ObservableField<String> getTimeFrom() {
        return mTimeFrom;
    }

    /**
     * @return Time to.
     */
    public ObservableField<String> getTimeTo() {
        return mTimeTo;
    }

    /**
     * @return Days in week selected by user.
     */
    public Set<Integer> getSelectedDays() {
        Set<Integer> set = new HashSet<>();
        // Entries with day -1 are skipped, so all-days mode yields an empty set.
        for (Pair<SchedulerEntity, SchedulerEntity> pair : mSchedulerEntity) {
            if (pair.first.getSelectedDay() != -1) set.add(pair.first.getSelectedDay());
        }
        return set;
    }

    /**
     * @param newItem newItem
     * @return Is items are same
     * @see DiffItem
     */
    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamSchedulerItemEntity.class != newItem.getClass())
            return false;

        RuleParamSchedulerItemEntity that = (RuleParamSchedulerItemEntity) newItem;

        return Objects.equals(mRuleParamModel, that.mRuleParamModel);
    }

    /**
     * @param newItem newItem
     * @return Is items are same
     * @see DiffItem
     */
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamSchedulerItemEntity.class != newItem.getClass())
            return false;

        RuleParamSchedulerItemEntity that = (RuleParamSchedulerItemEntity) newItem;

        return Objects.equals(mRuleParamModel, that.mRuleParamModel);
    }

    public void setCalendarFrom(Calendar calendar) {
        mCalendarFrom = calendar;
        // The same calendar is handed to every entry's start, which keeps all days on one window.
        // The bound texts are not refreshed here.
        for (Pair<SchedulerEntity, SchedulerEntity> i : mSchedulerEntity) {
            i.first.setTime(calendar);
        }
        mRuleParamModel.setValues(Collections.singletonList(getInternalValue()));
    }

    public void setCalendarTo(Calendar calendar) {
        mCalendarTo = calendar;
        for (Pair<SchedulerEntity, SchedulerEntity> i : mSchedulerEntity) {
            i.second.setTime(calendar);
        }
        mRuleParamModel.setValues(Collections.singletonList(getInternalValue()));
    }

    /**
     * Rebuilds {@link #mSchedulerEntity} from the selected days with the current time from and time to.
     *
     * @param selectedDays Selected days by user.
     */
    public void setSelectedDays(Set<Integer> selectedDays) {
        // Times are captured before clear, because afterwards getCalendarFrom would reach get(0)
        // on an empty list. When the list is already empty, the fields are read directly for the
        // same reason.
        Calendar calendarFrom = mSchedulerEntity.isEmpty() ? mCalendarFrom : getCalendarFrom();
        Calendar calendarTo = mSchedulerEntity.isEmpty() ? mCalendarTo : getCalendarTo();

        mSchedulerEntity.clear();

        // For example, days {1, 3} give two pairs, (1, from)/(1, to) and (3, from)/(3, to), so
        // getInternalValue sees a day other than -1 and serializes the list. An empty set leaves
        // the list empty and switches to all-days mode.
        for (Integer selectedDay : selectedDays) {
            mSchedulerEntity.add(new Pair<>(new SchedulerEntity(selectedDay, calendarFrom), new SchedulerEntity(selectedDay, calendarTo)));
        }

        String value = getInternalValue();
        // A null value from getInternalValue is stored as an empty values list instead of a list
        // holding null.
        if (value != null) mRuleParamModel.setValues(Collections.singletonList(value));
        else mRuleParamModel.setValues(new ArrayList<>());
    }
    // endregion Gets
}
