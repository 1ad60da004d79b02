/*
 * Maps LTE backup connection states to string ids, and unmatched ids resolve to NOT_PRESENT rather
 * than null.
 */
package cz.o2.smartbox.core.enums.gateway

enum class LteBackupStatus(val id: String) {
    CONNECTED("Connected"),
    CONNECTING("Connecting"),
    DISCONNECTED("Disconnected"),
    NOT_PRESENT("NotPresent"),
    UNCONFIGURED("Unconfigured");

    companion object {
        /**
         * An exact match is needed; e.g. "connected" in lowercase falls through to NOT_PRESENT.
         */
        fun fromId(id: String): LteBackupStatus {
            for (status in values()) {
                if (status.id == id) return status
            }
            return NOT_PRESENT
        }
    }
}
