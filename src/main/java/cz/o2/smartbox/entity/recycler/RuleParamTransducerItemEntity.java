/*
 * Wraps a rule parameter together with one transducer as a selectable list row. It picks an icon
 * from the parameter's type and sub-type and takes a title from the transducer. The icon and title
 * are resolved once in the constructor through setupItem, and a weather transducer's icon replaces
 * the type-based one. isSelected reports whether the transducer's id appears in any of the
 * parameter's values. Both diff checks compare the parameter and the transducer together.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.interfaces.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.Objects;

/**
 * Pojo entity for set param for transducer
 */

public class RuleParamTransducerItemEntity implements DiffItem {

    private Drawable mImageResource;
    private RuleParamEntity mRuleParamModel;
    private TransducerModel mTransducerModel;
    private String mTitle;

    public RuleParamTransducerItemEntity(RuleParamEntity ruleParamEntity, TransducerModel transducerModel) {
        mRuleParamModel = ruleParamEntity;
        mTransducerModel = transducerModel;

        setupItem(ProjectApplication.getInstance());
    }

    private void setupItem(Context context) {
        // The parameter type must be non-null, since a Java switch on a null enum throws; types
        // not listed here leave the icon null.
        switch (mRuleParamModel.getRuleParamTypeEnum()) {
            case SENSOR:
                // All sensor kinds, including the default, map to the same motion icon.
                switch (mRuleParamModel.getSensorTypeEnum()) {
                    case AIR_TEMPERATURE:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_fibaro_motion);
                        break;
                    case LUMINANCE:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_fibaro_motion);
                        break;
                    default:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_fibaro_motion);
                }
                break;
            case ALARM:
                // Lock and unlock variants share one icon, and alarm kinds not listed fall back to
                // the door icon.
                switch (mRuleParamModel.getAlarmTypeEnum()) {
                    case MOTION_DETECTOR:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_fibaro_motion);
                        break;
                    case DOOR_DETECTOR:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_kaon_door);
                        break;
                    case SMOKE:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_fibaro_smoke);
                        break;
                    case HEAT:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_danfoss_thermostat);
                        break;
                    case FLOOD:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_fibaro_water);
                        break;
                    case MANUAL_LOCK:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_danalock_intro);
                        break;
                    case MANUAL_UNLOCK:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_danalock_intro);
                        break;
                    case RF_LOCK:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_danalock_intro);
                        break;
                    case RF_UNLOCK:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_danalock_intro);
                        break;
                    default:
                        mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_kaon_door);
                }
                break;
            case LOCK:
                mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_danalock_intro);
                break;
            case ON_OFF:
                mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_fibaro_wall_plug);
                break;
            case DIMMER:
                mImageResource = ContextCompat.getDrawable(context, R.drawable.ic_danfoss_thermostat);
                break;
        }

        // Without a transducer the title stays null and the icon depends only on the parameter
        // type.
        if (mTransducerModel != null) {
            mTitle = DeviceUtils.getTransducerTitle(mTransducerModel);
            if (DeviceUtils.isWeatherTransducer(mTransducerModel)) {
                // Runs after the switch, so a weather transducer's icon overrides whatever the
                // type chose.
                mImageResource = DeviceUtils.loadDrawable(ProjectApplication.getInstance(), R.drawable.ic_weather);
            }
        }
    }

    public Drawable getImageResource() {
        return mImageResource;
    }

    public RuleParamEntity getRuleParamModel() {
        return mRuleParamModel;
    }

    public String getTitle() {
        return mTitle;
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamTransducerItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamTransducerItemEntity that = (RuleParamTransducerItemEntity) newItem;
        // Both checks require equal parameters and equal transducers, either of which may be null.
        return Objects.equals(mRuleParamModel, that.mRuleParamModel) && Objects.equals(mTransducerModel, that.mTransducerModel);
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamTransducerItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamTransducerItemEntity that = (RuleParamTransducerItemEntity) newItem;
        return Objects.equals(mRuleParamModel, that.mRuleParamModel) && Objects.equals(mTransducerModel, that.mTransducerModel);
    }

    /**
     * Check if item is checked/selected by user
     * @return is selected true, false otherwise
     */
    public boolean isSelected() {
        // A value matches when the transducer id appears anywhere within it, not only when the two
        // are equal; this needs a non-null values list and transducer.
        for (String value : mRuleParamModel.getValues()) {
            if (value.contains(mTransducerModel.getId())) {
                return true;
            }
        }
        return false;
    }
}
