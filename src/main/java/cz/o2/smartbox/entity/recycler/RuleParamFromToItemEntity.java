/*
 * Adapts a rule parameter's from/to time pair for data binding. The formatted strings are filled
 * once at construction. The calendar getters and setters read and write the model's pair directly,
 * so the text shows the pair as it was when the item was built.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.diff.DiffItem;

import java.util.Calendar;
import java.util.Objects;

public class RuleParamFromToItemEntity implements DiffItem {

    // region Fields
    private ObservableField<String> mTimeFrom = new ObservableField<>();
    private ObservableField<String> mTimeTo = new ObservableField<>();

    private RuleParamEntity mRuleParamModel;
    // endregion Fields


    public RuleParamFromToItemEntity(RuleParamEntity ruleParamModel) {
        mRuleParamModel = ruleParamModel;
        prepareValues();
    }

    private void prepareValues() {
        // The model's pair is dereferenced here, so a parameter whose getFromToValue returns null
        // throws NullPointerException during construction.
        mTimeFrom.set(SensorValueFormatter.format(mRuleParamModel.getFromToValue().first));
        mTimeTo.set(SensorValueFormatter.format(mRuleParamModel.getFromToValue().second));
    }

    // region Gets

    public Calendar getCalendarFrom() {
        // Reads through to the model on every call rather than caching, so it sees changes made by
        // setCalendarFrom and setCalendarTo.
        return mRuleParamModel.getFromToValue().first;
    }

    public Calendar getCalendarTo() {
        return mRuleParamModel.getFromToValue().second;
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
     * Returns the raw value string from the model, unparsed.
     */
    public String getValue() {
        return mRuleParamModel.getValueItem();
    }

    /**
     * @param newItem newItem
     * @return Is items are same
     * @see DiffItem
     */
    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamFromToItemEntity.class != newItem.getClass()) return false;

        RuleParamFromToItemEntity that = (RuleParamFromToItemEntity) newItem;

        // Both diff checks delegate to the wrapped parameter's equals; Objects.equals lets two
        // null parameters match.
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
        if (newItem == null || RuleParamFromToItemEntity.class != newItem.getClass()) return false;

        RuleParamFromToItemEntity that = (RuleParamFromToItemEntity) newItem;

        return Objects.equals(mRuleParamModel, that.mRuleParamModel);
    }

    public void setCalendarFrom(Calendar calendar) {
        // The fields of an androidx Pair are final, so a new pair is built that keeps the current
        // end time and replaces only the start.
        mRuleParamModel.setFromToValue(new Pair<>(calendar, mRuleParamModel.getFromToValue().second));
    }

    public void setCalendarTo(Calendar calendar) {
        mRuleParamModel.setFromToValue(new Pair<>(mRuleParamModel.getFromToValue().first, calendar));
    }

    // endregion Gets
}
