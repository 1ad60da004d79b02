/*
 * Response describing one bundled device by its sensor type and manufacturer string.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.enums.gateway.SensorType;

public class BundledDeviceResponseEntity {

    /**
     * The JSON value is bound to a SensorType enum constant rather than kept as raw text, so the
     * enum's constants decide which values parse.
     */
    @Json(name = "type") private SensorType type;
    @Json(name = "manufacturer") private String manufacturer;

    public String getManufacturer() {
        return manufacturer;
    }

    public SensorType getType() {
        return type;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setType(SensorType type) {
        this.type = type;
    }
}
