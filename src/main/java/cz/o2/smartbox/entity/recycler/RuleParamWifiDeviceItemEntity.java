/*
 * Wraps a rule parameter together with one device from the gateway as a selectable list row. The
 * name and alias come from the device, and the icon comes from its device type. isSelected tests
 * whether the device id occurs within any of the parameter's values. Both diff checks compare the
 * parameter and the device together.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.interfaces.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.Objects;

/**
 * Pojo entity for rule param of wifi devices
 */
public class RuleParamWifiDeviceItemEntity implements DiffItem {

    private RuleParamEntity mRuleParamModel;
    private DeviceModel mGwDeviceEntity;

    public RuleParamWifiDeviceItemEntity(RuleParamEntity ruleParamEntity, DeviceModel gwDeviceEntity) {
        mRuleParamModel = ruleParamEntity;
        mGwDeviceEntity = gwDeviceEntity;
    }

    public String getAlias() {
        // A null or empty alias returns null, so callers must handle a missing alias; otherwise
        // the alias is formatted into the string resource.
        if (!TextUtils.isEmpty(mGwDeviceEntity.getUserAlias())) {
            return ProjectApplication.getInstance().getString(R.string.rule_parental_control_device_user_alias, mGwDeviceEntity.getUserAlias());
        } else {
            return null;
        }
    }

    public DeviceModel getDeviceEntity() {
        return mGwDeviceEntity;
    }

    public Drawable getIcon() {
        Context context = ProjectApplication.getInstance();
        // Checked first because a switch on a null enum throws; a device without a type gets the
        // basic icon.
        if (mGwDeviceEntity.getDeviceType() == null) {
            return ContextCompat.getDrawable(context, R.drawable.ic_basic);
        } else {
            switch (mGwDeviceEntity.getDeviceType()) {
                case COMPUTER:
                    return ContextCompat.getDrawable(context, R.drawable.ic_computer);
                case LAPTOP:
                    return ContextCompat.getDrawable(context, R.drawable.ic_laptop);
                case MOBILE:
                // All phone types share one icon.
                case IPHONE:
                case ANDROID_PHONE:
                    return ContextCompat.getDrawable(context, R.drawable.ic_phone);
                case IPAD:
                // All tablet types share one icon.
                case TABLET_FR:
                case ANDROID_TABLET:
                case TABLET:
                    return ContextCompat.getDrawable(context, R.drawable.ic_tablet);
                case TV:
                    return ContextCompat.getDrawable(context, R.drawable.ic_tv);
                case PRINTER:
                    return ContextCompat.getDrawable(context, R.drawable.ic_printer);
                case CAMERA:
                    // Cameras load their icon through DeviceUtils.loadDrawable instead of
                    // ContextCompat.
                    return DeviceUtils.loadDrawable(context, R.drawable.ic_camera_wifi);
                default:
                    // Any type not listed falls back to the basic icon.
                    return ContextCompat.getDrawable(context, R.drawable.ic_basic);
            }
        }
    }

    public String getName() {
        return mGwDeviceEntity.getName();
    }

    public RuleParamEntity getRuleParamModel() {
        return mRuleParamModel;
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamWifiDeviceItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamWifiDeviceItemEntity that = (RuleParamWifiDeviceItemEntity) newItem;
        // Both checks require equal parameters and equal devices.
        return Objects.equals(mRuleParamModel, that.mRuleParamModel) && Objects.equals(mGwDeviceEntity, that.mGwDeviceEntity);
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamWifiDeviceItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamWifiDeviceItemEntity that = (RuleParamWifiDeviceItemEntity) newItem;
        return Objects.equals(mRuleParamModel, that.mRuleParamModel) && Objects.equals(mGwDeviceEntity, that.mGwDeviceEntity);
    }

    /**
     * Item selected or not by user
     * @return selected true or false
     */
    public boolean isSelected() {
        // A value matches when the device id appears anywhere within it; this needs a non-null
        // values list.
        for (String value : mRuleParamModel.getValues()) {
            if (value.contains(mGwDeviceEntity.getId())) {
                return true;
            }
        }

        return false;
    }
}
