/*
 * Wraps each camera operation of a CameraRepository in a use case that a caller invokes like a
 * function, and turns the repository's NetworkResult into the domain Result declared at the
 * bottom. Each use case holds only its repository and makes one suspend call with the given
 * cameraKey. Every one maps the outcome the same way: success carries the data or Unit, HTTP 504
 * becomes GatewayOffline, a JSON failure becomes CameraOffline, NotConnected becomes NoConnection,
 * and anything else becomes Unknown. The use cases share no state, so they can be called in any
 * order, but only from a coroutine or another suspend function.
 */
package cz.o2.smartbox.camera.domain

import cz.o2.smartbox.core.entity.NetworkResult

/**
 * The sealed class only groups the use cases and Result; none of the nested classes extend it.
 */
sealed class CameraUseCase {
    class GetCameraPreset(private val cameraRepository: CameraRepository) {
        /**
         * The cameraKey is passed on unchanged; the repository decides what happens to it.
         */
        suspend operator fun invoke(cameraKey: String): Result<CameraPreset> {
            // Example: an HTTP failure with status 504 yields Result.Error.GatewayOffline, while
            // one with status 500 falls into the inner else and yields Unknown.
            return when (val result = cameraRepository.getCameraPreset(cameraKey)) {
                is NetworkResult.Success -> Result.Success(result.data)
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                is NetworkResult.Failure.JSON -> Result.Error.CameraOffline
                // NotConnected is compared by equality rather than with is; any NetworkResult case
                // not listed above falls into the else branch and becomes Unknown.
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }
    }

    class SetCameraPreset(private val cameraRepository: CameraRepository) {
        /**
         * Success carries only Unit, so the caller learns whether the write went through but not
         * what the repository stored.
         */
        suspend operator fun invoke(
            cameraKey: String,
            cameraPreset: CameraPreset
        ): Result<Unit> {
            // The cameraPreset is forwarded as is and is not checked before the call.
            return when (val result = cameraRepository.setCameraPreset(cameraKey, cameraPreset)) {
                is NetworkResult.Success -> Result.Success(Unit)
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                is NetworkResult.Failure.JSON -> Result.Error.CameraOffline
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }
    }

    class ResetCamera(private val cameraRepository: CameraRepository) {
        suspend operator fun invoke(cameraKey: String): Result<Unit> {
            // Any data the repository returns on success is dropped; only the failure kind matters
            // here.
            return when (val result = cameraRepository.resetCamera(cameraKey)) {
                is NetworkResult.Success -> Result.Success(Unit)
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                is NetworkResult.Failure.JSON -> Result.Error.CameraOffline
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }
    }

    class RestartCamera(private val cameraRepository: CameraRepository) {
        suspend operator fun invoke(cameraKey: String): Result<Unit> {
            // Same mapping as ResetCamera; this use case differs only in the repository call it
            // makes.
            return when (val result = cameraRepository.restartCamera(cameraKey)) {
                is NetworkResult.Success -> Result.Success(Unit)
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                is NetworkResult.Failure.JSON -> Result.Error.CameraOffline
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }
    }

    class RemoveCamera(private val cameraRepository: CameraRepository) {
        suspend operator fun invoke(cameraKey: String): Result<Unit> {
            // A failed removal is reported with the same four error kinds, so the caller cannot
            // tell which step of the removal failed.
            return when (val result = cameraRepository.removeCamera(cameraKey)) {
                is NetworkResult.Success -> Result.Success(Unit)
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                is NetworkResult.Failure.JSON -> Result.Error.CameraOffline
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }
    }

    class GetCameraRotation(private val cameraRepository: CameraRepository) {
        suspend operator fun invoke(cameraKey: String): Result<CameraRotation> {
            // The rotation read from the repository is handed back unchanged inside Success.
            return when (val result = cameraRepository.getCameraRotation(cameraKey)) {
                is NetworkResult.Success -> Result.Success(result.data)
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                is NetworkResult.Failure.JSON -> Result.Error.CameraOffline
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }
    }

    class SetCameraRotation(private val cameraRepository: CameraRepository) {
        suspend operator fun invoke(
            cameraKey: String,
            cameraRotation: CameraRotation
        ): Result<Unit> {
            // The closing parenthesis on its own line is layout only; the call and mapping match
            // SetCameraPreset.
            return when (val result = cameraRepository.setCameraRotation(cameraKey, cameraRotation)
            ) {
                is NetworkResult.Success -> Result.Success(Unit)
                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    504 -> Result.Error.GatewayOffline
                    else -> Result.Error.Unknown
                }
                is NetworkResult.Failure.JSON -> Result.Error.CameraOffline
                NetworkResult.Failure.NotConnected -> Result.Error.NoConnection
                else -> Result.Error.Unknown
            }
        }
    }

    /**
     * Inside CameraUseCase this Result shadows kotlin.Result, so every invoke above returns this
     * class, not the standard library one.
     */
    sealed class Result<out T> {
        data class Success<out T>(val value: T) : Result<T>()
        /**
         * Error extends Result<Nothing>, and with the covariant out T each error object fits any
         * Result<T>, whatever T the use case returns.
         */
        sealed class Error : Result<Nothing>() {
            object Unknown : Error()
            object GatewayOffline : Error()
            object CameraOffline : Error()
            /**
             * The four errors are singleton objects, so callers can match them in a when without
             * is or compare them with ==.
             */
            object NoConnection : Error()
        }
    }
}
