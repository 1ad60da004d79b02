/*
 * Holds everything the camera detail screen renders as one immutable data class. Every field has a
 * default, so a bare instance describes a loading screen with no device, an empty name and idle
 * inputs; copy replaces single fields.
 */
package cz.o2.smartbox.camera.detail.viewmodel

import cz.o2.smartbox.camera.domain.CameraPreset
import cz.o2.smartbox.camera.domain.CameraRotation
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel

/**
 * Equality compares all twelve fields by value, and dialog holds at most one CameraDetailDialog,
 * with null for none.
 */
data class CameraDetailViewState(
    val screenState: ScreenState = ScreenState.LOADING,
    val networkDevice: NetworkDeviceModel? = null,
    val deviceType: DeviceTypeModel? = null,
    val cameraPreset: CameraPreset = CameraPreset.LOW,
    val cameraRotation: CameraRotation = CameraRotation.NORMAL,
    val configLoaded: Boolean = false,
    val dialog: CameraDetailDialog? = null,
    val deviceName: String = "",
    val changeNameState: ChangeNameState = ChangeNameState.IDLE,
    val rotationStatus: InputStatus = InputStatus.IDLE,
    val presetStatus: InputStatus = InputStatus.IDLE,
    val restarted: Boolean = false,
)
