/*
 * A plain Moshi-mapped holder for one stream record. Each field takes its value from the
 * capitalized JSON key named in its @Json annotation, and it is exposed only through getters and
 * setters, with no checks or derived values.
 */
package cz.o2.smartbox.common.entity;

import com.squareup.moshi.Json;

public class StreamEntity {
    /**
     * The numeric fields are primitive longs, so a key missing from the JSON leaves 0 rather than
     * null.
     */
    @Json(name = "BlockCounter")
    private long blockCounter;
    @Json(name = "Id")
    private String id;
    @Json(name = "SessionDescription")
    private String sessionDescription;
    @Json(name = "SessionId")
    private long sessionId;
    @Json(name = "Status")
    private String status;
    @Json(name = "SynchronizationSource")
    private long synchronizationSource;
    /**
     * The field is named after its JSON key, and its accessors getURI and setURI follow that
     * spelling.
     */
    @Json(name = "URI")
    private String URI;

    public long getBlockCounter() {
        return blockCounter;
    }

    public String getId() {
        return id;
    }

    public String getSessionDescription() {
        return sessionDescription;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public long getSynchronizationSource() {
        return synchronizationSource;
    }

    public String getURI() {
        return URI;
    }

    public void setBlockCounter(long blockCounter) {
        this.blockCounter = blockCounter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSessionDescription(String sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSynchronizationSource(long synchronizationSource) {
        this.synchronizationSource = synchronizationSource;
    }

    public void setURI(String URI) {
        this.URI = URI;
    }
}
