/*
 * Lists the camera detail screen's dialogs as stateless singletons; the view state's nullable
 * dialog field holds at most one.
 */
package cz.o2.smartbox.camera.detail.viewmodel

sealed class CameraDetailDialog {
    object RestartConfirm : CameraDetailDialog()
    object ResetConfirm : CameraDetailDialog()
    object ForceRemoveConfirm : CameraDetailDialog()
    object CameraOffline : CameraDetailDialog()
    object GatewayOffline : CameraDetailDialog()
    object Unknown : CameraDetailDialog()
    object Connection : CameraDetailDialog()
}
