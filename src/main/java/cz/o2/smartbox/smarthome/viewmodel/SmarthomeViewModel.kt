/*
 * Backs a smart-home screen with one Compose state of SmarthomeViewState that both user actions
 * and background work replace with copies. Switch, lock, gateway-state and blacklist actions call
 * use cases in viewModelScope and turn each failure result into a dialog in that state, which
 * stays until dismissDialog clears it. Dimmer changes update the state at once, and their levels
 * reach a shared flow whose debounced values go to a collector started in init. loadFromApi runs
 * three loaders in parallel and then lets parseResults choose at most one dialog from their
 * results.
 */
package cz.o2.smartbox.smarthome.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.usecase.ObserveOnGwChangeUseCase
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.iot.domain.BlacklistUseCase
import cz.o2.smartbox.iot.domain.DimmerLevel
import cz.o2.smartbox.iot.domain.DimmerUseCase
import cz.o2.smartbox.iot.domain.LockUseCase
import cz.o2.smartbox.iot.domain.OnOffUseCase
import cz.o2.smartbox.map.domain.GeofenceRepository
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.TransducerRepository
import cz.o2.smartbox.rules.domain.RulesRepository
import cz.o2.smartbox.state.domain.GatewayStateRepository
import cz.o2.smartbox.state.domain.SetGatewayStateUseCase
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum
import cz.o2.smartbox.video.domain.VideoRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * The members marked internal, including _viewState, are visible to the loader and collector
 * objects that are handed this instance. Other code in the module can reach them as well.
 */
internal class SmarthomeViewModel(
    internal val transducerRepository: TransducerRepository,
    internal val networkDeviceRepository: NetworkDeviceRepository,
    private val videoRepository: VideoRepository,
    internal val gatewayStateRepository: GatewayStateRepository,
    internal val rulesRepository: RulesRepository,
    internal val serviceRepository: ServiceRepository,
    private val observeOnGwChange: ObserveOnGwChangeUseCase.Observe,
    private val switchOnOffUseCase: OnOffUseCase.Switch,
    private val changeLockStateUseCase: LockUseCase.ChangeState,
    internal val setLevelUseCase: DimmerUseCase.SetLevel,
    private val setGatewayState: SetGatewayStateUseCase.Set,
    internal val geofenceRepository: GeofenceRepository,
    private val setBlacklistedUseCase: BlacklistUseCase.Set,
    internal val _viewState: MutableState<SmarthomeViewState> = mutableStateOf(SmarthomeViewState()),
) : BaseComposeViewModel<SmarthomeViewEvent, SmarthomeViewState>(viewState = _viewState) {

    /**
     * Read only by openMissingServiceDialog, which puts it into the MissingService dialog. Being
     * an internal var, it can be set from elsewhere in the module.
     */
    internal var smartHomeServiceName = ""

    /**
     * With 100 extra buffer slots and DROP_OLDEST, emit never suspends. If more than 100 levels
     * pile up unconsumed, the oldest are discarded. The flow has no replay, so levels emitted
     * while no collector is subscribed are lost.
     */
    private val levelFlow = MutableSharedFlow<DimmerLevel>(
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Each collector gets its own coroutine, so one that collects for a long time does not hold up
     * the others.
     */
    init {
        viewModelScope.launch {
            // Each device event is shown as the banner, which is cleared again after 2 s.
            transducerRepository.deviceEvents.collect(BannerCollector(this@SmarthomeViewModel))
        }
        viewModelScope.launch {
            observeOnGwChange(GatewayLoader(this@SmarthomeViewModel))
        }
        viewModelScope.launch {
            // debounce(500) passes a level on only after 500 ms with no newer one. For example, if
            // a drag emits 10, 20 and 30 within 200 ms, only 30 reaches the collector.
            levelFlow.debounce(500).collect(SmarthomeViewModelDimmerCollector(this@SmarthomeViewModel))
        }
    }

    /**
     * Chooses the dialog by priority: NotConnected first, then an HTTP 504, then any other
     * failure. For example, [Success, Http 504, NotConnected] gives ConnectionError. When every
     * result succeeds the dialog is left as it was, so an open dialog is not cleared.
     */
    private fun parseResults(results: List<NetworkResult<*>>) {
        // The matched element itself is never used. Only whether it is null matters below.
        val is504ApiError =
            results.firstOrNull { it is NetworkResult.Failure.Http && it.statusCode == 504 }
        val notConnected = results.any { it is NetworkResult.Failure.NotConnected }
        val isError = results.any { it is NetworkResult.Failure }

        when {
            notConnected -> {
                _viewState.value =
                    _viewState.value.copy(dialog = SmarthomeDialog.ConnectionError)
            }
            is504ApiError != null -> {
                _viewState.value =
                    _viewState.value.copy(dialog = SmarthomeDialog.GatewayOfflineError)
            }
            isError -> {
                _viewState.value = _viewState.value.copy(dialog = SmarthomeDialog.UnknownError)
            }
        }
    }

    /**
     * Adding an id already present or removing one that is absent gives the same collection back.
     */
    fun changeBlacklist(deviceId: String, blacklisted: Boolean) {
        val newBlacklist = viewState.value.blacklist.let {
            if (blacklisted) {
                it + deviceId
            } else {
                it - deviceId
            }

        }
        // saveEnabled is true only while the pending blacklist differs from the ids of transducers
        // flagged isBlacklisted. For example, blacklisting a device and then un-blacklisting it
        // returns to the original set and disables saving again.
        _viewState.value = _viewState.value.copy(
            blacklist = newBlacklist,
            saveEnabled = newBlacklist !=
                viewState.value.transducers
                    .filter { it.isBlacklisted }
                    .map { it.deviceId }
                    .toSet()
        )
    }

    /**
     * Success leaves the state unchanged. Every error kind other than Connection and
     * MissingService shows UnknownError.
     */
    fun changeGatewayState(newState: ChangeSecurityStateEnum) {
        viewModelScope.launch {
            val result = setGatewayState(newState = newState)
            when (result) {
                SetGatewayStateUseCase.Result.Success -> Unit
                SetGatewayStateUseCase.Result.Error.Connection -> _viewState.value =
                    _viewState.value.copy(dialog = SmarthomeDialog.ConnectionError)
                is SetGatewayStateUseCase.Result.Error.MissingService -> _viewState.value =
                    _viewState.value.copy(dialog = SmarthomeDialog.MissingService(result.serviceName))
                else ->
                    _viewState.value = _viewState.value.copy(dialog = SmarthomeDialog.UnknownError)
            }
        }
    }

    /**
     * Returns without any change if the device, its dimmer list or the dimmer is missing.
     */
    fun changeLevel(deviceId: String, dimmerId: String, diff: Float) {
        val transducer = viewState.value.transducers.find { it.deviceId == deviceId } ?: return
        val dimmers = transducer.dimmers ?: return
        val dimmer = dimmers.find { it.id == dimmerId } ?: return
        // diff is scaled by the dimmer's factor, truncated toward zero and clamped. For example,
        // level 40, factor 100 and diff 0.257 gives 25.7, then 25, then 65. If maxLevel were 50,
        // the result would be 50.
        val newDimmerLevel = (dimmer.level + (dimmer.factor * diff).toInt())
            .coerceAtLeast(dimmer.minLevel)
            .coerceAtMost(dimmer.maxLevel)
        // The state is updated before anything is sent. Only the matching dimmer on the matching
        // device is replaced.
        _viewState.value = _viewState.value.copy(
            transducers = _viewState.value.transducers.map { item ->
                if (item.deviceId == deviceId) {
                    item.copy(
                        dimmers = dimmers.map { dimmerItem ->
                            if (dimmerItem.id == dimmer.id) {
                                dimmerItem.copy(level = newDimmerLevel)
                            } else dimmerItem
                        }
                    )
                } else item
            }
        )
        // emit is a suspend function, so it runs in a coroutine. The debounced collector decides
        // what actually goes out.
        viewModelScope.launch {
            levelFlow.emit(DimmerLevel(deviceId, newDimmerLevel))
        }
    }

    fun changeLockState(deviceId: String, lockId: String, currentState: LockState, newState: LockState) {
        viewModelScope.launch {
            val result = changeLockStateUseCase(deviceId, lockId, currentState, newState)
            // The branches cover each listed result. Success leaves the state unchanged.
            when (result) {
                LockUseCase.Result.Success -> {
                }
                LockUseCase.Result.Error.Connection ->
                    _viewState.value = _viewState.value.copy(dialog = SmarthomeDialog.ConnectionError)
                LockUseCase.Result.Error.GatewayOffline ->
                    _viewState.value =
                        _viewState.value.copy(dialog = SmarthomeDialog.GatewayOfflineError)
                is LockUseCase.Result.Error.MissingService ->
                    _viewState.value =
                        _viewState.value.copy(dialog = SmarthomeDialog.MissingService(result.serviceName))
                LockUseCase.Result.Error.Unknown ->
                    _viewState.value = _viewState.value.copy(dialog = SmarthomeDialog.UnknownError)
            }
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    /**
     * isRefreshing is raised before the loaders start and lowered only after parseResults has seen
     * all three results.
     */
    fun loadFromApi() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(isRefreshing = true)
            // Each loader is invoked with the async block's scope. The three run concurrently and
            // are awaited in order, so the total time follows the slowest one.
            val transducersDeferred = async { TransducerLoader(this@SmarthomeViewModel)(this) }
            val networkDeferred = async { NetworkDeviceLoader(this@SmarthomeViewModel)(this) }
            val gatewayDeferred = async { GatewayStateLoader(this@SmarthomeViewModel)(this) }
            parseResults(
                listOf(transducersDeferred.await(), networkDeferred.await(), gatewayDeferred.await())
            )
            _viewState.value = _viewState.value.copy(isRefreshing = false)
        }
    }

    fun openMissingServiceDialog() {
        _viewState.value =
            _viewState.value.copy(dialog = SmarthomeDialog.MissingService(smartHomeServiceName))
    }

    /**
     * The blacklist is captured before the loading state is shown.
     */
    fun saveBlacklist() {
        viewModelScope.launch {
            val blacklist = viewState.value.blacklist
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            // The pending blacklist is passed as a list. Errors other than Connection show
            // UnknownError.
            when (setBlacklistedUseCase(blacklist.toList())) {
                // On success the sheet is closed through a one-off view event rather than a state
                // change.
                BlacklistUseCase.Result.Success -> _viewEvent.send(SmarthomeViewEvent.CloseSheet)
                BlacklistUseCase.Result.Error.Connection ->
                    _viewState.value = _viewState.value.copy(dialog = SmarthomeDialog.ConnectionError)
                else -> _viewState.value = _viewState.value.copy(dialog = SmarthomeDialog.UnknownError)
            }
            // CONTENT is restored whatever the outcome, so the loading indicator ends even after
            // an error.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun startPreviewService(context: Context) {
        // Delegates to the video repository, passing along the caller's Context.
        videoRepository.startPreviewService(context)
    }

    fun switchOnOff(deviceId: String, onOffId: String, state: Boolean) {
        viewModelScope.launch {
            // Each error is mapped to its dialog, and success leaves the state unchanged, as in
            // changeLockState.
            when (val result = switchOnOffUseCase(deviceId, onOffId, state)) {
                OnOffUseCase.Result.Error.Connection ->
                    _viewState.value = _viewState.value.copy(
                        dialog = SmarthomeDialog.ConnectionError
                    )
                OnOffUseCase.Result.Error.GatewayOffline ->
                    _viewState.value = _viewState.value.copy(
                        dialog = SmarthomeDialog.GatewayOfflineError
                    )
                is OnOffUseCase.Result.Error.MissingService ->
                    _viewState.value = _viewState.value.copy(
                        dialog = SmarthomeDialog.MissingService(
                            serviceName = result.serviceName
                        )
                    )
                OnOffUseCase.Result.Error.Unknown ->
                    _viewState.value = _viewState.value.copy(
                        dialog = SmarthomeDialog.UnknownError
                    )
                OnOffUseCase.Result.Success -> Unit
            }
        }
    }
}
