/*
 * Wraps a rule parameter whose allowed values come as a list of steps, and exposes the chosen step
 * to data binding as a progress position and a label. The constructor reads the steps and the
 * stored value, then turns the matching step index into a progress position scaled by
 * mCountIncrease. setStepperValue turns a progress position back into a step index and writes both
 * that step's label and its value. getProgress snaps any position to the nearest step,
 * getStepperMax gives the top of the range, and both diff checks compare only the wrapped
 * parameter.
 */
package cz.o2.smartbox.entity.recycler;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.entity.RuleStepsEntity;
import cz.o2.smartbox.interfaces.DiffItem;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Pojo entity for set rule param is type STEPPER. Has more converse methods
 */
public class RuleParamStepperItemEntity implements DiffItem {

    /**
     * Starts at -1 and stays there when there are no steps or when the stored value matches no
     * step.
     */
    private final ObservableInt mStepperPosition = new ObservableInt(-1);
    private final ObservableField<String> mStepperValue = new ObservableField<>();
    /**
     * Progress units per step: 1 by default, 10 when there are fewer than 10 steps; every
     * conversion between position and step index divides or multiplies by it.
     */
    private float mCountIncrease = 1;

    private RuleParamEntity mRuleParamEntity;
    private List<RuleStepsEntity> mRuleStepsEntity;

    public RuleParamStepperItemEntity(RuleParamEntity item) {
        mRuleParamEntity = item;
        initValues();
    }

    /**
     * Initialize values for stepper. With fewer than 10 steps, each step spans 10 progress units.
     */
    private void initValues() {
        if (mRuleParamEntity.getAdditionalData() != null && mRuleParamEntity.getAdditionalData().getSteps() != null) {
            mRuleStepsEntity = mRuleParamEntity.getAdditionalData().getSteps();
        }

        // Without a steps list there is nothing to show, so the stepper stays unset.
        if (mRuleStepsEntity == null) {
            return;
        }
        if (mRuleStepsEntity.size() < 10) {
            mCountIncrease = 10F;
        }

        // A non-empty value that matches no step leaves the position at -1 and the label unset.
        String selectedValue = mRuleParamEntity.getValueItem();
        if (!TextUtils.isEmpty(selectedValue)) {
            for (int i = 0; i < mRuleStepsEntity.size(); i++) {
                if (selectedValue.equals(mRuleStepsEntity.get(i).getValue())) {
                    // Example: with 5 steps the increase is 10, so a match at index 3 gives
                    // position 30.
                    mStepperPosition.set((int) (i * mCountIncrease));
                    mStepperValue.set(mRuleStepsEntity.get(i).getLabel());
                    break;
                }
            }
        } else {
            // With no stored value the first step is shown, which needs at least one step in the
            // list.
            mStepperPosition.set(0);
            mStepperValue.set(mRuleStepsEntity.get(0).getLabel());
        }
    }

    public int getProgress(int position) {
        // Rounds to the nearest step and scales back: with increase 10, position 27 gives
        // round(2.7) = 3 and returns 30; with increase 1 the position is returned unchanged.
        return (int) (Math.round((float) position / mCountIncrease) * mCountIncrease);
    }

    public int getStepperMax() {
        if (mRuleStepsEntity != null) {
            // Example: 5 steps give (5 - 1) * 10 = 40, while 12 steps give 11.
            return (int) ((mRuleStepsEntity.size() - 1) * mCountIncrease);
        } else {
            return 0;
        }

    }

    public ObservableInt getStepperPosition() {
        return mStepperPosition;
    }

    public ObservableField<String> getStepperValue() {
        return mStepperValue;
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamStepperItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamStepperItemEntity that = (RuleParamStepperItemEntity) newItem;
        // Both diff checks use this same test, so two wrappers match whenever their rule
        // parameters are equal.
        return Objects.equals(mRuleParamEntity, that.mRuleParamEntity);
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamStepperItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamStepperItemEntity that = (RuleParamStepperItemEntity) newItem;
        return Objects.equals(mRuleParamEntity, that.mRuleParamEntity);
    }

    /**
     * Set value for stepper by position (round progress_view value)
     * @param position position up to stepper
     */
    public void setStepperValue(int position) {
        // Uses the same rounding as getProgress, so position 27 with increase 10 selects index 3;
        // it needs a steps list, and positions from 0 to getStepperMax keep the index within it.
        int index = Math.round((float)position / mCountIncrease);
        mStepperValue.set(mRuleStepsEntity.get(index).getLabel());
        // Replaces all of the parameter's values with a single-element list holding the chosen
        // step's value.
        mRuleParamEntity.setValues(Collections.singletonList(mRuleStepsEntity.get(index).getValue()));
    }

}
