/*
 * Serves gateway transducer devices from a local DAO, sends level, name, on/off, lock and
 * blacklist commands to the gateway, and marks parts as LOADING while a sent change is still
 * unconfirmed. The observe methods combine the DAO flow with the two pending-change maps keyed by
 * PartId, applying the on/off overlay first and then the lock overlay. Timeout jobs launched on
 * this repository's scope wait TRANSDUCER_ACTION_TIMEOUT, reload with the part's id and then drop
 * the part from its map. processTimeouts checks reloaded parts against the recorded states to
 * clear confirmed entries or emit an Error banner through the event channel.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.request.gw.SetDeviceNameRequest
import cz.o2.smartbox.api.request.gw.SetLevelRequest
import cz.o2.smartbox.api.response.api.BlacklistedDevices
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.TransducerModelDao
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.db.model.OnOffState
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.repo.mapper.TransducerMapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class TransducerRepository(
    internal val apiServiceProvider: ApiServiceProvider,
    internal val remoteGatewayManager: RemoteGatewayManager,
    internal val networkExceptionHandler: NetworkExceptionHandler,
    internal val transducerModelDao: TransducerModelDao,
    internal val transducerMapper: TransducerMapper,
    internal val gatewayRepository: GatewayRepository
) : CoroutineScope {

    /**
     * A supervisor job keeps one failing launched timeout job from cancelling the scope or the
     * other timeout jobs.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Sends suspend only when the buffer is full, and receiveAsFlow hands each event to just one
     * collector rather than to all of them.
     */
    private val _deviceEvents = Channel<DeviceStateBanner>(Channel.BUFFERED)
    val deviceEvents: Flow<DeviceStateBanner> = _deviceEvents.receiveAsFlow()

    // Parts waiting for a sent state change to show up, with the state they had when the change was sent
    internal val flowOfLoadingOnOffs =
        MutableStateFlow<Map<PartId, OnOffStateAndJob>>(emptyMap())
    internal val flowOfLoadingLocks =
        MutableStateFlow<Map<PartId, LockStateAndJob>>(emptyMap())

    /**
     * The default gatewayId is evaluated on each call, and any emission of the three combined
     * flows recomputes the whole list.
     */
    suspend fun observeTransducers(
        gatewayId: String = gatewayRepository.getCurrentGatewayId()
    ): Flow<List<TransducerModel>> {
        val transducersFlow: Flow<List<TransducerModel>> = transducerModelDao
            .observeAllItems(gatewayId)
            .onEach {
                // onEach suspends the collector until loadFromApi returns, so the empty list
                // reaches observers only after the reload attempt.
                if (it.isEmpty()) {
                    loadFromApi()
                }
            }
            .map { transducerList ->
                transducerList.map { it.toTransducerModel() }
            }

        return combine(
            transducersFlow,
            flowOfLoadingOnOffs,
            flowOfLoadingLocks
        ) { transducers: List<TransducerModel>, loadingOnOffs: Map<PartId, OnOffStateAndJob>, loadingLocks: Map<PartId, LockStateAndJob> ->
            processLoadingLocks(processLoadingOnOffs(transducers, loadingOnOffs), loadingLocks)
        }
    }

    /**
     * Unlike observeTransducers, this triggers no reload, and a missing device reaches observers
     * as null.
     */
    fun observeTransducer(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
        deviceId: String
    ): Flow<TransducerModel?> {
        val deviceFlow: Flow<TransducerModel?> = transducerModelDao
            .observeItemById(gatewayId, deviceId)
            .map { device ->
                device?.toTransducerModel()
            }

        return combine(
            deviceFlow,
            flowOfLoadingOnOffs,
            flowOfLoadingLocks
        ) { transducer: TransducerModel?, loadingOnOffs: Map<PartId, OnOffStateAndJob>, loadingLocks: Map<PartId, LockStateAndJob> ->
            processLoadingLock(processLoadingOnOff(transducer, loadingOnOffs), loadingLocks)
        }
    }


    /**
     * mapNotNull drops nothing here, since processLoadingOnOff returns null only for a null
     * transducer.
     */
    private fun processLoadingOnOffs(
        transducers: List<TransducerModel>,
        loadingOnOffs: Map<PartId, OnOffStateAndJob>
    ): List<TransducerModel> = transducers
        .mapNotNull { transducer -> processLoadingOnOff(transducer, loadingOnOffs) }

    private fun processLoadingOnOff(
        transducer: TransducerModel?,
        loadingOnOffs: Map<PartId, OnOffStateAndJob>
    ): TransducerModel? {
        return transducer
            ?.let {
                if (it.onOff.isEmpty()) {
                    it
                } else {
                    it.copy(
                        onOff = it.onOff.map { onOffItem ->
                            val onOffStateAndJob = loadingOnOffs[PartId(transducer.deviceId, onOffItem.id)]
                            onOffItem.copy(
                                onOffState = when {
                                    onOffStateAndJob == null -> if (onOffItem.state) OnOffState.ON else OnOffState.OFF
                                    // The part stays LOADING while the reported state still equals
                                    // the state recorded when the change was sent: a switch that
                                    // was on (currentState true) while off was sent shows LOADING
                                    // until the DAO reports false, then OFF.
                                    onOffItem.state == onOffStateAndJob.currentState -> OnOffState.LOADING
                                    else -> if (onOffItem.state) OnOffState.ON else OnOffState.OFF
                                }
                            )
                        }
                    )
                }
            }
    }

    private fun processLoadingLocks(
        transducers: List<TransducerModel>,
        loadingLocks: Map<PartId, LockStateAndJob>
    ): List<TransducerModel> = transducers
        .mapNotNull { transducer -> processLoadingLock(transducer, loadingLocks) }

    private fun processLoadingLock(
        transducer: TransducerModel?,
        loadingLocks: Map<PartId, LockStateAndJob>
    ): TransducerModel? {
        return transducer
            ?.let {
                if (it.locks.isEmpty()) {
                    it
                } else {
                    it.copy(
                        locks = it.locks.map { lockItem ->
                            val lockStateAndJob = loadingLocks[PartId(transducer.deviceId, lockItem.id)]
                            lockItem.copy(
                                state = when {
                                    lockStateAndJob == null -> lockItem.state
                                    // Works like the on/off case, but LockState is compared and
                                    // kept directly, with no boolean mapping.
                                    lockItem.state == lockStateAndJob.currentState -> LockState.LOADING
                                    else -> lockItem.state
                                }
                            )
                        }
                    )
                }
            }
    }

    suspend fun getTransducer(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
        deviceId: String,
    ): TransducerModel? {
        return transducerModelDao.getItemById(gatewayId, deviceId)?.toTransducerModel()
    }

    /**
     * Filters after mapping and keeps only devices that have at least one AIR_TEMPERATURE sensor,
     * giving an empty list if none do.
     */
    suspend fun getTemperatureSensors(
        gatewayId: String = gatewayRepository.getCurrentGatewayId()
    ): List<TransducerModel> {
        return transducerModelDao.getAllItems(gatewayId)
            .map { it.toTransducerModel() }
            .filter { transducer -> transducer.sensors.any { it.type == SensorType.AIR_TEMPERATURE } }
    }

    /**
     * Only the gateway is told. No local row is updated, and any Exception becomes whatever result
     * networkExceptionHandler returns.
     */
    suspend fun setLevel(deviceId: String, level: Int): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            remoteGatewayManager.setLevel(SetLevelRequest(deviceId, level))

            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    suspend fun switchOnOff(
        deviceId: String,
        onOffModelId: String,
        state: Boolean
    ): NetworkResult<Unit> =
        withContext(Dispatchers.IO) { SwitchOnOffAction(deviceId, onOffModelId, state, this@TransducerRepository).run { invoke() } }

    suspend fun changeLockState(
        deviceId: String,
        lockId: String,
        currentState: LockState,
        newState: LockState
    ): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        // Both the state seen before the change and the requested one are passed, so the block has
        // the state a pending entry can be compared against.
        ChangeLockStateBlock(deviceId, lockId, currentState, this@TransducerRepository, newState)()
    }

    /**
     * Returns the launched Job, which fits the timeoutJob that cancelTimeout cancels. The part
     * leaves the map only after the reload, so it keeps showing LOADING while that reload runs.
     */
    internal fun onOffStateChangeTimeoutJob(partId: PartId) = launch {
        delay(TRANSDUCER_ACTION_TIMEOUT)

        loadFromApi(partId)

        flowOfLoadingOnOffs.value = flowOfLoadingOnOffs.value - partId
    }

    internal fun lockStateChangeTimeoutJob(partId: PartId) = launch {
        delay(TRANSDUCER_ACTION_TIMEOUT)

        loadFromApi(partId)

        flowOfLoadingLocks.value = flowOfLoadingLocks.value - partId
    }

    /**
     * Assigning a new map with the part removed makes the StateFlow emit, so observers drop the
     * LOADING overlay. A null timeoutJob means only the entry is removed.
     */
    internal fun cancelTimeout(partId: PartId, onOffStateAndJob: OnOffStateAndJob) {
        flowOfLoadingOnOffs.value = flowOfLoadingOnOffs.value - partId
        onOffStateAndJob.timeoutJob?.cancel()
    }

    internal fun cancelTimeout(partId: PartId, lockStateAndJob: LockStateAndJob) {
        flowOfLoadingLocks.value = flowOfLoadingLocks.value - partId
        lockStateAndJob.timeoutJob?.cancel()
    }

    /**
     * The gateway is renamed first. If that call throws, the local name stays as it was and the
     * handler's result is returned.
     */
    suspend fun setDeviceName(deviceId: String, name: String): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                remoteGatewayManager.setDeviceName(SetDeviceNameRequest(deviceId, name))
                transducerModelDao.updateDeviceName(
                    gatewayRepository.getCurrentGatewayId(),
                    deviceId,
                    name
                )
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    /**
     * The API call comes first. The local clear followed by set leaves exactly deviceIds flagged,
     * so an empty list clears every blacklisted device of the current gateway.
     */
    suspend fun setBlacklistedDevices(deviceIds: List<String>): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val gatewayId = gatewayRepository.getCurrentGatewayId()

                apiServiceProvider.apiService.setBlacklistedDevices(gatewayId, BlacklistedDevices(deviceIds))
                transducerModelDao.clearBlacklisted(gatewayId)
                transducerModelDao.setBlacklisted(gatewayId, deviceIds)
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    /**
     * Suspends only if the buffered channel is full.
     */
    suspend fun deviceRemoveSuccess() {
        _deviceEvents.send(DeviceStateBanner.DeviceRemoved)
    }

    /**
     * For each lock and on/off part with a pending entry: a reported state that differs from the
     * recorded one means the change was applied, so the entry and its timer are cleared. If the
     * state still matches and this part's timeout triggered the reload, an Error banner is sent
     * instead. Parts with no entry are skipped.
     */
    internal suspend fun processTimeouts(
        transducers: List<TransducerModel>,
        partAfterTimeout: PartId?
    ) {
        transducers.forEach { transducer ->
            transducer.locks.forEach { lockItem ->
                val partId = PartId(transducer.deviceId, lockItem.id)
                val lockStateAndJob = flowOfLoadingLocks.value[partId]
                when {
                    lockStateAndJob != null && lockStateAndJob.currentState != lockItem.state -> cancelTimeout(
                        partId,
                        lockStateAndJob
                    )
                    lockStateAndJob != null && partId == partAfterTimeout -> _deviceEvents.send(
                        DeviceStateBanner.Error
                    )
                }
            }
            transducer.onOff.forEach { onOffItem ->
                val partId = PartId(transducer.deviceId, onOffItem.id)
                val onOffStateAndJob = flowOfLoadingOnOffs.value[partId]
                when {
                    onOffStateAndJob != null && onOffStateAndJob.currentState != onOffItem.state -> cancelTimeout(
                        partId,
                        onOffStateAndJob
                    )
                    onOffStateAndJob != null && partId == partAfterTimeout -> _deviceEvents.send(
                        DeviceStateBanner.Error
                    )
                }
            }
        }
    }

    /**
     * partAfterTimeout stays null for ordinary reloads. supervisorScope keeps a failing child
     * launched by the block from cancelling its siblings, and the scope returns only after all of
     * those children finish.
     */
    suspend fun loadFromApi(
        partAfterTimeout: PartId? = null
    ): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        supervisorScope {
            LoadFromApiBlock(this@TransducerRepository, partAfterTimeout)(this)
        }
    }

    companion object {
        /**
         * Milliseconds, so 15 seconds before a pending change is rechecked.
         */
        const val TRANSDUCER_ACTION_TIMEOUT = 15_000L
    }
}
