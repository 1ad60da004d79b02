/*
 * Top-level transducer response: Moshi maps "gateway_id", "device_id" and "data" onto these
 * fields, and the device itself sits one level deeper, in the payload held by the data object.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class TransducerResponseEntity {
    @Json(name = "gateway_id") private String gatewayId;
    @Json(name = "device_id") private String deviceId;
    /**
     * Reach the device through getData().getDeviceEntity(), checking each step for null.
     */
    @Json(name = "data") private TransducerResponseDataEntity mData;

    public TransducerResponseDataEntity getData() {
        return mData;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setData(TransducerResponseDataEntity data) {
        this.mData = data;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }
}
