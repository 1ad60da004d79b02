/*
 * Turns an exception thrown by a network call into a NetworkResult.Failure value for the caller.
 */
package cz.o2.smartbox.core.abstractions

import cz.o2.smartbox.core.entity.NetworkResult

interface NetworkExceptionHandler {
    fun handleException(exception: Exception): NetworkResult.Failure
}
