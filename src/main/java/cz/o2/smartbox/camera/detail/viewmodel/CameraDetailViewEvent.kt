/*
 * One-off screen event type; its only case carries no data.
 */
package cz.o2.smartbox.camera.detail.viewmodel

sealed class CameraDetailViewEvent {
    object NoCameraError : CameraDetailViewEvent()
}
