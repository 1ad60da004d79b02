/*
 * Holds the parameter of a Scheduler request: the type taken from TYPE, plus an
 * InternetScheduleInfo carrying the device id. Both public constructors first run the id-only
 * constructor, then fill override, value, default and schedule for either an allow/block switch or
 * a schedule list.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.entity.InternetSchedule;

import java.util.Collections;
import java.util.List;

public class SetAccessRequestParameterEntity {

    /**
     * Read by the id-only constructor; since it is not final, a change affects only objects built
     * afterwards.
     */
    public static String TYPE = "ToD";

    @Json(name = "type")
    private String type;
    @Json(name = "info")
    private InternetScheduleInfo info;

    public SetAccessRequestParameterEntity(String deviceId) {
        this.type = TYPE;
        this.info = new InternetScheduleInfo();
        this.info.setId(deviceId);
    }

    public InternetScheduleInfo getInfo() {
        return info;
    }

    public String getType() {
        return type;
    }

    public void setInfo(InternetScheduleInfo info) {
        this.info = info;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Override and value are always opposite: allowed=true gives override "Disable" and value
     * "Enable", and false gives the reverse. Either way the schedule is an empty list.
     */
    public SetAccessRequestParameterEntity(String deviceId, boolean allowed) {
        this(deviceId);
        if (allowed) {
            this.info.setOverride("Disable");
            this.info.setValue("Enable");
        } else {
            this.info.setOverride("Enable");
            this.info.setValue("Disable");
        }
        this.info.setSchedule(Collections.<InternetSchedule>emptyList());
    }

    /**
     * Unlike the boolean form, this sets a default and leaves the override empty and the value
     * null, so access comes from the given list.
     */
    public SetAccessRequestParameterEntity(String deviceId, List<InternetSchedule> schedule) {
        this(deviceId);
        this.info.setSchedule(schedule);
        this.info.setOverride("");
        this.info.setDef("Enable");
        this.info.setValue(null);
    }
}
