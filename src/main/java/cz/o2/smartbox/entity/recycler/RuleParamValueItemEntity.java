/*
 * Binds a free-text or number rule parameter to an observable string, so edits in the bound view
 * are written back into the parameter. The field starts with the parameter's current value. A
 * property-change callback then copies each later change into the parameter as its single value.
 * isNumber lets the view choose a numeric keyboard.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.enums.RuleParamTypeEnum;
import cz.o2.smartbox.interfaces.DiffItem;

import java.util.Collections;
import java.util.Objects;

/**
 * Pojo entity for simple string item without special params
 */
public class RuleParamValueItemEntity implements DiffItem {

    private RuleParamEntity mRuleParamModel;
    private ObservableField<String> mValue = new ObservableField<>();

    public RuleParamValueItemEntity(RuleParamEntity ruleParamEntity) {
        mRuleParamModel = ruleParamEntity;
        prepareValues();
    }

    private void fillValue() {
        // Replaces all values with a single-element list, which holds null if the field was
        // cleared to null.
        mRuleParamModel.setValues(Collections.singletonList(mValue.get()));
    }

    private void prepareValues() {
        // Set before the callback is registered, so loading the initial value does not write it
        // back to the parameter.
        mValue.set(mRuleParamModel.getValueItem());
        mValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                fillValue();
            }
        });
    }

    public ObservableField<String> getValue() {
        return mValue;
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamValueItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamValueItemEntity that = (RuleParamValueItemEntity) newItem;
        // Both diff checks compare only the wrapped rule parameter.
        return Objects.equals(mRuleParamModel, that.mRuleParamModel);
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamValueItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamValueItemEntity that = (RuleParamValueItemEntity) newItem;
        return Objects.equals(mRuleParamModel, that.mRuleParamModel);
    }

    /**
     * Check if set value is number. This is necessary for setup keyboard for this number
     * @return number true or false
     */
    public boolean isNumber() {
        return mRuleParamModel.getTypeEnum() == RuleParamTypeEnum.NUMBER;
    }
}
