/*
 * Maps dimmer kinds to integer codes; fromInt returns null for any code outside 0x00 to 0x02.
 */
package cz.o2.smartbox.core.enums.gateway

enum class DimmerType(val id: Int) {

    DIMMER(0x00),
    DIMMER_WITH_MEMORY(0x01),
    DANFOSS_THERMOSTAT(0x02);

    companion object {

        fun fromInt(id: Int): DimmerType? {
            for (e in values()) {
                if (e.id == id) return e
            }
            return null
        }
    }
}
