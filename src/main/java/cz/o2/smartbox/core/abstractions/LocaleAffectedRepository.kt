/*
 * Declares a repository that can reload its data from the API, suspending until the reload
 * finishes.
 */
package cz.o2.smartbox.core.abstractions

interface LocaleAffectedRepository {
    suspend fun reloadFromApi()
}
