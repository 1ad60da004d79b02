/*
 * Read-only view of a nullable start time, implemented by ActivityStartTracker.
 */
package app.tracking

interface StartedAtProvider {
    val startedAt : Long?
}
