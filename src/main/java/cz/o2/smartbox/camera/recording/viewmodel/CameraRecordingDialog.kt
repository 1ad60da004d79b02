/*
 * Dialogs the recording screen can show: missing storage permission, or download started.
 */
package cz.o2.smartbox.camera.recording.viewmodel

sealed class CameraRecordingDialog {
    object NoPermission : CameraRecordingDialog()

    object StartSuccess : CameraRecordingDialog()
}
