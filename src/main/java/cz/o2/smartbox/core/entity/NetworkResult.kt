/*
 * Models a network call's outcome as either a Success carrying data and a response code, or one of
 * several Failure kinds.
 */
package cz.o2.smartbox.core.entity

import java.net.HttpURLConnection

sealed class NetworkResult<out T> {
    /**
     * The response code defaults to HTTP 200 when none is given.
     */
    data class Success<out T>(
        val data: T,
        val responseCode: Int = HttpURLConnection.HTTP_OK,
    ) : NetworkResult<T>()

    sealed class Failure : NetworkResult<Nothing>() {
        data class Http(val statusCode: Int? = null) : Failure()
        data class Security(val exception: Exception) : Failure()
        data class NonFatal(val exception: Exception) : Failure()
        object JSON : Failure()
        object IO : Failure()
        object NotConnected : Failure()
    }
}
