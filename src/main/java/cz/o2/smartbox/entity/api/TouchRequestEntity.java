/*
 * Request body pairing an app id with a marketing consent flag, written by Moshi under app_id and
 * marketing_consent; the constructor sets both.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class TouchRequestEntity {

    @Json(name = "app_id")
    private String appId;

    /**
     * Primitive, so it holds true or false and has no null state.
     */
    @Json(name = "marketing_consent")
    private boolean marketingConsent;

    public TouchRequestEntity(String appId, boolean marketingConsent) {
        this.appId = appId;
        this.marketingConsent = marketingConsent;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isMarketingConsent() {
        return marketingConsent;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMarketingConsent(boolean marketingConsent) {
        this.marketingConsent = marketingConsent;
    }
}
