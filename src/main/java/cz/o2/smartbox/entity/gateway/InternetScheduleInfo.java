/*
 * Moshi model of one schedule record whose field defaults make a new instance enabled,
 * "Weekly"-based and defaulting to "Disable" before any setter runs.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.entity.InternetSchedule;

import java.util.List;

public class InternetScheduleInfo {
    @Json(name = "ID")
    private String id;
    /**
     * This starts as true, so a newly built record is active unless setEnable(false) is called. A
     * reply without "enable" also keeps true when it is decoded through the default constructor.
     */
    @Json(name = "enable")
    private boolean enable = true;
    @Json(name = "override")
    private String override;
    /**
     * "Weekly" and "Disable" are preset for "base" and "def". Fields without a preset (ID,
     * override, value and schedule) stay null until they are set.
     */
    @Json(name = "base")
    private String base = "Weekly";
    @Json(name = "value")
    private String value;
    @Json(name = "def")
    private String def = "Disable";
    @Json(name = "schedule")
    private List<InternetSchedule> schedule;

    public String getBase() {
        return base;
    }

    public String getDef() {
        return def;
    }

    public String getId() {
        return id;
    }

    public String getOverride() {
        return override;
    }

    public List<InternetSchedule> getSchedule() {
        return schedule;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOverride(String override) {
        this.override = override;
    }

    public void setSchedule(List<InternetSchedule> schedule) {
        this.schedule = schedule;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
