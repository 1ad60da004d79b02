/*
 * Wraps one on/off model for a detail list row. It supplies the label from OnOffFormatter, an
 * on/off text, and a green indicator only while the model is on. The diff methods match rows by
 * model id and treat them as changed whenever the whole model differs.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.OnOffModel;
import cz.o2.smartbox.formatter.OnOffFormatter;
import cz.o2.smartbox.recycler.DiffItem;

public class OnOffItemDetailEntity implements DiffItem {
    private OnOffModel mOnOffModel;

    public OnOffItemDetailEntity(OnOffModel onOffModel) {
        mOnOffModel = onOffModel;
    }

    /**
     * Returns null when off, so no indicator drawable is supplied.
     */
    public Drawable getDrawable() {
        if (mOnOffModel.isOn()) {
            return ContextCompat.getDrawable(ProjectApplication.getInstance(), R.drawable.bg_green_dot_switch);
        } else {
            return null;
        }
    }

    public OnOffModel getOnOffModel() {
        return mOnOffModel;
    }

    public String getTypeName() {
        return OnOffFormatter.format(mOnOffModel);
    }

    public String getValue() {
        if (mOnOffModel.isOn()) {
            return ProjectApplication.getInstance().getString(R.string.switch_on);
        }

        return ProjectApplication.getInstance().getString(R.string.switch_off);
    }

    @Override
    public boolean isContentSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || OnOffItemDetailEntity.class != otherItem.getClass()) {
            return false;
        }

        OnOffItemDetailEntity entity = (OnOffItemDetailEntity) otherItem;
        OnOffModel onOffModel = getOnOffModel();
        OnOffModel otherOnOffModel = entity.getOnOffModel();
        // Null-safe equality: two rows with no model count as equal content.
        return onOffModel != null ? onOffModel.equals(otherOnOffModel) : otherOnOffModel == null;
    }

    @Override
    public boolean isItemSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || OnOffItemDetailEntity.class != otherItem.getClass()) {
            return false;
        }

        OnOffItemDetailEntity entity = (OnOffItemDetailEntity) otherItem;
        // Rows match by id through equals, which requires a non-null model and id on this side.
        return mOnOffModel.getId().equals(entity.getOnOffModel().getId());
    }
}
