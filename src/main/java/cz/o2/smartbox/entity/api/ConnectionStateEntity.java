/*
 * Connection status of a gateway: a connected flag and two timestamps. It is nested under the
 * connection key of GatewayStateEntity.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class ConnectionStateEntity {

    @Json(name = "connected")
    private boolean connected;

    /**
     * Primitive longs default to 0 when a key is absent, so 0 means no value was received.
     */
    @Json(name = "connectedSince")
    private long connectedSince;

    @Json(name = "lastReceivedMessage")
    private long lastReceivedMessage;

    public long getConnectedSince() {
        return connectedSince;
    }

    public long getLastReceivedMessage() {
        return lastReceivedMessage;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setConnectedSince(long connectedSince) {
        this.connectedSince = connectedSince;
    }

    public void setLastReceivedMessage(long lastReceivedMessage) {
        this.lastReceivedMessage = lastReceivedMessage;
    }
}
