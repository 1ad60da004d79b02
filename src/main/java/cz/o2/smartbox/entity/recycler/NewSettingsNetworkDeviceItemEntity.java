/*
 * Presents a device on the gateway's network as a settings row. A connection text is chosen by
 * priority from booster, connection state and connection type, and an icon is chosen from the
 * device type. It also computes flags for a weak Wi-Fi signal and for whether the row may be
 * swiped. The optional booster name, given through the second constructor, marks a connected
 * device as reached through that booster. Diffing matches rows by device id, and compares booster
 * name, model equality and the computed weak-signal flag as their content.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.GwDeviceTypeEnum;
import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.helper.SignalStrength;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.Objects;

public class NewSettingsNetworkDeviceItemEntity implements DiffItem {

    private DeviceModel mDeviceModel;
    /**
     * Null when the row is built with the one-argument constructor. When non-null on a connected
     * device, it takes priority over the connection type in getConnection.
     */
    private String mBoosterName;

    public NewSettingsNetworkDeviceItemEntity(DeviceModel networkDeviceModel) {
        this.mDeviceModel = networkDeviceModel;
    }


    public NewSettingsNetworkDeviceItemEntity(DeviceModel networkDeviceModel, String boosterName) {
        this.mDeviceModel = networkDeviceModel;
        this.mBoosterName = boosterName;
    }

    /**
     * The branches are checked in order. A disconnected booster gets the lowercased disconnected
     * text, and a connected device with a booster name gets the "connected via" text with that
     * name. A connected device with a known connection type gets that type's text, and every other
     * case returns null. For example, a connected LAN device with no booster gets the LAN text
     * with its port name.
     */
    public String getConnection() {
        String connection = null;
        if (mDeviceModel.getType() == GwDeviceTypeEnum.BOOSTER && !mDeviceModel.isConnected()) {
            connection = ProjectApplication.getInstance().getString(R.string.camera_state_disconnected).toLowerCase();
        } else if (mDeviceModel.isConnected() && mBoosterName != null) {
            connection = ProjectApplication.getInstance().getString(R.string.device_connected_via, mBoosterName);

        } else if (mDeviceModel.isConnected() && mDeviceModel.getConnectionType() != null) {
            // Connection types not listed here leave the result null.
            switch (mDeviceModel.getConnectionType()) {
                case WIFI_2_4:
                    connection = ProjectApplication.getInstance().getString(R.string.device_connected_via_24_wifi);
                    break;
                case WIFI_5:
                    connection = ProjectApplication.getInstance().getString(R.string.device_connected_via_5_wifi);
                    break;
                case WIFI_2_4_GUEST:
                    connection = ProjectApplication.getInstance().getString(R.string.device_connected_via_24_guest_wifi);
                    break;
                case WIFI_5_GUEST:
                    connection = ProjectApplication.getInstance().getString(R.string.device_connected_via_5_guest_wifi);
                    break;
                case LAN:
                    // The port name is looked up for the gateway id stored in app preferences.
                    connection = ProjectApplication.getInstance().getString(R.string.device_connected_via_lan,
                            mDeviceModel.getLanPortName(AppPreferences.getInstance().getGatewayId()));
                    break;
            }
        }
        return connection;
    }

    public DeviceModel getDeviceModel() {
        return mDeviceModel;
    }

    public Drawable getIcon() {
        Context context = ProjectApplication.getInstance();
        // A null type would throw in the switch, so it is given the generic icon first.
        if (mDeviceModel.getType() == null) {
            return ContextCompat.getDrawable(context, R.drawable.ic_basic);
        }
        switch (mDeviceModel.getType()) {
            case COMPUTER:
                return ContextCompat.getDrawable(context, R.drawable.ic_computer);
            case LAPTOP:
                return ContextCompat.getDrawable(context, R.drawable.ic_laptop);
            case TABLET:
            case IPAD:
            case ANDROID_TABLET:
            case TABLET_FR:
                return ContextCompat.getDrawable(context, R.drawable.ic_tablet);
            case MOBILE:
            case IPHONE:
            case ANDROID_PHONE:
                return ContextCompat.getDrawable(context, R.drawable.ic_phone);
            case TV:
                return ContextCompat.getDrawable(context, R.drawable.ic_tv);
            case PRINTER:
                return ContextCompat.getDrawable(context, R.drawable.ic_printer);
            case CAMERA:
                return DeviceUtils.getDrawable(context, R.drawable.ic_camera_wifi);
            case BOOSTER:
                return DeviceUtils.getDrawable(context, R.drawable.ic_wifi_booster);
            default:
                return ContextCompat.getDrawable(context, R.drawable.ic_basic);
        }
    }

    public String getName() {
        return mDeviceModel.getName();
    }

    public boolean isConnectedViaBooster() {
        return mDeviceModel.isConnected() && mBoosterName != null;
    }

    @Override
    public boolean isContentSame(DiffItem otherNetworkDeviceItem) {
        if (this == otherNetworkDeviceItem) return true;
        if (otherNetworkDeviceItem == null || NewSettingsNetworkDeviceItemEntity.class != otherNetworkDeviceItem.getClass())
            return false;

        NewSettingsNetworkDeviceItemEntity that = (NewSettingsNetworkDeviceItemEntity) otherNetworkDeviceItem;
        // Returns false if the booster name, the model (by equals) or the computed weak-signal
        // flag differs, so a change in signal level alone triggers a rebind.
        return !(!Objects.equals(mBoosterName, that.mBoosterName) ||
                !Objects.equals(mDeviceModel, that.mDeviceModel) ||
                isLowWifiBlocked() != that.isLowWifiBlocked());
    }

    @Override
    public boolean isItemSame(DiffItem otherNetworkDeviceItem) {
        if (this == otherNetworkDeviceItem) return true;
        if (otherNetworkDeviceItem == null || NewSettingsNetworkDeviceItemEntity.class != otherNetworkDeviceItem.getClass())
            return false;

        NewSettingsNetworkDeviceItemEntity that = (NewSettingsNetworkDeviceItemEntity) otherNetworkDeviceItem;

        // Matches rows by device id, so the id of this device must be non-null.
        return mDeviceModel.getId().equals(that.getDeviceModel().getId());
    }

    public boolean isLowWifiBlocked() {
        // True only for a connected device that is not WAN-blocked and whose signal, cast to
        // float, is classed as SIGNAL_LOW. A blocked device therefore never reports a low signal.
        return mDeviceModel.isConnected() && !isWanBlocked() && DeviceUtils.getSignalStrength((float) mDeviceModel.getSignal()) == SignalStrength.SIGNAL_LOW;
    }

    public boolean isSwipeable() {
        // True when the device is disconnected or has no IP address. TextUtils.isEmpty treats both
        // null and "" as missing, so a connected device with an IP of "" is swipeable.
        return !mDeviceModel.isConnected() || TextUtils.isEmpty(mDeviceModel.getIpAddress());
    }

    public boolean isWanBlocked() {
        return mDeviceModel.isWanBlocked();
    }
}
