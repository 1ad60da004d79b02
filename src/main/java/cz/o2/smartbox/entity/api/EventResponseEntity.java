/*
 * Response whose events key holds a list of EventWrapperEntity objects.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class EventResponseEntity {
    @Json(name = "events") private List<EventWrapperEntity> mEvents;

    public List<EventWrapperEntity> getEvents() {
        return mEvents;
    }

    public void setEvents(List<EventWrapperEntity> events) {
        mEvents = events;
    }
}
