/*
 * Maps a gateway event reply. "status" holds a channel id and an event list, and each event's
 * "data" carries a handler string and an "object". That object's "reason" is an EventEnum, and its
 * "attributes" map string keys to ZWaveDeviceEntity values. Every level is a nested static class,
 * which Moshi needs in order to instantiate it without an outer instance.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.entity.ZWaveDeviceEntity;
import cz.o2.smartbox.enums.EventEnum;

import java.util.List;
import java.util.Map;

public class GetEventsResponseEntity {

    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    @Json(name = "status")
    private StatusEntity status;

    public static class StatusEntity {

        public int getChannelId() {
            return channelId;
        }

        public List<EventsEntity> getEvents() {
            return events;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setEvents(List<EventsEntity> events) {
            this.events = events;
        }

        /**
         * Null when the reply has no "events" key; an empty JSON array gives an empty list
         * instead.
         */
        @Json(name = "events")
        private List<EventsEntity> events;

        /**
         * channelid is a primitive int, so an absent key reads as 0.
         */
        @Json(name = "channelid")
        private int channelId;

        public static class EventsEntity {
            public DataEntity getData() {
                return data;
            }

            public void setData(DataEntity data) {
                this.data = data;
            }

            @Json(name = "data")
            private DataEntity data;

            public static class DataEntity {

                public String getHandler() {
                    return handler;
                }

                public ObjectEntity getObject() {
                    return object;
                }

                public void setHandler(String handler) {
                    this.handler = handler;
                }

                public void setObject(ObjectEntity object) {
                    this.object = object;
                }

                @Json(name = "handler")
                private String handler;

                @Json(name = "object")
                private ObjectEntity object;

                public static class ObjectEntity {

                    /**
                     * Keys are kept as the strings in the JSON, and each value is parsed as a full
                     * ZWaveDeviceEntity.
                     */
                    public Map<String,ZWaveDeviceEntity> getAttributes() {
                        return attributes;
                    }

                    public EventEnum getReason() {
                        return reason;
                    }

                    public void setAttributes(Map<String,ZWaveDeviceEntity> attributes) {
                        this.attributes = attributes;
                    }

                    public void setReason(EventEnum reason) {
                        this.reason = reason;
                    }

                    @Json(name = "attributes")
                    private Map<String,ZWaveDeviceEntity> attributes;

                    /**
                     * With Moshi's default enum handling, a reason string that matches no
                     * EventEnum constant fails the parse.
                     */
                    @Json(name = "reason")
                    private EventEnum reason;

                }
            }
        }
    }
}
