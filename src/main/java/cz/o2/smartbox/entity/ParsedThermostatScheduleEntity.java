/*
 * Holds a hot and a cold temperature together with a list of ScheduleEntity items; all three are
 * set only by the constructor and read back through getters.
 */
package cz.o2.smartbox.entity;

import java.util.List;

public class ParsedThermostatScheduleEntity {
    private float hotTemp;
    private float coldTemp;

    private List<ScheduleEntity> entities;

    public ParsedThermostatScheduleEntity(float hotTemp, float coldTemp, List<ScheduleEntity> entities) {
        this.hotTemp = hotTemp;
        this.coldTemp = coldTemp;
        this.entities = entities;
    }

    public float getColdTemp() {
        return coldTemp;
    }

    public List<ScheduleEntity> getEntities() {
        return entities;
    }

    public float getHotTemp() {
        return hotTemp;
    }
}
