/*
 * Tracks security-state change requests per gateway and exposes the stored gateway with a loading
 * flag and its last alarm sensors. changeState sends the request and records the gateway in a
 * shared state flow, with its starting states and a timeout job. The entry is removed in four
 * cases: a reload from the API stores states that isSame does not match, the 15-second timeout
 * fires after its own reload, the request throws, or cancelGatewayLoading is called.
 * observeGatewayWithState combines the stored gateway stream with that map.
 */
package cz.o2.smartbox.state.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.api.SetGatewayStateRequest
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.core.db.dao.TransducerModelDao
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.mapper.GatewayMapper
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GatewayStateRepository(
    private val gatewayRepository: GatewayRepository,
    private val gatewayModelDao: GatewayModelDao,
    private val gatewayMapper: GatewayMapper,
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val transducerModelDao: TransducerModelDao,
) : CoroutineScope {
    /**
     * Timeout coroutines run as children of a SupervisorJob, so one that fails does not cancel the
     * others or the scope.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext = Dispatchers.Main + job

    /** id of gateways for which a change security state operation is running along with its start security state*/
    private val flowOfLoadingGateways: MutableStateFlow<Map<String, StateAndJob>> =
        MutableStateFlow(emptyMap())

    /**
     * Removing the entry first makes observers see isLoading false even when no timeout job is
     * attached.
     */
    private fun cancelTimeout(gatewayId: String, stateAndJob: StateAndJob) {
        flowOfLoadingGateways.value -= gatewayId
        stateAndJob.timeoutJob?.cancel()
    }

    /**
     * Runs after a reload has been written. It only ends loading if the gateway has an entry and
     * its recorded starting states no longer match the new ones.
     */
    private fun checkStateChanged(model: GatewayModel) {
        flowOfLoadingGateways.value[model.globalId]?.let {
            if (!it.currentState.isSame(model.getGatewayStates())) {
                cancelTimeout(model.globalId, it)
            }
        }
    }

    /**
     * Launched in this repository's scope, not the caller's, so it outlives changeState. After
     * 15000 ms it reloads, then clears the entry. The clear matters when the states still match or
     * the reload failed, because loadGatewayStateFromApi returns a result instead of throwing.
     */
    private fun stateChangeTimeoutJob(gatewayId: String) =
        launch {
            delay(STATE_CHANGE_TIMEOUT_MILLIS)
            loadGatewayStateFromApi(gatewayId)
            flowOfLoadingGateways.value -= gatewayId
        }

    /**
     * Exhaustive over the enum. ARM and DISARM share one request type and differ only by its
     * boolean.
     */
    private fun toRequest(changeSecurityStateEnum: ChangeSecurityStateEnum): SetGatewayStateRequest {
        return when (changeSecurityStateEnum) {
            ChangeSecurityStateEnum.CLEAR_BREACH_UNLOCK -> SetGatewayStateRequest.ClearBreachStateAndUnlockRequest()
            ChangeSecurityStateEnum.CLEAR_BREACH -> SetGatewayStateRequest.ClearBreachStateRequest()
            ChangeSecurityStateEnum.CLEAR_SMOKE -> SetGatewayStateRequest.ClearFireStateRequest()
            ChangeSecurityStateEnum.CLEAR_WATER_LEAK -> SetGatewayStateRequest.ClearWaterLeakStateRequest()
            ChangeSecurityStateEnum.ARM -> SetGatewayStateRequest.ArmedStateRequest(true)
            ChangeSecurityStateEnum.DISARM -> SetGatewayStateRequest.ArmedStateRequest(false)
        }
    }

    /**
     * Does nothing for a gateway with no operation in progress.
     */
    fun cancelGatewayLoading(gatewayId: String) {
        flowOfLoadingGateways.value[gatewayId]?.let {
            cancelTimeout(gatewayId, it)
        }
    }

    /**
     * adds a timeout for the change state operation. Marks this operation as ongoing for the specified gateway
     * If a new state arrives from server during the fifteen seconds, the gateway stops loading
     *
     */
    suspend fun changeState(
        gatewayId: String? = null,
        changeSecurityStateEnum: ChangeSecurityStateEnum,
    ): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            // A null id falls back to the repository's current gateway.
            val theGateway = gatewayId ?: gatewayRepository.getCurrentGatewayId()
            // With no stored row, the starting states are an empty list, so any non-empty reload
            // can end loading.
            val currentStates =
                gatewayModelDao.getGatewayDb(theGateway)?.getGatewayStates() ?: emptyList()
            // The timeout starts before the request, so the 15 seconds include the request's own
            // duration.
            val stateAndJob = StateAndJob(currentStates, stateChangeTimeoutJob(theGateway))
            try {
                // Assigning a new map to value makes the observed flow emit, which turns isLoading
                // on.
                flowOfLoadingGateways.value += theGateway to stateAndJob
                apiServiceProvider.apiService.setState(theGateway, toRequest(changeSecurityStateEnum))
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                // On failure the gateway must not stay loading until the timeout, so the entry and
                // its job are dropped before the handler's result is returned.
                cancelTimeout(theGateway, stateAndJob)
                networkExceptionHandler.handleException(e)
            }
        }

    /**
     * The default id is evaluated at each call.
     */
    suspend fun loadGatewayStateFromApi(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
    ): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val gateway = apiServiceProvider.apiService.getGateway(gatewayId)
                val gatewayModelDb = gatewayModelDao.getGatewayDb(gatewayId)
                val gatewayModel = gatewayMapper.map(gateway, gatewayModelDb)

                // The existing row, possibly null, was passed to the mapper. Its presence decides
                // between update and insert.
                if (gatewayModelDb != null) {
                    gatewayModelDao.update(gatewayModel)
                } else {
                    gatewayModelDao.insert(gatewayModel)
                }
                // The comparison uses the freshly mapped model, after it is stored.
                checkStateChanged(gatewayModel)
                NetworkResult.Success(Unit)
            } catch (e: Exception) {
                networkExceptionHandler.handleException(e)
            }
        }

    /**
     * A flow which takes the current gateway flow from the repository and combines it with the set of currently
     * loading gateways. This flow emits a new value whenever either of them changes
     * @return an observable stream of GatewayModel for the current gateway with correct loading information
     * */
    fun observeGatewayWithState(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<GatewayModel?> {
        // combine emits only after both sources have emitted, then again on each change of either.
        // A null stored gateway yields null.
        return gatewayRepository
            .observeGateway(gatewayId)
            .combine(flowOfLoadingGateways) { model, loading ->

                var gateway = model?.copy(isLoading = loading.containsKey(gatewayId)) ?: return@combine null
                // Each of the three sensor ids is resolved the same way. A null id leaves the
                // gateway unchanged, while a failed lookup sets that sensor model to null.
                gateway = gateway.lastFireAlarmSensor?.let {
                    gateway.copy(
                        lastFireAlarmSensorModel = transducerModelDao.getItemById(gateway.globalId, it)?.toTransducerModel(),
                    )
                } ?: gateway
                gateway = gateway.lastSecurityBreachSensor?.let {
                    gateway.copy(
                        lastSecurityBreachSensorModel = transducerModelDao.getItemById(gateway.globalId, it)?.toTransducerModel(),
                    )
                } ?: gateway
                gateway = gateway.lastWaterLeakAlarmSensor?.let {
                    gateway.copy(
                        lastWaterLeakAlarmSensorModel = transducerModelDao.getItemById(gateway.globalId, it)?.toTransducerModel(),
                    )
                } ?: gateway
                gateway
            }
    }

    companion object {
        /**
         * 15_000 ms, the 15 seconds used by stateChangeTimeoutJob.
         */
        private const val STATE_CHANGE_TIMEOUT_MILLIS = 15_000L
    }
}
