/*
 * Response holding the geofences list, with items left untyped.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class GetGeofenceResponseEntity {

    /**
     * Declared as List<Object>, so Moshi fills it with generic maps, lists, strings, numbers and
     * booleans rather than typed entities.
     */
    @Json(name = "geofences") private List<Object> mGeofenceList;

    public List<Object> getGeofenceList() {
        return mGeofenceList;
    }

    public void setGeofenceList(List<Object> geofenceList) {
        mGeofenceList = geofenceList;
    }
}
