/*
 * Pairs a device id with a dimmer level. Both fields are mutable and the level is stored as given,
 * with no range check.
 */
package cz.o2.smartbox.entity;

public class DimmerLevelEntity {
    private String deviceId;
    private int level;

    public DimmerLevelEntity(String deviceId, int level) {
        this.deviceId = deviceId;
        this.level = level;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getLevel() {
        return level;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
