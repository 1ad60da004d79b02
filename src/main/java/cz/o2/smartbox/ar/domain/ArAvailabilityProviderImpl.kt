/*
 * Answers whether ARCore is supported on the device, querying again after a pause while ARCore
 * reports its availability as transient.
 */
package cz.o2.smartbox.ar.domain

import android.content.Context
import com.google.ar.core.ArCoreApk
import cz.o2.smartbox.core.abstractions.ArAvailabilityProvider
import kotlinx.coroutines.delay

class ArAvailabilityProviderImpl(private val context: Context) : ArAvailabilityProvider {
    companion object {
        private const val MAX_AR_AVAILABLE_CHECK_RETRY_COUNT = 2
        private const val AR_AVAILABLE_RETRY_DELAY_MS = 1000L
    }

    // Retries while ARCore reports a transient state, giving up after the retry limit
    private suspend fun checkArAvailable(arAvailableCheckRetryCount: Int): Boolean {
        val arCoreApk = ArCoreApk.getInstance()
        val availability = arCoreApk.checkAvailability(context)

        // The limit is checked only after querying, so transient answers at counts 0, 1 and 2 each
        // lead to a one-second wait, and count 3 returns false. That is four queries and about
        // three seconds at most.
        return if (arAvailableCheckRetryCount > MAX_AR_AVAILABLE_CHECK_RETRY_COUNT) {
            false
        } else if (!availability.isTransient) {
            availability.isSupported
        } else {
            delay(AR_AVAILABLE_RETRY_DELAY_MS)
            checkArAvailable(arAvailableCheckRetryCount + 1)
        }
    }

    override suspend fun checkArAvailable(): Boolean {
        return checkArAvailable(0)
    }
}
