package cz.o2.smartbox.entity.recycler;

import androidx.databinding.ObservableField;

import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.diff.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * Recycler item for a cron parameter: one time plus a set of weekdays, kept in sync with the rule
 * parameter model.
 */
public class RuleParamCronItemEntity implements DiffItem {

    // region Fields

    private ObservableField<String> mDateTime = new ObservableField<>(); // formatted date from mCalendar
    private Calendar mCalendar; // selected date for this item

    private Set<Integer> mSelectedDays; // selected days of week for this item

    private RuleParamEntity mRuleParamModel;

    // endregion Fields


    public RuleParamCronItemEntity(RuleParamEntity ruleParamModel) {
        mRuleParamModel = ruleParamModel;
        prepareValues();
    }

    private void prepareValues() {
        mCalendar = mRuleParamModel.getCronValue();
        // A missing cron value falls back to the current time, so mCalendar is never null after
        // construction.
        if (mCalendar == null) mCalendar = Calendar.getInstance(); // failsafe
        mDateTime.set(SensorValueFormatter.format(mCalendar));

        // The selected days come from the same value item as the cron time; the setters rebuild
        // that single value from both parts.
        mSelectedDays = DeviceUtils.parseSelectedDays(mRuleParamModel.getValueItem());
    }

    // region Gets & Sets

    /**
     * @return Selected date for this item.
     */
    public Calendar getCalendar() {
        return mCalendar;
    }

    /**
     * @return Formatted date from {@link #mCalendar} - for view purpose.
     */
    public ObservableField<String> getDateTime() {
        return mDateTime;
    }

    /**
     * @return Selected days by user.
     */
    public Set<Integer> getSelectedDays() {
        return mSelectedDays;
    }

    /**
     * @param newItem newItem
     * @return Is items are same
     * @see DiffItem
     */
    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamCronItemEntity.class != newItem.getClass()) return false;

        RuleParamCronItemEntity that = (RuleParamCronItemEntity) newItem;

        // Equality rests only on the parameter model; mCalendar and mSelectedDays are not compared
        // directly.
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
        if (newItem == null || RuleParamCronItemEntity.class != newItem.getClass()) return false;

        RuleParamCronItemEntity that = (RuleParamCronItemEntity) newItem;

        return Objects.equals(mRuleParamModel, that.mRuleParamModel);
    }

    /**
     * Sets new {@link #mCalendar}. Updates also {@link #mDateTime} and {@link #mRuleParamModel}.
     */
    public void setCalendar(Calendar calendar) {
        mCalendar = calendar;
        mDateTime.set(SensorValueFormatter.format(mCalendar));

        // update also model
        mRuleParamModel.setValues(Collections.singletonList(DeviceUtils.buildCronValue(mCalendar, mSelectedDays)));
    }

    /**
     * Sets new {@link #mSelectedDays}. Updates also {@link #mRuleParamModel}.
     */
    public void setSelectedDays(Set<Integer> selectedDays) {
        mSelectedDays = selectedDays;
        // Uses the current mCalendar, so a day change keeps the previously chosen time.
        mRuleParamModel.setValues(Collections.singletonList(DeviceUtils.buildCronValue(mCalendar, mSelectedDays)));
    }
    // endregion Gets & Sets
}
