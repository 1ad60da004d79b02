/*
 * Presents a cached rule model as a list row, showing the custom name when one is set and the
 * model's own name otherwise. For list diffing, rows are the same item when their model ids match
 * and have the same content when their models are equal.
 */
package cz.o2.smartbox.entity.recycler;

import android.text.TextUtils;

import cz.o2.smartbox.common.room.db.model.RuleModel;
import cz.o2.smartbox.interfaces.DiffItem;

/**
 * Pojo entity for rule type cached in room db
 */
public class RuleTypeItemEntity implements DiffItem {

    private RuleModel mRuleModel;

    public RuleTypeItemEntity(RuleModel ruleModel) {
        mRuleModel = ruleModel;
    }

    public String getDescription() {
        return mRuleModel.getDescription();
    }

    public String getName() {
        // A null or empty custom name falls back to the model's name.
        return !TextUtils.isEmpty(mRuleModel.getCustomName()) ? mRuleModel.getCustomName() : mRuleModel.getName();
    }

    public RuleModel getRuleModel() {
        return mRuleModel;
    }

    public boolean isCanBeAdded() {
        return mRuleModel.isCanBeAdded();
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleTypeItemEntity.class != newItem.getClass()) {
            return false;
        }

        RuleTypeItemEntity that = (RuleTypeItemEntity) newItem;

        // Null-safe equality: two null models count as equal.
        return this.mRuleModel != null ? this.mRuleModel.equals(that.getRuleModel()) : that.getRuleModel() == null;
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleTypeItemEntity.class != newItem.getClass()) {
            return false;
        }

        RuleTypeItemEntity that = (RuleTypeItemEntity) newItem;
        // Compares only ids, and needs both wrappers to hold a non-null model.
        return this.mRuleModel.getId() == that.getRuleModel().getId();
    }
}
