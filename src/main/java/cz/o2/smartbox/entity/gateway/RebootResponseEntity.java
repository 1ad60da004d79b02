/*
 * Moshi model that reads a boolean outcome from either "status" or "ReturnValue".
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class RebootResponseEntity extends BaseGatewayResponseEntity {

    @Json(name = "status")
    private Boolean mStatus;

    @Json(name = "ReturnValue")
    private Boolean mReturnValue;

    public void setReturnValue(Boolean returnValue) {
        mReturnValue = returnValue;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    /**
     * Prefers "status", falls back to "ReturnValue", and otherwise returns false. For example, a
     * reply with status absent and ReturnValue true gives true.
     */
    public boolean getStatus() {
        if (mStatus != null) {
            return mStatus;
        }

        if (mReturnValue != null) {
            return mReturnValue;
        }

        return false;
    }
}
