/*
 * Nests an integer temperature one level deep, so 21 serializes as {"data":{"temperature":21}}.
 * The Screen update request builds it from a plain int.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SetDisplayTempValueParameterEntity {

    @Json(name = "data")
    private TemperatureEntity mData;

    public SetDisplayTempValueParameterEntity(int temperature) {
        this.mData = new TemperatureEntity(temperature);
    }

    public TemperatureEntity getData() {
        return mData;
    }

    public void setData(TemperatureEntity mData) {
        this.mData = mData;
    }

    /**
     * The only constructor takes the temperature, so each instance starts with a value.
     */
    public static class TemperatureEntity {
        @Json(name = "temperature")
        private int mTemperature;

        public TemperatureEntity(int temperature) {
            this.mTemperature = temperature;
        }

        public int getTemperature() {
            return mTemperature;
        }

        public void setTemperature(int mTemperature) {
            this.mTemperature = mTemperature;
        }
    }
}
