/*
 * One event entry that pairs a GwEventCategory, written as "service", with an EventEnum, written
 * as "event". GetEventsParameterEntity collects these entries in its events list.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.enums.EventEnum;
import cz.o2.smartbox.enums.GwEventCategory;

public class GetEventParameterItemEntity {

    /**
     * Null arguments are stored as given; no validation happens here.
     */
    public GetEventParameterItemEntity(GwEventCategory service, EventEnum event) {
        this.service = service;
        this.event = event;
    }

    public EventEnum getEvent() {
        return event;
    }

    public GwEventCategory getService() {
        return service;
    }

    public void setEvent(EventEnum event) {
        this.event = event;
    }

    public void setService(GwEventCategory service) {
        this.service = service;
    }

    @Json(name = "service")
    private GwEventCategory service;

    @Json(name = "event")
    private EventEnum event;
}
