/*
 * Pairs incidents with migrated sessions in a ReportHelper, exposing the sessions ArrayList
 * through a List-typed property.
 */
package app.terminations

import app.screenshot.ReportHelper
import java.util.ArrayList

internal class MigratedIncidents(val incidents: List<*>, migratedSessions: ArrayList<*>) :
    ReportHelper() {
    val migratedSessions: List<*> = migratedSessions
}
