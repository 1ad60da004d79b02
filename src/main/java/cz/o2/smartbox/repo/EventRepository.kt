/*
 * Keeps a local store of gateway events in step with the remote API and exposes it as flows. The
 * load methods write API results into the DAO. getEvents and the observers read only from the DAO.
 * A per-gateway last-seen time is stored in preferences and cached in a state flow, and it decides
 * whether unseen events exist. Setting that time updates both stores, so observers query again.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.LocaleAffectedRepository
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.EventModelDao
import cz.o2.smartbox.core.db.model.EventModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.EventSuperType
import cz.o2.smartbox.repo.mapper.mapToModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class EventRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val eventModelDao: EventModelDao,
    private val gatewayRepository: GatewayRepository,
    private val preferences: Preferences
) : LocaleAffectedRepository {

    suspend fun getEvents(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
        lastTime: Long? = null,
        count: Int = 15
    ): List<EventModel> {
        // A non-null lastTime pages on from that time; a null lastTime falls back to the gateway's
        // first items, 15 by default.
        return lastTime?.let { eventModelDao.getItems(gatewayId, lastTime, count) } ?: eventModelDao.getFirstItems(
            gatewayId, count
        )
    }

    suspend fun loadFromApi(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
        forceClean: Boolean = false
    ) {
        withContext(Dispatchers.IO) {
            try {
                val response = apiServiceProvider.apiService.getEvents(gatewayId)
                // A null events list becomes empty, so with forceClean the gateway's rows are
                // still cleared.
                val eventResponse: List<EventModel> = response.events?.map { it.mapToModel(gatewayId) } ?: emptyList()

                // The delete runs only after the request and mapping succeed, so a failed call
                // leaves the old rows in place.
                if (forceClean) {
                    eventModelDao.deleteAllItems(gatewayId)
                }

                eventModelDao.insert(eventResponse)
            } catch (e: Exception) {
                // Failures go to the handler and are not rethrown; its return value is dropped
                // here.
                networkExceptionHandler.handleException(e)
            }
        }
    }

    suspend fun loadMoreFromApi(
        gatewayId: String = gatewayRepository.getCurrentGatewayId(),
        lastTime: Long,
        count: Int
    ): NetworkResult<List<EventModel>> = withContext(Dispatchers.IO) {
        try {
            val response = apiServiceProvider.apiService.getEvents(gatewayId, lastTime, count)
            val eventResponse: List<EventModel> = response.events?.map { it.mapToModel(gatewayId) } ?: emptyList()
            eventModelDao.insert(eventResponse)
            NetworkResult.Success(eventResponse)
        } catch (e: Exception) {
            // The handler's return value becomes this method's result, so it must be a
            // NetworkResult for the try expression to type-check.
            networkExceptionHandler.handleException(e)
        }
    }

    // Last-seen timestamps per gateway, loaded lazily from preferences
    private val lastSeenTime = MutableStateFlow<Map<String, Long?>>(emptyMap())

    private fun loadLastSeenTime(gatewayId: String) {
        // The map is replaced rather than mutated, so the state flow emits the new entry.
        lastSeenTime.value = lastSeenTime.value + (gatewayId to preferences.getLong(LAST_SEEN_TIME.format(gatewayId)))
    }

    private fun observeLastSeenTime(gatewayId: String): Flow<Long> =
        lastSeenTime.map { it[gatewayId] }.onEach {
            if (it == null) {
                loadLastSeenTime(gatewayId)
            }
        }.map {
            it ?: 0
        }

    /**
     * flatMapLatest drops the old count query whenever the last-seen time changes; the result is
     * true when any event lies after it.
     */
    fun observeHasUnSeenEvents(gatewayId: String): Flow<Boolean> = observeLastSeenTime(gatewayId).flatMapLatest {
        eventModelDao.observeItemCountAfterTime(gatewayId, it)
    }.map { it > 0 }

    fun observeLatestEvent(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<EventModel?> =
        eventModelDao.observeLatestItem(gatewayId)

    fun observeLatestEventsForPlayer(gatewayId: String = gatewayRepository.getCurrentGatewayId()): Flow<List<EventModel>> =
        eventModelDao.observeLatestEventsForPlayer(gatewayId).map {
            it.filter { event ->
                event.eventSuperType == EventSuperType.ALARM
            }
        }

    override suspend fun reloadFromApi() {
        // Reloads only the current gateway, wiping its rows before inserting.
        loadFromApi(forceClean = true)
    }

    fun setHasSeenEvent(gatewayId: String = gatewayRepository.getCurrentGatewayId(), time: Long) {
        preferences.setLong(LAST_SEEN_TIME.format(gatewayId), time)
        // The preference write alone would not notify observers; updating the cached map does.
        lastSeenTime.value = lastSeenTime.value + (gatewayId to time)
    }

    companion object {
        /**
         * For gateway "gw1" the key becomes "event_last_seen_gw1".
         */
        const val LAST_SEEN_TIME = "event_last_seen_%s"
    }
}
