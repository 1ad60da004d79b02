/*
 * Accumulates event entries through addEvent() alongside a channel id. They are serialized as
 * "events" and "channelid".
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class GetEventsParameterEntity {

    /**
     * Appends to whatever list setEvents() last installed. After setEvents(null), this throws
     * NullPointerException.
     */
    public void addEvent(GetEventParameterItemEntity eventItem) {
        events.add(eventItem);
    }

    public int getChannelId() {
        return channelId;
    }

    public List<GetEventParameterItemEntity> getEvents() {
        return events;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setEvents(List<GetEventParameterItemEntity> events) {
        this.events = events;
    }

    @Json(name = "events")
    private List<GetEventParameterItemEntity> events = new ArrayList<>();

    /**
     * Primitive int, so it serializes as 0 until set.
     */
    @Json(name = "channelid")
    private int channelId;
}
