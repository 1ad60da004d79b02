/*
 * Sensor sub-row for an on/off device. The name comes from OnOffFormatter, the value is the
 * localized on or off string chosen by the model's isOn, and there is never an alarm icon.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.OnOffModel;
import cz.o2.smartbox.formatter.OnOffFormatter;

public class NewOnOffSubItemEntity extends NewSensorSubItem {

    private OnOffModel mOnOffModel;

    public NewOnOffSubItemEntity(OnOffModel onOffModel, boolean showDivider, boolean active) {
        super(showDivider, active);
        mOnOffModel = onOffModel;
    }

    @Override
    public String getName() {
        return OnOffFormatter.getName(mOnOffModel);
    }

    @Override
    public String getValue() {
        // Unlike the alarm row, the value is shown whatever the row's active flag is.
        if (mOnOffModel.isOn()) {
            return ProjectApplication.getInstance().getString(R.string.switch_on);
        }
        return ProjectApplication.getInstance().getString(R.string.switch_off);
    }

    @Override
    public Drawable getAlarmImage() {
        return null;
    }
}
