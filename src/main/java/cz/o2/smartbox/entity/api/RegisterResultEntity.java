/*
 * Describes one registration result entry for a gateway, holding the gateway's id, its name and a
 * message, each bound by Moshi to a snake_case JSON key and left null when that key is missing
 * from the response.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class RegisterResultEntity {

    @Json(name = "gateway_id")
    private String mGatewayId;

    @Json(name = "gateway_name")
    private String mGatewayName;

    @Json(name = "message")
    private String mMessage;

    public String getGatewayId() {
        return mGatewayId;
    }

    public String getGatewayName() {
        return mGatewayName;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setGatewayId(String mGatewayId) {
        this.mGatewayId = mGatewayId;
    }

    public void setGatewayName(String mGatewayName) {
        this.mGatewayName = mGatewayName;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }
}
