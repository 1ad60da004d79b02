/*
 * Turns a rule parameter that has no matching sensor into the Intent that opens the pairing flow
 * for the kind of device the rule needs. The constructor stores the parameter and then resolves
 * the Intent from its param type, using the application context. For alarm and sensor params the
 * subtype decides the target. Callers read the result through getIntent. Diffing identifies and
 * compares items solely by the wrapped parameter's equals, so the Intent plays no part.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.content.Intent;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.activity.pairing.NewSensorIntroActivity;
import cz.o2.smartbox.activity.pairing.NewSensorTypesActivity;
import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.enums.SensorType;
import cz.o2.smartbox.diff.DiffItem;

public class RuleMissingSensorItemEntity implements DiffItem {

    /**
     * Stays null when the param type reaches the outer default branch.
     */
    private Intent mIntent;
    private RuleParamEntity mRuleParamModel;

    public RuleMissingSensorItemEntity(RuleParamEntity ruleParamModel) {
        mRuleParamModel = ruleParamModel;
        // setupItem reads mRuleParamModel, so the assignment above must come first.
        setupItem(ProjectApplication.getAppContext());
    }

    private void setupItem(Context context) {
        switch (mRuleParamModel.getRuleParamTypeEnum()) {
            case ON_OFF:
                mIntent = NewSensorIntroActivity.newIntent(context, SensorType.WALL_PLUG, false, false);
                break;
            case DIMMER:
                mIntent = NewSensorIntroActivity.newIntent(context, SensorType.THERMOSTAT, false, false);
                break;
            case ALARM:
                // Alarm params pick the sensor from their alarm subtype; for example, FLOOD goes
                // to the FLOOD_SENSOR intro screen.
                switch (mRuleParamModel.getAlarmTypeEnum()) {
                    case DOOR_DETECTOR:
                        mIntent = NewSensorIntroActivity.newIntent(context, SensorType.DOOR_SENSOR, false, false);
                        break;
                    case SMOKE:
                        mIntent = NewSensorIntroActivity.newIntent(context, SensorType.SMOKE_SENSOR, false, false);
                        break;
                    case HEAT:
                        mIntent = NewSensorIntroActivity.newIntent(context, SensorType.THERMOSTAT, false, false);
                        break;
                    case MOTION_DETECTOR:
                        mIntent = NewSensorIntroActivity.newIntent(context, SensorType.MOTION_SENSOR, false, false);
                        break;
                    case FLOOD:
                        mIntent = NewSensorIntroActivity.newIntent(context, SensorType.FLOOD_SENSOR, false, false);
                        break;
                    // All four lock and unlock variants share the DANALOCK intro screen, the same
                    // target the LOCK param type uses.
                    case MANUAL_LOCK:
                    case MANUAL_UNLOCK:
                    case RF_LOCK:
                    case RF_UNLOCK:
                        mIntent = NewSensorIntroActivity.newIntent(context, SensorType.DANALOCK, false, false);
                        break;
                    // Unlisted alarm subtypes fall back to the screen listing sensor types instead
                    // of a single sensor intro.
                    default:
                        mIntent = NewSensorTypesActivity.newIntent(context, false, false);
                }
                break;
            case LOCK:
                mIntent = NewSensorIntroActivity.newIntent(context, SensorType.DANALOCK, false, false);
                break;
            case SENSOR:
                switch (mRuleParamModel.getSensorTypeEnum()) {
                    // AIR_TEMPERATURE and LUMINANCE both route to the MOTION_SENSOR intro screen;
                    // other sensor types get the type list.
                    case AIR_TEMPERATURE:
                        mIntent = NewSensorIntroActivity.newIntent(context, SensorType.MOTION_SENSOR, false, false);
                        break;
                    case LUMINANCE:
                        mIntent = NewSensorIntroActivity.newIntent(context, SensorType.MOTION_SENSOR, false, false);
                        break;
                    default:
                        mIntent = NewSensorTypesActivity.newIntent(context, false, false);
                }
                break;

            // Any other param type leaves mIntent unset, so getIntent returns null for it.
            default:
                break;
        }
    }

    /**
     * Returns the Intent fixed at construction; setupItem is private and runs only from the
     * constructor, so later changes to the parameter are not reflected.
     */
    public Intent getIntent() {
        return mIntent;
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        // The exact class comparison means subclasses never match, and two items with null
        // parameters count as equal.
        if (this == newItem) return true;
        if (newItem == null || RuleMissingSensorItemEntity.class != newItem.getClass())
            return false;

        RuleMissingSensorItemEntity that = (RuleMissingSensorItemEntity) newItem;

        return mRuleParamModel != null ? mRuleParamModel.equals(that.mRuleParamModel) : that.mRuleParamModel == null;
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) return true;
        if (newItem == null || RuleMissingSensorItemEntity.class != newItem.getClass())
            return false;

        RuleMissingSensorItemEntity that = (RuleMissingSensorItemEntity) newItem;

        return mRuleParamModel != null ? mRuleParamModel.equals(that.mRuleParamModel) : that.mRuleParamModel == null;
    }
}
