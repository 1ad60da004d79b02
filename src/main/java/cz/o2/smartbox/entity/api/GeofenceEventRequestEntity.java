/*
 * Request body that reports a geofence action for a given geofence id, together with the position
 * where it happened. The constructor copies latitude, longitude and accuracy out of an android
 * Location, so only plain numbers are serialized. The setters allow changes after construction.
 */
package cz.o2.smartbox.entity.api;

import android.location.Location;

import com.squareup.moshi.Json;

import cz.o2.smartbox.types.GeofenceAction;

/**
 * Entity for user geofence state
 */
public class GeofenceEventRequestEntity {

    @Json(name = "action")
    private GeofenceAction action;

    @Json(name = "geofence_id")
    private String geofenceId;

    @Json(name = "latitude")
    private double latitude;

    @Json(name = "longitude")
    private double longitude;

    /**
     * Location.getAccuracy returns a float, which is widened to double here.
     */
    @Json(name = "accuracy")
    private double accuracy;

    /**
     * Reads the location once; later changes to that Location object do not affect this request. A
     * null location throws a NullPointerException.
     */
    public GeofenceEventRequestEntity(GeofenceAction action, String geofenceId, Location location) {
        this.action = action;
        this.geofenceId = geofenceId;
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.getAccuracy();
    }

    public double getAccuracy() {
        return accuracy;
    }

    public GeofenceAction getAction() {
        return action;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAction(GeofenceAction action) {
        this.action = action;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
