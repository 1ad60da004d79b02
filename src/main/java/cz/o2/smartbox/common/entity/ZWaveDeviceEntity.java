/*
 * Describes one Z-Wave device as Moshi decodes it from JSON, and lets Android components pass it
 * around as a Parcelable. Besides plain accessors, it builds a display name from the name entries,
 * preferring the sources webui, dil and default in that order and falling back to the key. It also
 * formats the sensor readings as text. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and both use -1 as the marker for a null mode or date.
 */
package cz.o2.smartbox.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.ZWaveModeEnum;

import java.util.Date;
import java.util.List;

public class ZWaveDeviceEntity implements Parcelable {
    /**
     * Android needs this static CREATOR to rebuild instances; each one goes through the protected
     * Parcel constructor.
     */
    public static final Creator<ZWaveDeviceEntity> CREATOR = new Creator<ZWaveDeviceEntity>() {
        @Override
        public ZWaveDeviceEntity createFromParcel(Parcel source) {
            return new ZWaveDeviceEntity(source);
        }

        @Override
        public ZWaveDeviceEntity[] newArray(int size) {
            return new ZWaveDeviceEntity[size];
        }
    };
    /**
     * Source tags compared against each name entry in getName and hasDil.
     */
    private static final String WEBUI = "webui";
    private static final String DIL = "dil";
    private static final String DEF = "default";
    @Json(name = "Key")
    private String key;
    @Json(name = "gateway_id")
    private String gatewayId;
    @Json(name = "NodeId")
    private int nodeId;
    @Json(name = "DeviceType")
    private String deviceType;
    @Json(name = "Active")
    private boolean active;
    @Json(name = "LastChanged")
    private Date lastChanged;
    @Json(name = "ManufacturerId")
    private String manufacturerId;
    @Json(name = "ProductId")
    private String productId;
    @Json(name = "ProductType")
    private String productType;
    @Json(name = "Names")
    private List<DeviceNameEntity> nameList;
    @Json(name = "Alarm")
    private List<DeviceAlarmEntity> alarmList;
    @Json(name = "OnOff")
    private List<DeviceOnOffEntity> onOffList;
    @Json(name = "Sensor")
    private List<DeviceSensorEntity> sensorList;
    @Json(name = "Meter")
    private List<DeviceMeterEntity> meterList;
    @Json(name = "Dimmer")
    private List<DeviceDimmerEntity> dimmerList;
    @Json(name = "Lock")
    private List<DeviceLockEntity> lockList;
    @Json(name = "Mode")
    private ZWaveModeEnum mode;
    /**
     * Starts at -1 and keeps that value when nothing sets a level.
     */
    @Json(name = "BatteryLevel")
    private int batteryLevel = -1;

    /**
     * A no-arg constructor lets field initializers such as batteryLevel = -1 run when an instance
     * is created through it.
     */
    public ZWaveDeviceEntity() {

    }


    /**
     * Reads fields in the same order writeToParcel writes them; lastChanged comes last in both,
     * even though it is declared earlier. Changing the order on only one side corrupts every later
     * field.
     */
    protected ZWaveDeviceEntity(Parcel in) {
        key = in.readString();
        gatewayId = in.readString();
        deviceType = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        active = in.readByte() != 0;
        nodeId = in.readInt();
        manufacturerId = in.readString();
        productId = in.readString();
        productType = in.readString();
        // A list written as null comes back null from createTypedArrayList, not as an empty list.
        nameList = in.createTypedArrayList(DeviceNameEntity.CREATOR);
        alarmList = in.createTypedArrayList(DeviceAlarmEntity.CREATOR);
        onOffList = in.createTypedArrayList(DeviceOnOffEntity.CREATOR);
        sensorList = in.createTypedArrayList(DeviceSensorEntity.CREATOR);
        meterList = in.createTypedArrayList(DeviceMeterEntity.CREATOR);
        dimmerList = in.createTypedArrayList(DeviceDimmerEntity.CREATOR);
        lockList = in.createTypedArrayList(DeviceLockEntity.CREATOR);
        int tmpMode = in.readInt();
        // The ordinal indexes back into values(), so the enum's declaration order must be the same
        // when writing and reading. -1 restores null.
        mode = tmpMode == -1 ? null : ZWaveModeEnum.values()[tmpMode];
        batteryLevel = in.readInt();
        final long timestamp = in.readLong();
        // -1 stands for null, so a date of exactly -1 ms would also come back as null.
        this.lastChanged = timestamp != -1 ? new Date(timestamp) : null;
    }

    public List<DeviceAlarmEntity> getAlarmList() {
        return alarmList;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public List<DeviceDimmerEntity> getDimmerList() {
        return dimmerList;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getKey() {
        return key;
    }

    public Date getLastChanged() {
        return lastChanged;
    }

    public List<DeviceLockEntity> getLockList() {
        return lockList;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public List<DeviceMeterEntity> getMeterList() {
        return meterList;
    }

    public ZWaveModeEnum getMode() {
        return mode;
    }

    /**
     * Scans every name entry, and when several share a source the last one wins. It returns the
     * name of the highest-priority source whose name is non-empty, adding the suffix after a
     * space. For example, webui "Lamp" with suffix "2" gives "Lamp 2", and an empty webui name
     * with dil "Plug" gives "Plug". Without any usable name it returns key. nameList and each
     * source must be non-null here, unlike in hasDil.
     */
    public String getName() {
        DeviceNameEntity webuiDeviceName = null;
        DeviceNameEntity dilDeviceName = null;
        DeviceNameEntity defaultDeviceName = null;
        for (DeviceNameEntity deviceName : nameList) {
            if (deviceName.getSource().equals(WEBUI)) {
                webuiDeviceName = deviceName;
            }
            if (deviceName.getSource().equals(DIL)) {
                dilDeviceName = deviceName;
            }
            if (deviceName.getSource().equals(DEF)) {
                defaultDeviceName = deviceName;
            }
        }
        // An entry whose name is empty is passed over in favor of the next source, even when it
        // has a suffix.
        if (webuiDeviceName != null && !TextUtils.isEmpty(webuiDeviceName.getName())) {
            if (!TextUtils.isEmpty(webuiDeviceName.getSuffix())) {
                return webuiDeviceName.getName() + " " + webuiDeviceName.getSuffix();
            } else {
                return webuiDeviceName.getName();
            }
        } else if (dilDeviceName != null && !TextUtils.isEmpty(dilDeviceName.getName())) {
            if (!TextUtils.isEmpty(dilDeviceName.getSuffix())) {
                return dilDeviceName.getName() + " " + dilDeviceName.getSuffix();
            } else {
                return dilDeviceName.getName();
            }
        } else if (defaultDeviceName != null && !TextUtils.isEmpty(defaultDeviceName.getName())) {
            if (!TextUtils.isEmpty(defaultDeviceName.getSuffix())) {
                return defaultDeviceName.getName() + " " + defaultDeviceName.getSuffix();
            } else {
                return defaultDeviceName.getName();
            }
        }

        return key;
    }

    public List<DeviceNameEntity> getNameList() {
        return nameList;
    }

    public int getNodeId() {
        return nodeId;
    }

    public List<DeviceOnOffEntity> getOnOffList() {
        return onOffList;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<DeviceSensorEntity> getSensorList() {
        return sensorList;
    }

    /**
     * Builds one line per sensor: value divided by factor, a space, the unit and a newline. A null
     * or empty sensor list gives an empty string.
     */
    public String getSensorValues() {
        StringBuilder builder = new StringBuilder();
        if (getSensorList() != null) {
            for (DeviceSensorEntity sensor : getSensorList()) {
                builder.append(sensor.getValue() / sensor.getFactor()).append(" ").append(sensor.getUnit()).append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * True as soon as any name entry comes from the dil source; a null list gives false.
     */
    public boolean hasDil() {
        if (nameList == null) {
            return false;
        }
        for (DeviceNameEntity name : nameList) {
            if (name.getSource().equals(DIL)) {
                return true;
            }
        }
        return false;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    public void setAlarmList(List<DeviceAlarmEntity> alarmList) {
        this.alarmList = alarmList;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDimmerList(List<DeviceDimmerEntity> dimmerList) {
        this.dimmerList = dimmerList;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastChanged(Date lastChanged) {
        this.lastChanged = lastChanged;
    }

    public void setLockList(List<DeviceLockEntity> lockList) {
        this.lockList = lockList;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public void setMeterList(List<DeviceMeterEntity> meterList) {
        this.meterList = meterList;
    }

    public void setMode(ZWaveModeEnum mode) {
        this.mode = mode;
    }

    public void setNameList(List<DeviceNameEntity> nameList) {
        this.nameList = nameList;
    }

    /**
     * The argument, named deviceNumber, is stored as the node id.
     */
    public void setNodeId(int deviceNumber) {
        this.nodeId = deviceNumber;
    }

    public void setOnOffList(List<DeviceOnOffEntity> onOffList) {
        this.onOffList = onOffList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSensorList(List<DeviceSensorEntity> sensorList) {
        this.sensorList = sensorList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.gatewayId);
        dest.writeString(this.deviceType);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.nodeId);
        dest.writeString(this.manufacturerId);
        dest.writeString(this.productId);
        dest.writeString(this.productType);
        dest.writeTypedList(this.nameList);
        dest.writeTypedList(this.alarmList);
        dest.writeTypedList(this.onOffList);
        dest.writeTypedList(this.sensorList);
        dest.writeTypedList(this.meterList);
        dest.writeTypedList(this.dimmerList);
        dest.writeTypedList(this.lockList);
        // Stores null as -1, and any other mode as its ordinal.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
        dest.writeInt(this.batteryLevel);
        // Stores the date as epoch milliseconds, or -1 when it is null.
        dest.writeLong(lastChanged != null ? lastChanged.getTime() : -1);
    }
}
