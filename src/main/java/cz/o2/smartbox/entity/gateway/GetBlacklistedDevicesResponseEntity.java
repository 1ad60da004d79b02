/*
 * Maps the MAC filtering reply's status object to a map from each entry's key to a
 * MacFilteringWrapEntity MACAddress; the map stays null if status is absent.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.Map;

public class GetBlacklistedDevicesResponseEntity {

    @Json(name = "status")
    private Map<String, MacFilteringWrapEntity.MACFiltering.MACAddress> mStatus;

    public Map<String, MacFilteringWrapEntity.MACFiltering.MACAddress> getStatus() {
        return mStatus;
    }

    public void setStatus(Map<String, MacFilteringWrapEntity.MACFiltering.MACAddress> status) {
        mStatus = status;
    }
}
