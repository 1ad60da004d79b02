/*
 * Wrapper for the geofence key, a list of GeofenceEntity objects nested in GatewayStateEntity.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class GeoUsersEntity {
    @Json(name = "geofence")
    private List<GeofenceEntity> geofence;

    public List<GeofenceEntity> getGeofence() {
        return geofence;
    }

    public void setGeofence(List<GeofenceEntity> geofence) {
        this.geofence = geofence;
    }
}
