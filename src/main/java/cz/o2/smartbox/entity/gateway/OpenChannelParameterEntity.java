/*
 * Parameter object for opening a channel: a "channelid" that starts at 0 and an "events" list that
 * addEvent appends to.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class OpenChannelParameterEntity {

    @Json(name = "channelid")
    private int channelId = 0;

    @Json(name = "events")
    private List<GetEventParameterItemEntity> events = new ArrayList<>();

    /**
     * Appends to the current list, and throws NullPointerException if setEvents(null) was called
     * earlier.
     */
    public void addEvent(GetEventParameterItemEntity event) {
        events.add(event);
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
}
