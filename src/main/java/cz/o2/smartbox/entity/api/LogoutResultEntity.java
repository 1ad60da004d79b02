/*
 * Describes one entry of a logout result list: the app and the gateway it concerns, each by id and
 * name, plus a message text, all read by Moshi from snake_case JSON keys.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class LogoutResultEntity {

    @Json(name = "app_id")
    private String mAppId;

    @Json(name = "app_name")
    private String mAppName;

    @Json(name = "gateway_id")
    private String mGatewayId;

    @Json(name = "gateway_name")
    private String mGatewayName;

    @Json(name = "message")
    private String mMessage;

    public String getAppId() {
        return mAppId;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getGatewayId() {
        return mGatewayId;
    }

    public String getGatewayName() {
        return mGatewayName;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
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
