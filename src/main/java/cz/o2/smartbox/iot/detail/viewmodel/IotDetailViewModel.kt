/*
 * View model for one IoT device's detail screen, keyed by deviceId; it keeps a single Compose
 * state that the screen reads and every method updates by copying. A long-running combine of the
 * transducer, services and geofence address flows rebuilds the device data, while dimmer changes
 * are applied locally at once and sent through a debounced flow. Unpairing puts Z-Wave into remove
 * mode, restarts it every few seconds and watches the gateway's remove_transducer node in
 * Firebase, treating any change from the first value seen as removal. The Firebase listener and
 * the retry job are shared state: unpair must register the listener before starting retries, and
 * cancelUnPair, a failed retry, a detected change or onCleared take it down.
 */
package cz.o2.smartbox.iot.detail.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.common.usecase.TransducerUseCase
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.iot.domain.DimmerLevel
import cz.o2.smartbox.iot.domain.DimmerUseCase
import cz.o2.smartbox.iot.domain.LockUseCase
import cz.o2.smartbox.iot.domain.OnOffUseCase
import cz.o2.smartbox.map.domain.GeofenceRepository
import cz.o2.smartbox.pair.device.domain.ZWaveUseCase
import cz.o2.smartbox.repo.DeviceTypeRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class IotDetailViewModel(
    private val deviceId: String,
    gatewayRepository: GatewayRepository,
    private val transducerRepository: TransducerRepository,
    private val deviceTypeRepository: DeviceTypeRepository,
    private val serviceRepository: ServiceRepository,
    private val switchOnOffUseCase: OnOffUseCase.Switch,
    private val changeNameUseCase: TransducerUseCase.SetName,
    private val setLevelUseCase: DimmerUseCase.SetLevel,
    private val startRemoveUseCase: ZWaveUseCase.StartRemove,
    private val forceRemoveUseCase: ZWaveUseCase.ForceRemove,
    private val changeLockStateUseCase: LockUseCase.ChangeState,
    private val geofenceRepository: GeofenceRepository,
    private val crashLogger: CrashLogger,
    private val _viewState: MutableState<IotDetailViewState> = mutableStateOf(IotDetailViewState()),
) : BaseComposeViewModel<IotDetailViewEvent, IotDetailViewState>(viewState = _viewState), ValueEventListener {

    /**
     * Milliseconds each retry waits before calling startRemoveUseCase again.
     */
    private val unpairRetryTimeout = 3000L
    /**
     * Points at gateway/<current gateway id>/remove_transducer. It is resolved once in init, so a
     * later gateway switch does not move it.
     */
    private val firebaseDatabase: DatabaseReference
    /**
     * Null means no baseline yet. The first onDataChange after registering stores the value, and
     * later callbacks compare against it.
     */
    private var prevUnpairedDeviceId: String? = null
    /**
     * Each retry launches a new job and overwrites this field, so it always holds the latest
     * pending retry, the one cancel must reach.
     */
    private var retryUnpairJob: Job? = null
    /**
     * The extra buffer with DROP_OLDEST keeps emit from suspending. The debounce only acts on the
     * newest level, so dropped older values make no difference.
     */
    private val levelFlow = MutableSharedFlow<DimmerLevel>(extraBufferCapacity = 100, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Name of the SMART_HOME service from the latest combine emission. It stays empty until one
     * has arrived or if no such service exists.
     */
    private var smartHomeServiceName = ""

    init {
        firebaseDatabase = FirebaseDatabase.getInstance()
            .getReference("gateway")
            .child(gatewayRepository.getCurrentGatewayId())
            .child("remove_transducer")
        // Read once when init runs. Later changes to this flag are not picked up by the combine
        // below.
        viewModelScope.launch {
            val allowAllServices = serviceRepository.isEverythingAllowed()
            // The combine emits only after all three flows have produced a value, then again
            // whenever any of them changes.
            combine(
                transducerRepository.observeTransducer(deviceId = deviceId),
                serviceRepository.observeServices(),
                geofenceRepository.observeAddress()
            ) { transducer, services, address ->
                var newState = viewState.value
                if (transducer != null) {
                    val deviceType = deviceTypeRepository.getDeviceTypeWithTransducerType(transducer.transducerType)
                    newState = newState.copy(transducerModel = transducer, deviceTypeModel = deviceType)
                    // While the user has an unsaved edit (CHANGED), repository updates must not
                    // overwrite the typed name. saveName later moves the state to IDLE, and
                    // syncing resumes.
                    if (viewState.value.changeNameState != ChangeNameState.CHANGED) {
                        newState = newState.copy(deviceName = transducer.name)
                    }
                }
                // The first SMART_HOME service decides hasService. With none found, hasService is
                // true only when allowAllServices is set.
                val servicesIsEnabled = services.firstOrNull { it.packageGroup == PackageGroup.SMART_HOME }
                smartHomeServiceName = servicesIsEnabled?.name.orEmpty()
                newState.copy(
                    meteoAddress = address,
                    hasService = allowAllServices || (servicesIsEnabled?.ordered == true)
                )
            }.collect { newState ->
                _viewState.value = newState
            }
        }
        // Debounce sends only the last level after 500 ms of quiet. For example, emits at 0, 200
        // and 400 ms result in one call at about 900 ms with the 400 ms value.
        viewModelScope.launch {
            levelFlow
                .debounce(500)
                .collect { dimmerLevel ->
                    val result = setLevelUseCase(dimmerLevel.deviceId, dimmerLevel.level)
                    // Success needs no state change, because addLevel or changeLevelDone already
                    // showed the new level. Results not listed here also leave state as it is.
                    if (result == DimmerUseCase.Result.Success) {

                    } else if (result == DimmerUseCase.Result.Error.Connection) {
                        _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.ConnectionError)
                    } else if (result == DimmerUseCase.Result.Error.GatewayOffline) {
                        _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.GatewayOfflineError)
                    } else if (result is DimmerUseCase.Result.Error.MissingService) {
                        _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.MissingService(result.serviceName))
                    } else if (result == DimmerUseCase.Result.Error.Unknown) {
                        _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.UnknownError)
                    }
                }
        }
    }

    private fun initUnpairObservation() {
        // Called on each successful unpair start, with a fresh baseline; removal happens in
        // cancelUnPair, a failed retry, onDataChange and onCleared.
        prevUnpairedDeviceId = null
        // Firebase calls a new ValueEventListener once with the current value, and onDataChange
        // stores that as the baseline.
        firebaseDatabase.addValueEventListener(this@IotDetailViewModel)
    }

    // Restarts the remove mode after each timeout until the job is cancelled
    private fun retryUnpair() {
        // The job is launched in viewModelScope rather than as a child of the previous retry. Only
        // the job stored here is cancelled, which is why every round reassigns the field.
        retryUnpairJob = viewModelScope.launch {
            delay(unpairRetryTimeout)
            val result = startRemoveUseCase.invoke()
            // Any failure stops the Firebase watch, so unpairing ends and the branches below
            // return the screen to CONTENT with a dialog.
            if (result != ZWaveUseCase.Result.Success) firebaseDatabase.removeEventListener(this@IotDetailViewModel)
            if (result == ZWaveUseCase.Result.Success) {
                crashLogger.addToLog("ZWAVE unpair retry success")
                // On success the next round is scheduled, so remove mode keeps being restarted
                // every 3000 ms until cancelUnPair or onDataChange cancels the job.
                retryUnpair()
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.UNPAIR)
            } else if (result == ZWaveUseCase.Result.Error.Connection) {
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT, dialog = IotDetailDialog.ConnectionError)
            } else if (result == ZWaveUseCase.Result.Error.InAddMode) {
                crashLogger.addToLog("ZWAVE in ADD mode")
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT, dialog = IotDetailDialog.InAddModeError)
            } else if (result == ZWaveUseCase.Result.Error.NotResponding) {
                crashLogger.addToLog("ZWAVE not responding")
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT, dialog = IotDetailDialog.ZWaveNotResponding)
            } else {
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT, dialog = IotDetailDialog.UnknownError)
            }
        }
    }

    /**
     * The new level is clamped to the dimmer's range. For example, level 90, difference +20, min 0
     * and max 100 gives 110, clamped to 100. The level is shown at once and also queued for
     * sending.
     */
    fun addLevel(dimmerId: String, difference: Int) {
        val transducerModel = viewState.value.transducerModel
        // Nothing happens if no transducer has loaded yet or the dimmer id is not found.
        val dimmers = transducerModel?.dimmers ?: return
        val dimmer = dimmers.firstOrNull { it.id == dimmerId } ?: return
        val newLevel = (dimmer.level + difference).coerceAtLeast(dimmer.minLevel).coerceAtMost(dimmer.maxLevel)
        _viewState.value = _viewState.value.copy(
            transducerModel = transducerModel.copy(dimmers = dimmers.map {
                if (it.id == dimmer.id) it.copy(level = newLevel)
                else it
            })
        )
        viewModelScope.launch {
            levelFlow.emit(DimmerLevel(deviceId, newLevel))
        }
    }

    /**
     * Stops the retry chain and the Firebase watch before returning to CONTENT. It calls no use
     * case.
     */
    fun cancelUnPair() {
        crashLogger.addToLog("Cancel unpair")
        retryUnpairJob?.cancel()
        firebaseDatabase.removeEventListener(this)
        _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT)
    }

    /**
     * Updates only the displayed, clamped level. Nothing is queued for sending, unlike addLevel
     * and changeLevelDone.
     */
    fun changeLevel(dimmerId: String, level: Int) {
        val transducerModel = viewState.value.transducerModel
        val dimmers = transducerModel?.dimmers ?: return
        val dimmer = dimmers.firstOrNull { it.id == dimmerId } ?: return
        _viewState.value = _viewState.value.copy(
            transducerModel = transducerModel.copy(dimmers = dimmers.map {
                if (it.id == dimmer.id) it.copy(level = level.coerceAtLeast(dimmer.minLevel).coerceAtMost(dimmer.maxLevel))
                else it
            })
        )
    }

    fun changeLevelDone(dimmerId: String, level: Int) {
        val transducerModel = viewState.value.transducerModel
        val dimmers = transducerModel?.dimmers ?: return
        val dimmer = dimmers.firstOrNull { it.id == dimmerId } ?: return
        val newLevel = level.coerceAtLeast(dimmer.minLevel).coerceAtMost(dimmer.maxLevel)
        _viewState.value = _viewState.value.copy(
            transducerModel = transducerModel.copy(dimmers = dimmers.map {
                if (it.id == dimmer.id) it.copy(level = newLevel)
                else it
            })
        )
        viewModelScope.launch {
            levelFlow.emit(DimmerLevel(deviceId, newLevel))
        }
    }

    /**
     * No local state change is made here. Only error results change state, each by opening a
     * matching dialog.
     */
    fun changeLockState(lockId: String, currentState: LockState, newState: LockState) {
        viewModelScope.launch {
            val result = changeLockStateUseCase(deviceId, lockId, currentState, newState)
            if (result == LockUseCase.Result.Success) {

            } else if (result == LockUseCase.Result.Error.Connection) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.ConnectionError)
            } else if (result == LockUseCase.Result.Error.GatewayOffline) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.GatewayOfflineError)
            } else if (result is LockUseCase.Result.Error.MissingService) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.MissingService(result.serviceName))
            } else if (result == LockUseCase.Result.Error.Unknown) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.UnknownError)
            }
        }
    }

    /**
     * Marking the name CHANGED keeps the combine in init from replacing it with the repository
     * name.
     */
    fun changeName(name: String) {
        _viewState.value = _viewState.value.copy(deviceName = name, changeNameState = ChangeNameState.CHANGED)
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    /**
     * On success the repository is told the device is gone and DeviceUnpaired is sent. Whatever
     * the result, screenState returns to CONTENT at the end.
     */
    fun forceRemove() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.LOADING)
            val result = forceRemoveUseCase.invoke(deviceId)
            if (result == ZWaveUseCase.Result.Success) {
                _viewState.value = _viewState.value.copy(dialog = null)
                transducerRepository.deviceRemoveSuccess()
                _viewEvent.send(IotDetailViewEvent.DeviceUnpaired)
            } else if (result == ZWaveUseCase.Result.Error.Connection) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.ConnectionError)
            } else {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.UnknownError)
            }
            _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT)
        }
    }

    /**
     * The listener stays registered here; the only effect is an UnknownError dialog.
     */
    override fun onCancelled(error: DatabaseError) {
        crashLogger.addToLog("Firebase cancelled")
        _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.UnknownError)
    }

    /**
     * Removes the Firebase listener. The retry job lives in viewModelScope, which is cancelled
     * when the view model is cleared.
     */
    override fun onCleared() {
        firebaseDatabase.removeEventListener(this)
        super.onCleared()
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing or null value becomes an empty string, so an empty node still counts as a
        // baseline and can be compared.
        val newUnpairedDeviceId = snapshot.getValue(String::class.java).orEmpty()
        // A local copy of the field allows a smart cast and the null check below.
        val prevUnpairedDeviceId = prevUnpairedDeviceId
        if (prevUnpairedDeviceId == null) {
            crashLogger.addToLog("Firebase initial: $newUnpairedDeviceId")
            this.prevUnpairedDeviceId = newUnpairedDeviceId
        } else if (prevUnpairedDeviceId != newUnpairedDeviceId) {
            crashLogger.addToLog("Firebase unpair changed: $newUnpairedDeviceId")
            retryUnpairJob?.cancel()
            firebaseDatabase.removeEventListener(this)
            if (newUnpairedDeviceId == deviceId) {
                crashLogger.addToLog("Firebase unpair same as this device")
            } else {
                crashLogger.addToLog("Firebase unpair other device")
            }
            viewModelScope.launch {
                transducerRepository.deviceRemoveSuccess()
                _viewEvent.send(IotDetailViewEvent.DeviceUnpaired)
            }
        }
    }

    /**
     * isRefreshing stays true while loadFromApi suspends. New data reaches the screen through the
     * observation in init, not from this call.
     */
    fun refresh() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(isRefreshing = true)
            transducerRepository.loadFromApi()
            _viewState.value = _viewState.value.copy(isRefreshing = false)
        }
    }

    fun saveName() {
        viewModelScope.launch {
            val newName = viewState.value.deviceName
            // An empty name is ignored with no state change.
            if (newName.isNotEmpty()) {
                _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.LOADING)
                val result = changeNameUseCase(deviceId, newName)
                if (result == TransducerUseCase.SetName.Result.Success) {
                    _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.SUCCESS)
                } else {
                    _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.ERROR)
                }
                // A separate coroutine returns the state to IDLE 2000 ms after the result, which
                // also lets repository names overwrite deviceName again.
                viewModelScope.launch {
                    delay(2000)
                    _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.IDLE)
                }
            }
        }
    }

    fun showForceRemoveConfirm() {
        _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.ForceRemoveConfirm)
    }

    fun showMissingServiceDialog() {
        // Uses the cached name, which is empty if no SMART_HOME service has been seen yet.
        _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.MissingService(smartHomeServiceName))
    }

    /**
     * Follows the same pattern as changeLockState: no local change, and failures open a dialog.
     */
    fun switchOnOff(onOffId: String, state: Boolean) {
        viewModelScope.launch {
            val result = switchOnOffUseCase(deviceId, onOffId, state)
            if (result == OnOffUseCase.Result.Success) {

            } else if (result == OnOffUseCase.Result.Error.Connection) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.ConnectionError)
            } else if (result == OnOffUseCase.Result.Error.GatewayOffline) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.GatewayOfflineError)
            } else if (result is OnOffUseCase.Result.Error.MissingService) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.MissingService(result.serviceName))
            } else if (result == OnOffUseCase.Result.Error.Unknown) {
                _viewState.value = _viewState.value.copy(dialog = IotDetailDialog.UnknownError)
            }
        }
    }

    /**
     * Shows LOADING and clears any dialog first. On success the listener is registered before the
     * retry chain starts, so the baseline is taken from a fresh null before UNPAIR is shown.
     */
    fun unpair() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.LOADING, dialog = null)
            val result = startRemoveUseCase.invoke()
            if (result == ZWaveUseCase.Result.Success) {
                crashLogger.addToLog("ZWAVE unpair start success")
                initUnpairObservation()
                retryUnpair()
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.UNPAIR)
            } else if (result == ZWaveUseCase.Result.Error.Connection) {
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT, dialog = IotDetailDialog.ConnectionError)
            } else if (result == ZWaveUseCase.Result.Error.InAddMode) {
                crashLogger.addToLog("ZWAVE in ADD mode")
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT, dialog = IotDetailDialog.InAddModeError)
            } else if (result == ZWaveUseCase.Result.Error.NotResponding) {
                crashLogger.addToLog("ZWAVE not responding")
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT, dialog = IotDetailDialog.ZWaveNotResponding)
            } else {
                _viewState.value = _viewState.value.copy(screenState = DeviceScreenState.CONTENT, dialog = IotDetailDialog.UnknownError)
            }
        }
    }
}
