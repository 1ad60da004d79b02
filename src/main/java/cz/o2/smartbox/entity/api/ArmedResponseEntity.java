/*
 * Response wrapper whose armed flag sits one level down, under the status key, in an
 * ArmedResponseStatusEntity.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class ArmedResponseEntity {

    @Json(name = "status") private ArmedResponseStatusEntity mStatus;

    public ArmedResponseStatusEntity getStatus() {
        return mStatus;
    }

    public void setStatus(ArmedResponseStatusEntity status) {
        mStatus = status;
    }
}
