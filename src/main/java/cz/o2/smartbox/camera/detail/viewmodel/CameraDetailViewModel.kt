/*
 * Drives a camera detail screen by keeping one Compose state object and replacing it with a
 * modified copy on every change; a missing camera is reported as a one-off view event instead.
 * Construction starts two coroutines: one follows the camera model from the repository, the other
 * loads preset and rotation in parallel. Preset, rotation and name updates each move their own
 * status field through LOADING to SUCCESS or ERROR, then back to IDLE after 2000 ms. Restart,
 * reset and remove switch the screen to LOADING, map each error result to a dialog and return to
 * CONTENT; a successful reset waits 5000 ms and then removes the camera.
 */
package cz.o2.smartbox.camera.detail.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.camera.domain.CameraPreset
import cz.o2.smartbox.camera.domain.CameraRotation
import cz.o2.smartbox.camera.domain.CameraUseCase
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.network.domain.DeviceUseCase
import cz.o2.smartbox.repo.DeviceTypeRepository
import cz.o2.smartbox.repo.TransducerRepository
import cz.o2.smartbox.video.domain.VideoRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The default state object is passed to the base class as viewState, so every write through
 * _viewState is what readers of viewState see.
 */
class CameraDetailViewModel(
    private val cameraKey: String,
    private val videoRepository: VideoRepository,
    private val transducerRepository: TransducerRepository,
    private val deviceTypeRepository: DeviceTypeRepository,

    private val getCameraConfig: CameraUseCase.GetCameraPreset,
    private val getCameraRotation: CameraUseCase.GetCameraRotation,
    private val setCameraPreset: CameraUseCase.SetCameraPreset,
    private val setCameraRotation: CameraUseCase.SetCameraRotation,
    private val restartCamera: CameraUseCase.RestartCamera,
    private val resetCamera: CameraUseCase.ResetCamera,
    private val removeCamera: CameraUseCase.RemoveCamera,
    private val changeNameUseCase: DeviceUseCase.SetName,

    private val _viewState: MutableState<CameraDetailViewState> = mutableStateOf(CameraDetailViewState()),
) : BaseComposeViewModel<CameraDetailViewEvent, CameraDetailViewState>(
    viewState = _viewState,
) {

    init {
        viewModelScope.launch {
            // Runs for each emission of the camera model; a null model sends NoCameraError and
            // skips only that emission, so collection goes on and a later non-null model fills the
            // state again.
            videoRepository.observeCameraModel(cameraKey).collect { camera ->
                if (camera == null) {
                    _viewEvent.send(CameraDetailViewEvent.NoCameraError)
                    return@collect
                }
                // The device type is looked up again on every emission, using that emission's
                // cameraModelId.
                val deviceType = deviceTypeRepository.getDeviceTypeWithModelId(camera.cameraModelId)
                _viewState.value = _viewState.value.copy(networkDevice = camera, deviceType = deviceType)
                // While the user has an unsaved edit (CHANGED), repository emissions leave the
                // typed name alone; once saveName moves the state on, later emissions overwrite
                // deviceName with the camera's name again.
                if (viewState.value.changeNameState != ChangeNameState.CHANGED) {
                    _viewState.value = _viewState.value.copy(deviceName = camera.name)
                }
            }
        }
        viewModelScope.launch {
            // loadCameraConfig sets LOADING itself inside its own coroutine; setting it here as
            // well marks the screen as loading from construction onward.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            loadCameraConfig()
        }
    }

    fun changeName(name: String) {
        _viewState.value = _viewState.value.copy(deviceName = name, changeNameState = ChangeNameState.CHANGED)
    }

    fun changePreset(cameraPreset: CameraPreset) {
        // Reselecting the value already in state is compared by reference and makes no request and
        // no status change.
        if (cameraPreset === viewState.value.cameraPreset) return
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(presetStatus = InputStatus.LOADING)
            // State keeps the old preset until the call succeeds, so a failed change leaves the
            // previous selection shown with an ERROR status.
            val result = setCameraPreset(cameraKey, cameraPreset)
            if (result is CameraUseCase.Result.Success) {
                _viewState.value = _viewState.value.copy(
                    cameraPreset = cameraPreset,
                    presetStatus = InputStatus.SUCCESS,
                )
            } else {
                _viewState.value = _viewState.value.copy(presetStatus = InputStatus.ERROR)
            }
            // The reset to IDLE runs in its own coroutine 2000 ms after this change's result,
            // whatever has happened to the status since.
            viewModelScope.launch {
                delay(2000)
                _viewState.value = _viewState.value.copy(presetStatus = InputStatus.IDLE)
            }
        }
    }

    fun changeRotation(cameraRotation: CameraRotation) {
        if (cameraRotation === viewState.value.cameraRotation) return
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(rotationStatus = InputStatus.LOADING)
            val result = setCameraRotation(cameraKey, cameraRotation)
            if (result is CameraUseCase.Result.Success) {
                _viewState.value = _viewState.value.copy(
                    cameraRotation = cameraRotation,
                    rotationStatus = InputStatus.SUCCESS,
                )
            } else {
                _viewState.value = _viewState.value.copy(rotationStatus = InputStatus.ERROR)
            }
            viewModelScope.launch {
                delay(2000)
                _viewState.value = _viewState.value.copy(rotationStatus = InputStatus.IDLE)
            }
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    /**
     * Clears any open dialog first, so this can be called again from an error dialog to retry the
     * load.
     */
    fun loadCameraConfig() {
        _viewState.value = _viewState.value.copy(dialog = null)

        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            // Both requests start concurrently, and coroutineScope returns only after both results
            // have been handled, so CONTENT below is set once both are in state.
            coroutineScope {
                val cameraConfig = async { getCameraConfig(cameraKey) }
                val cameraRotation = async { getCameraRotation(cameraKey) }

                // The preset result is applied first and the rotation result second, so the
                // rotation result decides the final configLoaded flag and any dialog. For example,
                // preset NoConnection then rotation Success ends with configLoaded true while the
                // Connection dialog stays open, because a success copy does not clear the dialog.
                cameraConfig.await().let { result ->
                    if (result is CameraUseCase.Result.Success) {
                        _viewState.value = _viewState.value.copy(
                            cameraPreset = result.value,
                            configLoaded = true,
                        )
                    } else if (result == CameraUseCase.Result.Error.NoConnection) {
                        _viewState.value = _viewState.value.copy(
                            configLoaded = false,
                            dialog = CameraDetailDialog.Connection,
                        )
                    } else if (result == CameraUseCase.Result.Error.GatewayOffline) {
                        _viewState.value = _viewState.value.copy(
                            configLoaded = false,
                            dialog = CameraDetailDialog.GatewayOffline,
                        )
                    } else if (result == CameraUseCase.Result.Error.CameraOffline) {
                        _viewState.value = _viewState.value.copy(
                            configLoaded = false,
                            dialog = CameraDetailDialog.CameraOffline,
                        )
                    } else {
                        _viewState.value = _viewState.value.copy(
                            configLoaded = false,
                            dialog = CameraDetailDialog.Unknown,
                        )
                    }
                }
                // Same mapping as the preset branch above; a rotation error replaces any dialog
                // the preset result opened.
                cameraRotation.await().let { result ->
                    if (result is CameraUseCase.Result.Success) {
                        _viewState.value = _viewState.value.copy(
                            cameraRotation = result.value,
                            configLoaded = true,
                        )
                    } else if (result == CameraUseCase.Result.Error.NoConnection) {
                        _viewState.value = _viewState.value.copy(
                            configLoaded = false,
                            dialog = CameraDetailDialog.Connection,
                        )
                    } else if (result == CameraUseCase.Result.Error.GatewayOffline) {
                        _viewState.value = _viewState.value.copy(
                            configLoaded = false,
                            dialog = CameraDetailDialog.GatewayOffline,
                        )
                    } else if (result == CameraUseCase.Result.Error.CameraOffline) {
                        _viewState.value = _viewState.value.copy(
                            configLoaded = false,
                            dialog = CameraDetailDialog.CameraOffline,
                        )
                    } else {
                        _viewState.value = _viewState.value.copy(
                            configLoaded = false,
                            dialog = CameraDetailDialog.Unknown,
                        )
                    }
                }
            }
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    /**
     * Calls the removal directly, without a confirmation dialog; forceRemoveImpl handles the
     * loading state and the error dialogs.
     */
    fun remove() {
        viewModelScope.launch {
            forceRemoveImpl()
        }
    }

    fun reset() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.LOADING,
                dialog = null,
            )
            // LOADING and the cleared dialog set just above hold for the whole reset call.
            val result = resetCamera(cameraKey)
            if (result is CameraUseCase.Result.Success) {
                // After a successful reset, the screen stays in LOADING for 5000 ms before the
                // camera is removed in this same coroutine.
                delay(5000)
                forceRemoveImpl()
            } else {
                // A result matched by none of these branches leaves no dialog open, because the
                // dialog was cleared when the reset started.
                if (result == CameraUseCase.Result.Error.GatewayOffline) {
                    _viewState.value = _viewState.value.copy(
                        dialog = CameraDetailDialog.GatewayOffline,
                    )
                } else if (result == CameraUseCase.Result.Error.NoConnection) {
                    _viewState.value = _viewState.value.copy(
                        dialog = CameraDetailDialog.Connection,
                    )
                } else if (result == CameraUseCase.Result.Error.Unknown) {
                    _viewState.value = _viewState.value.copy(
                        dialog = CameraDetailDialog.ForceRemoveConfirm,
                    )
                } else if (result == CameraUseCase.Result.Error.CameraOffline) {
                    _viewState.value = _viewState.value.copy(
                        dialog = CameraDetailDialog.ForceRemoveConfirm,
                    )
                }
            }
            // On the success path, forceRemoveImpl has already set CONTENT; setting it again here
            // has no further effect.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun restart() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.LOADING,
                dialog = null,
            )
            val result = restartCamera(cameraKey)
            if (result is CameraUseCase.Result.Success) {
                // restarted is a short-lived flag that the delayed coroutine below sets back to
                // false.
                _viewState.value = _viewState.value.copy(
                    restarted = true,
                )
            } else {
                if (result == CameraUseCase.Result.Error.GatewayOffline) {
                    _viewState.value = _viewState.value.copy(
                        dialog = CameraDetailDialog.GatewayOffline,
                    )
                } else if (result == CameraUseCase.Result.Error.NoConnection) {
                    _viewState.value = _viewState.value.copy(
                        dialog = CameraDetailDialog.Connection,
                    )
                } else if (result == CameraUseCase.Result.Error.Unknown) {
                    _viewState.value = _viewState.value.copy(
                        dialog = CameraDetailDialog.Unknown,
                    )
                } else if (result == CameraUseCase.Result.Error.CameraOffline) {
                    _viewState.value = _viewState.value.copy(
                        dialog = CameraDetailDialog.CameraOffline,
                    )
                }
            }
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
            // Starts on both success and failure, so restarted is set to false 2000 ms after every
            // restart attempt.
            viewModelScope.launch {
                delay(2000)
                _viewState.value = _viewState.value.copy(
                    restarted = false,
                )
            }
        }
    }

    /**
     * A suspend function, so it runs inside the caller's coroutine; when reset calls it, reset's
     * own CONTENT step waits until removal has finished.
     */
    private suspend fun forceRemoveImpl() {

        _viewState.value = _viewState.value.copy(
            screenState = ScreenState.LOADING,
            dialog = null,
        )
        val result = removeCamera(cameraKey)
        if (result is CameraUseCase.Result.Success) {
            // The only state written after a successful removal is CONTENT below; no dialog is set
            // on this path.
            transducerRepository.deviceRemoveSuccess()
        } else {
            if (result == CameraUseCase.Result.Error.GatewayOffline) {
                _viewState.value = _viewState.value.copy(
                    dialog = CameraDetailDialog.GatewayOffline,
                )
            } else if (result == CameraUseCase.Result.Error.NoConnection) {
                _viewState.value = _viewState.value.copy(
                    dialog = CameraDetailDialog.Connection,
                )
            } else if (result == CameraUseCase.Result.Error.Unknown) {
                _viewState.value = _viewState.value.copy(
                    dialog = CameraDetailDialog.Unknown,
                )
            } else if (result == CameraUseCase.Result.Error.CameraOffline) {
                _viewState.value = _viewState.value.copy(
                    dialog = CameraDetailDialog.CameraOffline,
                )
            }
        }
        _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
    }

    fun saveName() {
        viewModelScope.launch {
            val name = viewState.value.deviceName
            // An empty name returns before any status change or request, so the name state is left
            // as it was.
            if (name.length <= 0) return@launch
            _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.LOADING)
            // The name sent is the one read when the coroutine started; edits made while this call
            // is running are not included.
            val result = changeNameUseCase(cameraKey, name)
            if (result == DeviceUseCase.Result.Success) {
                _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.SUCCESS)
            } else {
                _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.ERROR)
            }
            // After IDLE, the name state is no longer CHANGED, so the next repository emission
            // replaces deviceName with the camera's stored name.
            viewModelScope.launch {
                delay(2000)
                _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.IDLE)
            }
        }
    }

    /**
     * Only opens the confirmation dialog; the reset itself starts when reset() is called.
     */
    fun showResetConfirm() {
        _viewState.value = _viewState.value.copy(dialog = CameraDetailDialog.ResetConfirm)
    }

    /**
     * Only opens the confirmation dialog; restart() performs the request and clears this dialog as
     * it starts.
     */
    fun showRestartConfirm() {
        _viewState.value = _viewState.value.copy(dialog = CameraDetailDialog.RestartConfirm)
    }
}
