/*
 * Maps sensor measurement kinds to integer codes and resolves codes back, returning null when no
 * entry matches.
 */
package cz.o2.smartbox.core.enums.gateway

enum class SensorType(val id: Int) {
    GENERIC(0x00),
    AIR_TEMPERATURE(0x01),
    LUMINANCE(0x02),
    POWER(0x03),
    HUMIDITY(0x04),
    VELOCITY(0x05),
    DIRECTION(0x06),
    PRESSURE(0x07),
    VOLTAGE(0x08),
    CURRENT(0x09),
    AIR_FLOW(0x0A),
    TANK_CAPACITY(0x0B),
    ROTATION(0x0C),
    WATER_TEMPERATURE(0x0D),
    SOIL_TEMPERATURE(0x0E),
    LOUDNESS(0x0F),
    SOIL_HUMIDITY(0x10),
    CO_LEVEL(0x11),
    /**
     * Codes run without gaps from 0x00 to 0x11, then skip to 0x18.
     */
    SEISMIC_INTENSITY(0x18);

    companion object {

        /**
         * e.g. codes 0x12 through 0x17 match no entry and return null.
         */
        fun fromInt(id: Int): SensorType? {
            for (e in values()) {
                if (e.id == id) return e
            }
            return null
        }
    }
}
