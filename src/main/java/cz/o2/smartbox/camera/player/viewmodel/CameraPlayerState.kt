/*
 * Models the camera player as loading, playing, stopped or one specific error, so observers can
 * branch exhaustively over the sealed hierarchy with when.
 */
package cz.o2.smartbox.camera.player.viewmodel

import cz.o2.smartbox.core.db.model.ServiceModel

sealed class CameraPlayerState {
    object Loading : CameraPlayerState()

    sealed class PlayerError : CameraPlayerState() {
        object CameraError : PlayerError()
        object ConnectionError : PlayerError()
        object ServerError : PlayerError()
        object UnknownError : PlayerError()
        object OutOfRange : PlayerError()
        /**
         * The only error carrying data: the service model and whether live playback was requested.
         */
        data class MissingPackageError(val serviceModel: ServiceModel, val isLive: Boolean) : PlayerError()
    }

    object Playing : CameraPlayerState()
    object Stopped : CameraPlayerState()
}
