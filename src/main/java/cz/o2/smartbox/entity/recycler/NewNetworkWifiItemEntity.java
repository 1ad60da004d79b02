/*
 * Recycler row model for one Wi-Fi network. It combines network data, the band type and a smart
 * Wi-Fi flag into display text, icons and password visibility. The password checks feed
 * showPassword and showEmptyPassword, and both require the network to be active, so an inactive
 * network shows neither. Diffing treats rows as the same item when SSID, password and type match,
 * and as the same content when the smart flag and active state also match.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.NetworkTypeEnum;
import cz.o2.smartbox.entity.NetworkDataEntity;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class NewNetworkWifiItemEntity implements DiffItem {

    private NetworkDataEntity networkEntity;
    private NetworkTypeEnum networkTypeEnum;
    private boolean smartWifi;

    public NewNetworkWifiItemEntity(NetworkDataEntity networkEntity, NetworkTypeEnum networkTypeEnum, boolean smartWifi) {
        this.networkEntity = networkEntity;
        this.networkTypeEnum = networkTypeEnum;
        this.smartWifi = smartWifi;
    }

    /**
     * Smart Wi-Fi overrides the band label. Otherwise each of the four band types maps to its own
     * string, and any other type returns null.
     */
    public String getFreq() {
        String freq = null;
        if (smartWifi) {
            freq = ProjectApplication.getInstance().getString(R.string.wifi_smart_freq);
        } else {
            switch (networkTypeEnum) {
                case WIFI_2_4:
                    freq = ProjectApplication.getInstance().getString(R.string.wifi_24ghz_freq);
                    break;
                case WIFI_5:
                    freq = ProjectApplication.getInstance().getString(R.string.wifi_5ghz_freq);
                    break;
                case WIFI_2_4_GUEST:
                    freq = ProjectApplication.getInstance().getString(R.string.wifi_24ghz_guest_freq);
                    break;
                case WIFI_5_GUEST:
                    freq = ProjectApplication.getInstance().getString(R.string.wifi_5ghz_guest_freq);
                    break;
            }
        }
        return freq;
    }

    public NetworkDataEntity getNetworkEntity() {
        return networkEntity;
    }

    public NetworkTypeEnum getNetworkTypeEnum() {
        return networkTypeEnum;
    }

    public String getPassword() {
        return networkEntity.getPass();
    }

    public String getSsid() {
        return networkEntity.getSSID();
    }

    /**
     * Active networks get the green smart Wi-Fi icon or the plain "on" icon, depending on the
     * smart flag. Inactive ones get the "off" icon whatever the flag is.
     */
    public Drawable getWifiIcon() {
        ProjectApplication application = ProjectApplication.getInstance();
        if (networkEntity.isActive()) {
            return smartWifi ? ContextCompat.getDrawable(application, R.drawable.ic_smartwifi_green)
                    : DeviceUtils.getDrawable(application, R.drawable.ic_wifi_on);
        } else {
            return DeviceUtils.getDrawable(application, R.drawable.ic_wifi_off);
        }
    }

    /**
     * TextUtils.isEmpty treats both a null and an empty password as no password.
     */
    public boolean hasPassword() {
        return !TextUtils.isEmpty(networkEntity.getPass());
    }

    @Override
    public boolean isContentSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewNetworkWifiItemEntity.class != other.getClass()) return false;

        NewNetworkWifiItemEntity compare = (NewNetworkWifiItemEntity) other;

        // Null-aware comparisons: two null SSIDs match, while a null against a non-null value does
        // not.
        if (this.networkEntity.getSSID() != null ? !this.networkEntity.getSSID().equals(compare.networkEntity.getSSID()) : compare.networkEntity.getSSID() != null) return false;
        if (this.networkEntity.getPass() != null ? !this.networkEntity.getPass().equals(compare.networkEntity.getPass()) : compare.networkEntity.getPass() != null) return false;
        if (this.smartWifi != compare.smartWifi) return false;
        if (this.networkEntity.isActive() != compare.networkEntity.isActive()) return false;
        return this.networkTypeEnum == compare.networkTypeEnum;
    }

    @Override
    public boolean isItemSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewNetworkWifiItemEntity.class != other.getClass()) return false;

        NewNetworkWifiItemEntity compare = (NewNetworkWifiItemEntity) other;

        // Identity includes the password, so changing a network's password makes the diff see a
        // different item rather than changed content.
        if (this.networkEntity.getSSID() != null ? !this.networkEntity.getSSID().equals(compare.networkEntity.getSSID()) : compare.networkEntity.getSSID() != null) return false;
        if (this.networkEntity.getPass() != null ? !this.networkEntity.getPass().equals(compare.networkEntity.getPass()) : compare.networkEntity.getPass() != null) return false;
        return this.networkTypeEnum == compare.networkTypeEnum;
    }

    public boolean isSmartWifi() {
        return smartWifi;
    }

    /**
     * For an active network, exactly one of showEmptyPassword and showPassword is true; for an
     * inactive one, both are false.
     */
    public boolean showEmptyPassword() {
        return !hasPassword() && this.networkEntity.isActive();
    }

    public boolean showPassword() {
        return hasPassword() && this.networkEntity.isActive();
    }
}
