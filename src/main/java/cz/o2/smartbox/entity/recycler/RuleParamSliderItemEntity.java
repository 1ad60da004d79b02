package cz.o2.smartbox.entity.recycler;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.o2.smartbox.common.entity.RuleAdditionalDataEntity;
import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.diff.DiffItem;

import java.util.Collections;
import java.util.Objects;

/**
 * Class represents item for slider parameter in recycler view.
 */
public class RuleParamSliderItemEntity implements DiffItem {

    // region Fields
    // stepper
    private final ObservableInt mStepperPosition = new ObservableInt(-1); // position value of slider
    /**
     * Kept in sync with mStepperPosition by the listener registered in initValues.
     */
    private final ObservableField<String> mStepperValue = new ObservableField<>(); // string value from position value

    private float mStep;
    private RuleAdditionalDataEntity mAdditionalDataEntity;

    private RuleParamEntity mRuleParamEntity; // parameter for this slider
    // endregion Fields


    public RuleParamSliderItemEntity(RuleParamEntity ruleParamEntity) {
        mRuleParamEntity = ruleParamEntity;
        initValues();
    }

    /**
     * Maps a stored value to its step index by walking from min in step increments; an unparsable
     * value counts as 0.
     */
    private int getPosition(String value) {
        float val = 0f;
        try {
            val = Float.parseFloat(value);
        } catch (NumberFormatException ignore) {
        }
        int position = 0;
        // Exact == match against min + position * step, computed as getValue does: a value off
        // the step grid returns the count of steps below max instead.
        for (float i = mAdditionalDataEntity.getMin(); i < mAdditionalDataEntity.getMax(); i = mAdditionalDataEntity.getMin() + position * mStep) {
            if (i == val) break;
            ++position;
        }
        return position;
    }

    /**
     * Returns float value from position of {@link #mStepperPosition}. And from additional data and actual step.
     *
     * @return float value
     */
    private float getValue() {
        // For example min 10, step 0.5 and position 4 give 12.0.
        return mAdditionalDataEntity.getMin() + mStepperPosition.get() * mStep;
    }

    /**
     * Values for input and output fields. Also listeners.
     */
    private void initValues() {
        if (mRuleParamEntity.getAdditionalData() != null) {
            mAdditionalDataEntity = mRuleParamEntity.getAdditionalData();
            // A non-positive step falls back to 1 so the position walk and the slider max stay
            // finite.
            mStep = mAdditionalDataEntity.getStep() > 0 ? mAdditionalDataEntity.getStep() : 1;
        } else {
            return; // no range or formatter to step through
        }

        final String fromModel = mRuleParamEntity.getValueItem(); // value from the rule system
        if (!TextUtils.isEmpty(fromModel)) {
            final int position = getPosition(fromModel);
            mStepperPosition.set(position);
            mStepperValue.set(String.format(mAdditionalDataEntity.getFormatter(), getValue()));
        } else {
            mStepperPosition.set(0);
            mStepperValue.set(String.format(mAdditionalDataEntity.getFormatter(), getValue())); // also default
        }

        // listener for changes
        mStepperPosition.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mStepperValue.set(String.format(mAdditionalDataEntity.getFormatter(), getValue())); // get formatted string
                // Every slider move writes the stepped value back to the model as a single string,
                // for example "12.0".
                mRuleParamEntity.setValues(Collections.singletonList(String.valueOf(getValue())));
            }
        });
    }

    // region Gets & Sets

    /**
     * @return 0 if additional data are null. Max value minus min value divide with step.
     */
    public int getSliderMax() {
        if (mAdditionalDataEntity != null) {
            // Number of steps, truncated; for example min 10, max 30, step 3 gives 6.
            return (int) ((mAdditionalDataEntity.getMax() - mAdditionalDataEntity.getMin()) / mStep);
        }
        return 0;
    }

    /**
     * @return Position only for slider. Not attached to formatted text or anything.
     */
    public ObservableInt getStepperPosition() {
        return mStepperPosition;
    }

    /**
     * @return Formatted text with {@link #mAdditionalDataEntity}.
     */
    public ObservableField<String> getStepperValue() {
        return mStepperValue;
    }

    /**
     * @param newItem newItem
     * @return Is items are same
     * @see DiffItem
     */
    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamSliderItemEntity.class != newItem.getClass())
            return false;

        RuleParamSliderItemEntity that = (RuleParamSliderItemEntity) newItem;

        return Objects.equals(mRuleParamEntity, that.mRuleParamEntity);
    }

    /**
     * @param newItem newItem
     * @return Is items are same
     * @see DiffItem
     */
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleParamSliderItemEntity.class != newItem.getClass())
            return false;

        RuleParamSliderItemEntity that = (RuleParamSliderItemEntity) newItem;

        return Objects.equals(mRuleParamEntity, that.mRuleParamEntity);
    }
    // endregion Gets & Sets
}
