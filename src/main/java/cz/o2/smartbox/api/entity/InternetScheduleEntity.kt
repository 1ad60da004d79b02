/*
 * Models an internet-access schedule parsed with Moshi, where JSON "ID" maps to id. It carries
 * weekly base and default values, an optional override and interval list, and derives an access
 * state from override alone.
 */
package cz.o2.smartbox.api.entity

import cz.o2.smartbox.core.enums.gateway.InternetAccessState

import com.squareup.moshi.Json

class InternetScheduleEntity(
    @Json(name = "ID")
    val id: String? = null,
    val enable: Boolean = true,
    val base: String = "Weekly",
    val def: String = "Disable",
    val override: String? = null,
    val value: String? = null,
    val schedule: List<InternetScheduleInterval>? = null,
) {
    /**
     * Only the exact strings Enable and Disable give ACTIVE and BLOCKED; a null or any other
     * override gives PARENTAL_CONTROL, whatever schedule holds.
     */
    val state: InternetAccessState
        get() = if (override == "Enable") {
            InternetAccessState.ACTIVE
        } else if (override == "Disable") {
            InternetAccessState.BLOCKED
        } else {
            InternetAccessState.PARENTAL_CONTROL
        }
}
