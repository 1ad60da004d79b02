/*
 * Maps device kinds to label-style string ids; fromId returns null unless the string matches an id
 * exactly.
 */
package cz.o2.smartbox.core.enums.gateway

enum class TransducerType(val id: String) {
    ELECTRIC_METER("ElectricMeter"),
    /**
     * The id for SWITCH reads as a power meter label, so a lookup must pass that full string,
     * parenthesised part included, to get SWITCH.
     */
    SWITCH("Power Meter (Fibaro)"),
    LOCK("Lock"),
    THERMOMETER("Thermometer"),
    MOTION_SENSOR("Motion Sensor"),
    THERMOSTAT("Thermostat"),
    DOOR_SENSOR("Door/Window Sensor"),
    FLOOD_SENSOR("Flood Sensor"),
    SMOKE_SENSOR("Smoke Sensor");


    companion object {
        fun fromId(id: String) : TransducerType? {
            for (type in values()) {
                if (type.id == id) return type
            }
            return null
        }
    }
}
