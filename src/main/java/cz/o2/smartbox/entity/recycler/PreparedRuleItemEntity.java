/*
 * Wraps one rule model for a list row, exposing its name, description, id and active flag. Rows
 * match by rule id, and any difference in the model counts as changed content.
 */
package cz.o2.smartbox.entity.recycler;

import android.text.TextUtils;

import cz.o2.smartbox.common.room.db.model.RuleModel;
import cz.o2.smartbox.recycler.DiffItem;

public class PreparedRuleItemEntity implements DiffItem {
    private RuleModel mRuleModel;

    public PreparedRuleItemEntity(RuleModel ruleModel) {
        mRuleModel = ruleModel;
    }

    public String getDescription() {
        return mRuleModel.getDescription();
    }

    public long getId() {
        return mRuleModel.getId();
    }

    /**
     * Falls back to the default name when the set name is null or empty.
     */
    public String getName() {
        if (!TextUtils.isEmpty(mRuleModel.getName())) {
            return mRuleModel.getName();
        }

        return mRuleModel.getDefaultName();
    }

    public RuleModel getRuleModel() {
        return mRuleModel;
    }

    public boolean isActive() {
        return mRuleModel.isActive();
    }

    @Override
    public boolean isContentSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || PreparedRuleItemEntity.class != otherItem.getClass()) {
            return false;
        }

        PreparedRuleItemEntity entity = (PreparedRuleItemEntity) otherItem;
        RuleModel ruleModel = getRuleModel();
        RuleModel otherRuleModel = entity.getRuleModel();
        // Null-safe equality, so two rows with no model count as the same content.
        return ruleModel != null ? ruleModel.equals(otherRuleModel) : otherRuleModel == null;
    }

    @Override
    public boolean isItemSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || PreparedRuleItemEntity.class != otherItem.getClass()) {
            return false;
        }

        PreparedRuleItemEntity entity = (PreparedRuleItemEntity) otherItem;
        // Identity is the rule id only, so an edited rule keeps its row and is then compared again
        // through isContentSame.
        return mRuleModel.getId() == entity.getRuleModel().getId();
    }
}
