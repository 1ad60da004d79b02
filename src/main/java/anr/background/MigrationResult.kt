/*
 * Holds incidents and migrated sessions so they can be returned together as one value.
 */
package anr.background

import com.instabug.commons.models.Incident

data class MigrationResult(
    val incidents: List<Incident>,
    val migratedSessions: ArrayList<*>
)
