/*
 * Moshi target for a gateway's live state. It holds the last sensor for each alarm kind with the
 * time that alarm started, plus nested connection, armed and geofence-user objects.
 * setToGatewayModel copies this state onto an existing GatewayModel, flattening the nested armed
 * and connection objects into plain booleans. The same entity arrives under state in both
 * DashboardResponseEntity and GatewayStateResponseEntity.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.room.db.model.GatewayModel;

public class GatewayStateEntity {

    @Json(name = "lastSecurityBreachSensor")
    private String lastSecurityBreachSensor;

    @Json(name = "lastFireAlarmSensor")
    private String lastFireAlarmSensor;

    @Json(name = "lastWaterLeakAlarmSensor")
    private String lastWaterLeakAlarmSensor;

    /**
     * The three "since" fields are primitive longs, so each is 0 when its key is absent.
     */
    @Json(name = "waterLeakAlarmSince")
    private long waterLeakAlarmSince;

    @Json(name = "securityBreachSince")
    private long securityBreachSince;

    @Json(name = "fireAlarmSince")
    private long fireAlarmSince;

    /**
     * The nested connection and armed objects can be null when their keys are missing;
     * setToGatewayModel guards both.
     */
    @Json(name = "connection")
    private ConnectionStateEntity connection;

    @Json(name = "armed")
    private ArmedEntity armed;

    /**
     * Not copied by setToGatewayModel, so geofence membership never reaches GatewayModel through
     * it.
     */
    @Json(name = "geoUsers")
    private GeoUsersEntity geoUsers;

    public ArmedEntity getArmed() {
        return armed;
    }

    public ConnectionStateEntity getConnection() {
        return connection;
    }

    public long getFireAlarmSince() {
        return fireAlarmSince;
    }

    public GeoUsersEntity getGeoUsers() {
        return geoUsers;
    }

    public String getLastFireAlarmSensor() {
        return lastFireAlarmSensor;
    }

    public String getLastSecurityBreachSensor() {
        return lastSecurityBreachSensor;
    }

    public String getLastWaterLeakAlarmSensor() {
        return lastWaterLeakAlarmSensor;
    }

    public long getSecurityBreachSince() {
        return securityBreachSince;
    }

    public long getWaterLeakAlarmSince() {
        return waterLeakAlarmSince;
    }

    public void setArmed(ArmedEntity armed) {
        this.armed = armed;
    }

    public void setConnection(ConnectionStateEntity connection) {
        this.connection = connection;
    }

    public void setFireAlarmSince(long fireAlarmSince) {
        this.fireAlarmSince = fireAlarmSince;
    }

    public void setGeoUsers(GeoUsersEntity geoUsers) {
        this.geoUsers = geoUsers;
    }

    public void setLastFireAlarmSensor(String lastFireAlarmSensor) {
        this.lastFireAlarmSensor = lastFireAlarmSensor;
    }

    public void setLastSecurityBreachSensor(String lastSecurityBreachSensor) {
        this.lastSecurityBreachSensor = lastSecurityBreachSensor;
    }

    public void setLastWaterLeakAlarmSensor(String lastWaterLeakAlarmSensor) {
        this.lastWaterLeakAlarmSensor = lastWaterLeakAlarmSensor;
    }

    public void setSecurityBreachSince(long securityBreachSince) {
        this.securityBreachSince = securityBreachSince;
    }

    /**
     * Mutates the passed model in place; a null gatewayModel throws a NullPointerException. A
     * missing armed or connection object becomes false, not an unchanged value. The sensor strings
     * and "since" times are copied even when null or 0, overwriting earlier values. Example: a
     * state with no armed key and fireAlarmSince 0 sets armed false and fireAlarmSince 0.
     * connectedSince and lastReceivedMessage are not copied.
     */
    public void setToGatewayModel(GatewayModel gatewayModel) {
        gatewayModel.setArmed(getArmed() != null && getArmed().isArmed());
        gatewayModel.setConnected(getConnection() != null && getConnection().isConnected());
        gatewayModel.setFireAlarmSince(getFireAlarmSince());
        gatewayModel.setSecurityBreachSince(getSecurityBreachSince());
        gatewayModel.setLastSecurityBreachSensor(getLastSecurityBreachSensor());
        gatewayModel.setLastFireAlarmSensor(getLastFireAlarmSensor());
        gatewayModel.setLastWaterLeakAlarmSensor(getLastWaterLeakAlarmSensor());
        gatewayModel.setWaterLeakAlarmSince(getWaterLeakAlarmSince());
    }

    public void setWaterLeakAlarmSince(long waterLeakAlarmSince) {
        this.waterLeakAlarmSince = waterLeakAlarmSince;
    }
}
