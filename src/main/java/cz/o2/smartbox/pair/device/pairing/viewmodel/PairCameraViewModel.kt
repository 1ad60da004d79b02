/*
 * Drives WPS pairing of a camera or booster. On creation it starts WPS and turns each error result
 * into a dialog in the view state. Once observation begins, it takes a snapshot of the devices of
 * the target type already in the repository, then collects repository updates and treats the first
 * device whose key is not in that snapshot as the new one. In parallel it polls the WPS state once
 * a second. A recognized device has its key stored and a Success event sent; after a timeout the
 * list is reloaded from the API and checked again.
 */
package cz.o2.smartbox.pair.device.pairing.viewmodel

import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.NetworkDeviceType
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import cz.o2.smartbox.pair.device.domain.WpsUseCase
import cz.o2.smartbox.repo.NetworkDeviceRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class PairCameraViewModel(
    getCurrentDeviceTypeToPair: DeviceToPairUseCase.GetCurrentType,
    networkDeviceRepository: NetworkDeviceRepository,
    setCurrentDeviceId: DeviceToPairUseCase.SetCurrentId,
    startWpsUseCase: WpsUseCase.StartPair,
    checkWpsUseCase: WpsUseCase.CheckState,
    crashLogger: CrashLogger,
) : PairDeviceViewModel(getCurrentDeviceTypeToPair, crashLogger) {

    /**
     * Holds the collector of repository updates so recognition or the timeout reload can stop it;
     * it stays null until observeDeviceAddition launches it.
     */
    private var observationJob: Job? = null
    private val networkDeviceRepository: NetworkDeviceRepository = networkDeviceRepository
    private val setCurrentDeviceId: DeviceToPairUseCase.SetCurrentId = setCurrentDeviceId
    private val startWpsUseCase: WpsUseCase.StartPair = startWpsUseCase
    private val checkWpsUseCase: WpsUseCase.CheckState = checkWpsUseCase
    private val crashLogger: CrashLogger = crashLogger


    /**
     * These override base-class timing values; this class never reads them itself.
     */
    override val pairTipDelay: Long = 30000
    override val pairRetryTimeout: Long = 110000
    override val pairFailTimeout: Long = 60000
    /**
     * Stays empty until observation starts, so a diff made earlier treats every listed device as
     * new.
     */
    private var alreadyExistingDevices: List<NetworkDeviceModel> = listOf()


    init {
        // startPair suspends, so it must run in a coroutine; pairing therefore begins as soon as
        // the view model is created.
        viewModelScope.launch {
            startPair()
        }
    }

    /**
     * Returns the first device in list whose key is not in the snapshot, or null if there is none;
     * e.g. snapshot keys {A, B} and list [A, C, D] give C, so the order of list decides which new
     * device wins.
     */
    private fun checkExtraDeviceModel(list: List<NetworkDeviceModel>): NetworkDeviceModel? {
        crashLogger.addToLog("Observation update: $list")

        // A copy, so removing known devices does not change the caller's list.
        val keys = list.toMutableList()
        keys.removeAll { existingDevice ->
            alreadyExistingDevices.any {
                it.key == existingDevice.key
            }
        }
        val networkDeviceModel = keys.firstOrNull()
        crashLogger.addToLog("Observation extra device: $networkDeviceModel")
        return networkDeviceModel
    }

    /**
     * Each round launches a new coroutine and checks the state; if it is not Off, it waits 1000 ms
     * and calls itself. devicePaired is read only at the start of a round.
     */
    private fun checkWpsStatus() {
        if (!devicePaired) {
            viewModelScope.launch {

                val result = checkWpsUseCase()

                if (result == WpsUseCase.CheckState.Result.Off) {
                    // An Off result ends the polling.
                    someDevicePaired()
                } else {
                    delay(1000)
                    checkWpsStatus()
                }
            }
        }
    }

    private fun observeDeviceAddition(deviceType: NetworkDeviceType) {
        viewModelScope.launch {
            // The snapshot is taken before collecting, so devices present before pairing are never
            // reported as new.
            alreadyExistingDevices = networkDeviceRepository.getNetworkDevicesOfType(deviceType)
            // This is a child of the outer coroutine; cancelling it stops only the collection.
            observationJob = launch {
                networkDeviceRepository.observeNetworkDevicesOfType(deviceType)
                    .collect {
                        val networkDeviceModel = checkExtraDeviceModel(it)
                        if (networkDeviceModel != null) {
                            // For a camera this marks the view state paired even if validation
                            // then rejects it for lacking a stream model; collection goes on, so a
                            // later emission can still pass.
                            resolveSuccess(networkDeviceModel)
                            validatePairedDevice(networkDeviceModel)
                        }
                    }
            }
        }
    }

    private fun resolveSuccess(networkDeviceModel: NetworkDeviceModel) {
        if (networkDeviceModel.deviceType == NetworkDeviceType.CAMERA) {
            _viewState.value = _viewState.value.copy(isPaired = true)
        }
    }

    /**
     * Matches startPair but does nothing once paired and calls restartPairSuccess on success; any
     * other result leaves the state unchanged.
     */
    override suspend fun restartPair() {
        if (devicePaired) return

        val result = startWpsUseCase(true)

        if (result == WpsUseCase.StartPair.Result.Success) {
            restartPairSuccess()
        } else if (result == WpsUseCase.StartPair.Result.Error.Connection) {
            _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.ConnectionError)
        } else if (result == WpsUseCase.StartPair.Result.Error.Unknown) {
            _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
        } else if (result == WpsUseCase.StartPair.Result.Error.WpsDisabled) {
            _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.WpsError)
        }
    }

    override suspend fun startPair() {
        val result = startWpsUseCase(true)
        if (result == WpsUseCase.StartPair.Result.Success) {
            startPairSuccess()
        } else if (result == WpsUseCase.StartPair.Result.Error.Connection) {
            _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.ConnectionError)
        } else if (result == WpsUseCase.StartPair.Result.Error.Unknown) {
            _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
        } else if (result == WpsUseCase.StartPair.Result.Error.WpsDisabled) {
            _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.WpsError)
        }
    }

    /**
     * Every value except BOOSTER, null included, maps to CAMERA.
     */
    private fun DeviceToPairType?.toNetworkDeviceType(): NetworkDeviceType {
        return if (this == DeviceToPairType.BOOSTER) {
            NetworkDeviceType.BOOSTER
        } else {
            NetworkDeviceType.CAMERA
        }
    }

    /**
     * A camera is recognized only when its stream model is present, a booster at once, any other
     * type never. Observation is cancelled first, then the key is stored before Success is sent.
     */
    private fun validatePairedDevice(networkDeviceModel: NetworkDeviceModel) {
        val deviceRecognized = when (networkDeviceModel.deviceType) {
            NetworkDeviceType.CAMERA -> networkDeviceModel.streamModel != null
            NetworkDeviceType.BOOSTER -> true
            else -> false
        }

        if (deviceRecognized) {
            crashLogger.addToLog("Paired Camera/Booster fully recognized")
            observationJob?.cancel()
            viewModelScope.launch {
                setCurrentDeviceId(networkDeviceModel.key)
                _viewEvent.send(PairDeviceViewEvent.Success)
            }
        }
    }

    override fun initObservation() {

        // For null or other types no observation starts, but WPS polling still runs.
        when (deviceType) {
            DeviceToPairType.CAMERA -> observeDeviceAddition(NetworkDeviceType.CAMERA)
            DeviceToPairType.BOOSTER -> observeDeviceAddition(NetworkDeviceType.BOOSTER)
            else -> {}
        }

        checkWpsStatus()
    }

    /**
     * If the base class recorded pairedDeviceId, that key is looked up after an API reload;
     * otherwise the fresh list of the target type is compared with the snapshot. Both paths stop
     * observation first and show UnknownError on a miss.
     */
    override fun loadAfterTimeout() {
        viewModelScope.launch {
            crashLogger.addToLog("Camera/Booster not recognized, trying reload")
            val networkDeviceId = pairedDeviceId
            if (networkDeviceId != null) {
                crashLogger.addToLog("Some Camera/Booster with id: $networkDeviceId found")
                observationJob?.cancel()

                // The reload comes before the lookup, so the repository reflects the server.
                networkDeviceRepository.loadFromApi()
                val foundDevice = networkDeviceRepository.getNetworkDevice(deviceKey = networkDeviceId)
                if (foundDevice != null) {
                    crashLogger.addToLog("Camera/Booster found")
                    setCurrentDeviceId(networkDeviceId)
                    _viewEvent.send(PairDeviceViewEvent.Success)
                } else {
                    crashLogger.addToLog("Camera/Booster not found")
                    _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
                }
            } else {
                observationJob?.cancel()

                networkDeviceRepository.loadFromApi()
                val devices =
                    networkDeviceRepository.getNetworkDevicesOfType(deviceType.toNetworkDeviceType())
                val networkDeviceModel = checkExtraDeviceModel(devices)

                if (networkDeviceModel != null) {
                    crashLogger.addToLog("Something found")
                    setCurrentDeviceId(networkDeviceModel.key)
                    _viewEvent.send(PairDeviceViewEvent.Success)
                } else {
                    crashLogger.addToLog("No paired Camera/Booster found")
                    _viewState.value = _viewState.value.copy(dialog = PairDeviceDialog.UnknownError)
                }
            }
        }
    }

}
