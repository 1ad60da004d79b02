/*
 * Wraps one on/off channel of a device, together with the device it belongs to, as a list row that
 * the adapter diffs through isItemSame and isContentSame. The icon, the power reading and the
 * water-tap check all read the device's identifiers, sensors and meters, while the on/off state
 * comes from the channel model. The loading flag is observable: the constructor seeds it and
 * setLoading changes it later, so a bound view can react without the row being rebuilt.
 * getAnimation supplies a repeating fade effect for such a view.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableBoolean;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.gateway.SensorTypeEnum;
import cz.o2.smartbox.common.room.db.model.MeterModel;
import cz.o2.smartbox.common.room.db.model.OnOffModel;
import cz.o2.smartbox.common.room.db.model.SensorModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.entity.OnOffLoadingEntity;
import cz.o2.smartbox.interfaces.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class SwitchItemEntity implements DiffItem {
    /**
     * Meter name that, together with the three power identifiers below, selects the meter reading
     * that getPowerValue falls back to.
     */
    private static final String POWER_METER = "Electric Meter Power";
    private static final String MANUFACTURER_ID_POWER = "013c";
    private static final String PRODUCT_TYPE_POWER = "0001";
    private static final String PRODUCT_ID_POWER = "0029";
    /**
     * All three of these identifiers must match the device for isWaterTap to hold, which switches
     * the row icon from plug to faucet.
     */
    private static final String MANUFACTURER_ID_WATER = "0152";
    private static final String PRODUCT_TYPE_WATER = "0003";
    private static final String PRODUCT_ID_WATER = "0512";

    /**
     * Observable so that a bound view sees changes made through setLoading; the constructor sets
     * its starting value from OnOffLoadingEntity.
     */
    private final ObservableBoolean mIsLoading = new ObservableBoolean(false);

    private OnOffModel mOnOffModel;
    private TransducerModel mTransducerModel;
    private boolean mShowSubName = false;

    public SwitchItemEntity(OnOffModel onOffModel, TransducerModel transducerModel) {
        this.mOnOffModel = onOffModel;
        this.mTransducerModel = transducerModel;
        // Copied once here, so a later change to the device model's flag does not reach this row
        // until a new entity is built.
        mShowSubName = mTransducerModel.isShowSubName();
        mIsLoading.set(OnOffLoadingEntity.isLoading(transducerModel, onOffModel));
    }

    /* =============================================================================================
     *  Public Getters and Setters
     * ============================================================================================*/
    public String getKey() {
        return mTransducerModel.getKey();
    }

    public String getName() {
        return DeviceUtils.getName(mTransducerModel);
    }

    public OnOffModel getOnOffModel() {
        return mOnOffModel;
    }

    public String getSubName() {
        return mOnOffModel.getSubName();
    }

    public boolean getShowSubName() {
        return mShowSubName;
    }

    public boolean getValue() {
        return mOnOffModel.isOn();
    }

    public boolean getActive() {
        return mTransducerModel.isActive();
    }

    /**
     * Picks one of four icons: faucet or plug by isWaterTap, then the "on" variant only when the
     * device is active and the channel is on. An inactive device always gets the "off" variant,
     * whatever the channel state. Icons are loaded through the application instance, so that
     * instance must exist when this is called.
     */
    public Drawable getSwitchDrawable() {
        Drawable drawable = null;
        ProjectApplication application = ProjectApplication.getInstance();
        if (isWaterTap()) {
            if (getActive()) {
                if (getValue()) {
                    drawable = DeviceUtils.getDrawable(application, R.drawable.ic_faucet);
                } else {
                    drawable = DeviceUtils.getDrawable(application, R.drawable.ic_faucet_off);
                }
            } else {
                drawable = DeviceUtils.getDrawable(application, R.drawable.ic_faucet_off);
            }
        } else {
            if (getActive()) {
                if (getValue()) {
                    drawable = DeviceUtils.getDrawable(application, R.drawable.ic_plug);
                } else {
                    drawable = DeviceUtils.getDrawable(application, R.drawable.ic_plug_off);
                }
            } else {
                drawable = DeviceUtils.getDrawable(application, R.drawable.ic_plug_off);
            }
        }
        return drawable;
    }

    public Animation getAnimation() {
        // Fades from fully opaque to transparent over one second, then plays back in reverse,
        // repeating without end; with REVERSE each cycle is 1 s out and 1 s back, so one full
        // blink takes 2 s.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        return alphaAnimation;
    }

    public ObservableBoolean isLoading() {
        return mIsLoading;
    }

    public void setLoading(boolean loading) {
        mIsLoading.set(loading);
    }

    /**
     * Runs the whole search in getPowerValue on every call, so the result follows the current
     * sensors and meters of the device.
     */
    public boolean hasMeter() {
        return getPowerValue() != null;
    }

    /**
     * The first POWER sensor found wins, formatted with its own scale and unit, and meters are
     * examined only when no such sensor exists. Null means neither source matched.
     */
    public String getPowerValue() {
        // if power is a sensor of the transducer => use its value
        for(SensorModel sensorModels : mTransducerModel.getSensors()){
            if (sensorModels.getSensorType() == SensorTypeEnum.POWER) {
                return SensorValueFormatter.format(sensorModels.getValue(),
                        sensorModels.getScale(), sensorModels.getUnit());
            }
        }

        // otherwise use the power meter of the known power plug model
        for (MeterModel meterModel : mTransducerModel.getMeters()) {
            // The device identity checks do not depend on the meter, so for any other device model
            // this loop never matches, and the method returns null even when a meter carries the
            // POWER_METER name.
            if (POWER_METER.equals(meterModel.getName())
                    && MANUFACTURER_ID_POWER.equals(mTransducerModel.getManufacturerId())
                    && PRODUCT_TYPE_POWER.equals(mTransducerModel.getProductType())
                    && PRODUCT_ID_POWER.equals(mTransducerModel.getProductId())
            ) {
                return SensorValueFormatter.format(meterModel.getValue(),
                        meterModel.getScale(), meterModel.getUnit());
            }
        }
        return null;
    }

    public boolean isWaterTap() {
        return MANUFACTURER_ID_WATER.equals(mTransducerModel.getManufacturerId())
                && PRODUCT_TYPE_WATER.equals(mTransducerModel.getProductType())
                && PRODUCT_ID_WATER.equals(mTransducerModel.getProductId());
    }

    /* =============================================================================================
     *  Override methods
     * ============================================================================================*/
    @Override
    public boolean isItemSame(DiffItem newItem) {
        // Same row means same device key and same channel id, so two channels of one device stay
        // separate rows.
        if (this == newItem)
            return true;

        if (null != newItem && SwitchItemEntity.class == newItem.getClass()) {
            SwitchItemEntity switchItemEntity = (SwitchItemEntity) newItem;
            return mTransducerModel.getKey().equals(switchItemEntity.mTransducerModel.getKey())
                    && mOnOffModel.getId().equals(switchItemEntity.getOnOffModel().getId());
        } else {
            return false;
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        // Besides testing identity, a true result here proves newItem is a SwitchItemEntity, which
        // is what makes the cast below valid.
        if (!isItemSame(newItem)) {
            return false;
        }
        SwitchItemEntity switchItemEntity = (SwitchItemEntity) newItem;
        // Loading state lives outside the models, so a row whose models are equal still rebinds
        // when only its loading flag differs.
        if (isLoading().get() != switchItemEntity.isLoading().get()) {
            return false;
        }
        if (mOnOffModel != null ? !mOnOffModel.equals(switchItemEntity.mOnOffModel) : switchItemEntity.mOnOffModel != null) {
            return false;
        }
        return mTransducerModel != null ? mTransducerModel.equals(switchItemEntity.mTransducerModel) : switchItemEntity.mTransducerModel == null;
    }
}
