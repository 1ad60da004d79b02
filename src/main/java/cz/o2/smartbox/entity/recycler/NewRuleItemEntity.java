/*
 * Recycler row wrapping a rule model, giving its name, description, active-state icon and id for
 * display. Diffing identifies rows by rule id and compares content with the model's own equals, so
 * any field that RuleModel.equals covers marks the row as changed.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.RuleModel;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class NewRuleItemEntity implements DiffItem {

    private RuleModel mRuleModel;

    public NewRuleItemEntity(RuleModel ruleModel) {
        mRuleModel = ruleModel;
    }

    public String getDescription() {
        return mRuleModel.getDescription();
    }

    public Drawable getIcon() {
        return mRuleModel.isActive() ?
                DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_rule_active) :
                DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_rule_inactive);
    }

    public long getId() {
        return mRuleModel.getId();
    }

    public String getName() {
        // A custom name is used when it is neither null nor empty; otherwise the default name is
        // shown.
        if (!TextUtils.isEmpty(mRuleModel.getCustomName())) {
            return mRuleModel.getCustomName();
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
    public boolean isContentSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewRuleItemEntity.class != other.getClass()) return false;

        NewRuleItemEntity item = (NewRuleItemEntity) other;

        RuleModel model = mRuleModel;
        RuleModel otherModel = item.getRuleModel();

        // Two null models count as equal content; otherwise RuleModel.equals decides.
        return model != null ? model.equals(otherModel) : otherModel == null;
    }

    @Override
    public boolean isItemSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewRuleItemEntity.class != other.getClass()) return false;

        NewRuleItemEntity item = (NewRuleItemEntity) other;

        // Ids are compared with ==, so the same rule matches even after its model instance is
        // replaced.
        return mRuleModel.getId() == item.getRuleModel().getId();
    }
}
