package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import cz.o2.smartbox.core.db.model.EventModel
import kotlinx.coroutines.flow.Flow

/**
 * Events are per gateway and ordered by eventTime in milliseconds.
 */
@Dao
interface EventModelDao : BaseDao<EventModel> {
    /**
     * Removes every event of the gateway.
     */
    @Query("DELETE FROM events WHERE gatewayId = :gatewayId")
    suspend fun deleteAllItems(gatewayId:String)

    /**
     * Emits null while the gateway has no events.
     */
    @Query("SELECT * FROM events WHERE gatewayId = :gatewayId ORDER BY eventTime DESC LIMIT 1")
    fun observeLatestItem(gatewayId: String): Flow<EventModel?>

    @Query("SELECT * FROM events WHERE gatewayId = :gatewayId ORDER BY eventTime DESC LIMIT 1")
    suspend fun getLastItem(gatewayId: String):EventModel?

    @Query("SELECT count(*) from events where gatewayId = :gatewayId and eventTime > :lastSeen")
    fun observeItemCountAfterTime(gatewayId: String, lastSeen: Long): Flow<Int>

    /**
     * The default cutoff is computed once per call, so a collected flow keeps its start window.
     * Example: now minus 345,600,000 ms, four days.
     */
    @Query("SELECT * FROM events WHERE gatewayId = :gatewayId AND eventTime >=:eventTime ORDER BY eventTime DESC, actionId DESC")
    fun observeLatestEventsForPlayer(gatewayId: String, eventTime: Long = System.currentTimeMillis() - TIME_4_DAYS): Flow<List<EventModel>>

    /**
     * Pages backwards: pass the oldest eventTime already loaded as lastTime, or null for the first
     * page of 15. actionId breaks ties between equal times. A page takes in every event sharing its
     * oldest eventTime, so it may hold more than count and the next page misses none.
     */
    @Query("SELECT * FROM events WHERE gatewayId = :gatewayId AND (eventTime < :lastTime OR :lastTime IS NULL) AND eventTime >= (SELECT MIN(eventTime) FROM (SELECT eventTime FROM events WHERE gatewayId = :gatewayId AND (eventTime < :lastTime OR :lastTime IS NULL) ORDER BY eventTime DESC LIMIT :count)) ORDER BY eventTime DESC, actionId DESC")
    suspend fun getItems(gatewayId: String, lastTime: Long? = null, count: Int = 15): List<EventModel>

    /**
     * Newest events first, taking in every event sharing the oldest eventTime of the page.
     */
    @Query("SELECT * FROM events WHERE gatewayId = :gatewayId AND eventTime >= (SELECT MIN(eventTime) FROM (SELECT eventTime FROM events WHERE gatewayId = :gatewayId ORDER BY eventTime DESC LIMIT :count)) ORDER BY eventTime DESC, actionId DESC")
    suspend fun getFirstItems(gatewayId: String, count: Int = 15): List<EventModel>

    /**
     * If several events share the time, only one is returned.
     */
    @Query("SELECT * FROM events WHERE gatewayId = :gatewayId AND eventTime = :time")
    suspend fun getItemDb(gatewayId: String, time: Long): EventModel?

    companion object {
        // Four days in milliseconds: 345,600,000, fits in Int.
        const val TIME_4_DAYS = 60 * 60 * 24 * 4 * 1000
    }
}
