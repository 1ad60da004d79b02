/*
 * One named geofence together with the ids of the users associated with it.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class GeofenceEntity {

    @Json(name = "name")
    private String name;

    /**
     * A list despite its singular name, so one geofence can carry several user ids.
     */
    @Json(name = "userId")
    private List<String> userId;


    public String getName() {
        return name;
    }

    public List<String> getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(List<String> userId) {
        this.userId = userId;
    }
}
