/*
 * Reports, through a suspending check that must run in a coroutine, whether the Ar feature is
 * available.
 */
package cz.o2.smartbox.core.abstractions

interface ArAvailabilityProvider {
    suspend fun checkArAvailable(): Boolean
}
