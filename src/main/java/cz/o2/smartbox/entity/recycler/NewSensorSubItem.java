/*
 * Base for the sub-rows under a sensor: subclasses supply the name, value and alarm image, and
 * this class chooses the battery icon. A battery icon appears only on a row whose setBatteryState
 * has been called, which marks it as the first row, and never on a virtual device.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.utility.DeviceUtils;

public abstract class NewSensorSubItem {

    private boolean mIsActive;
    private boolean mIsVirtualDevice;

    /**
     * Stays null until setBatteryState is called.
     */
    private Integer mBatteryState = null;
    /**
     * Only setBatteryState sets this, and it does so even when it is given null.
     */
    private boolean mIsFirst = false;

    public NewSensorSubItem(boolean isActive, boolean isVirtualDevice) {
        this.mIsActive = isActive;
        this.mIsVirtualDevice = isVirtualDevice;
    }

    public abstract String getName();

    public abstract String getValue();

    public abstract Drawable getAlarmImage();

    /**
     * Defaults to false. An override returning true makes the battery slot show the alert icon.
     */
    public boolean isAlert() {
        return false;
    }

    /**
     * Returns null unless this is the first row of a non-virtual device. After that, an inactive
     * or alerting row gets the alert icon. A null or negative state gives the lightning icon, and
     * the levels then split at 0 to 33 for low, 34 to 66 for medium and 67 or more for full. For
     * example, setBatteryState(null) on an active row gives the lightning icon.
     */
    public final Drawable getBatteryDrawable() {
        Drawable batteryImage;
        if (!mIsFirst || mIsVirtualDevice) {
            return null;
        }
        if (!isActive() || isAlert()) {
            batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_alert);
        } else if (mBatteryState == null || mBatteryState < 0) {
            batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_lightning);
        } else if (mBatteryState >= 0 && mBatteryState < 34) {
            batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_battery_low);
        } else if (mBatteryState >= 34 && mBatteryState < 67) {
            batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_battery_medium);
        } else if (mBatteryState >= 67) {
            batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_battery_full);
        } else {
            batteryImage = DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_battery_disabled);
        }
        return batteryImage;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public void setBatteryState(Integer batteryState) {
        this.mBatteryState = batteryState;
        this.mIsFirst = true;
    }
}
