/*
 * Describes one pairing result entry: app id, app name and a message, read by Moshi from the JSON
 * keys app_id, app_name and message.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class PairResultEntity {

    /**
     * Each field stays null when its key is missing from the JSON.
     */
    @Json(name = "app_id")
    private String mAppId;

    @Json(name = "app_name")
    private String mAppName;

    @Json(name = "message")
    private String mMessage;

    public String getAppId() {
        return mAppId;
    }

    public String getAppName() {
        return mAppName;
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

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }
}
