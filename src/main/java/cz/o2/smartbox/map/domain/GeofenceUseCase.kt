/*
 * Wraps the geofence repository's network calls in two use cases, Get and Update. Each is called
 * as a suspend function and turns the repository's NetworkResult into its own sealed Result, so
 * callers branch on Success or an Error subtype rather than on raw network failures.
 */
package cz.o2.smartbox.map.domain

import cz.o2.smartbox.core.entity.Geofence
import cz.o2.smartbox.core.entity.NetworkResult

sealed class GeofenceUseCase private constructor() {

    class Get(private val geofenceRepository: GeofenceRepository) {
        sealed class Result {
            data class Success(val geofence: Geofence) : Result()

            sealed class Error : Result() {
                object Connection : Error()

                object NoGeofence : Error()

                object Unknown : Error()
            }
        }

        /**
         * A success whose data is null becomes NoGeofence, not Success. IO and NotConnected
         * failures both map to Connection, and every other failure, Http included, falls through
         * to Unknown.
         */
        suspend operator fun invoke(): Result =
            when (val response = geofenceRepository.getGeofence()) {
                is NetworkResult.Success ->
                    response.data?.let { geofence ->
                        Result.Success(geofence)
                    } ?: Result.Error.NoGeofence
                is NetworkResult.Failure.IO,
                is NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
    }

    class Update(private val geofenceRepository: GeofenceRepository) {
        sealed class Result {
            object Success : Result()

            sealed class Error : Result() {
                object Connection : Error()

                object Request : Error()

                object Unknown : Error()
            }
        }

        /**
         * Unlike Get, an IO failure here is reported as Request, alongside Http, so only
         * NotConnected yields Connection.
         */
        suspend operator fun invoke(geofence: Geofence): Result =
            when (val response = geofenceRepository.updateGeofence(geofence)) {
                is NetworkResult.Success -> Result.Success
                is NetworkResult.Failure.NotConnected -> Result.Error.Connection
                is NetworkResult.Failure.Http,
                is NetworkResult.Failure.IO -> Result.Error.Request
                else -> Result.Error.Unknown
            }
    }
}
