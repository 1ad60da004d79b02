/*
 * Stores and queries network devices per gateway; camera reads return NetworkDeviceModelFull, and
 * the two stream inserts write StreamModel rows. Most reads skip rows where hidden is set, and
 * each query comes as a one-shot suspend call, a Flow that re-emits on table changes, or both.
 * Cameras are selected either through a NetworkDeviceType parameter or by the stored deviceType
 * values '3' and '4'.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModelFull
import cz.o2.smartbox.core.db.model.StreamModel
import cz.o2.smartbox.core.enums.NetworkDeviceType
import kotlinx.coroutines.flow.Flow

@Dao
interface NetworkDeviceModelDao : BaseDao<NetworkDeviceModel> {
    /**
     * REPLACE deletes any existing row with the same primary or unique key and inserts the new one
     * in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStream(streamModel: StreamModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStreams(streamModels: List<StreamModel>)

    /**
     * Matches a single NetworkDeviceType, CAMERA by default, whereas the key-based camera queries
     * below accept stored types '3' or '4'.
     */
    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0 and deviceType = :deviceType")
    suspend fun getCameraItems(gatewayId: String,deviceType: NetworkDeviceType = NetworkDeviceType.CAMERA): List<NetworkDeviceModelFull>

    /**
     * Removes only rows whose deviceType is stored as '3' or '4', whether hidden or not; rows of
     * other types for the gateway stay.
     */
    @Query("DELETE FROM network_devices WHERE gatewayId = :gatewayId and deviceType in('3','4')")
    suspend fun deleteAllItemsForGw(gatewayId: String)

    /**
     * Returns every visible device of the gateway, of any type, as the full model.
     */
    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0")
    fun observeSupportedCameras(gatewayId: String): Flow<List<NetworkDeviceModelFull>>

    /**
     * Same filter as getCameraItems, but the caller must pass the type and the result is the plain
     * model.
     */
    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0 and deviceType = :deviceType")
    suspend fun getItemsOfType(gatewayId: String, deviceType: NetworkDeviceType): List<NetworkDeviceModel>

    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0")
    suspend fun getAllItems(gatewayId: String): List<NetworkDeviceModel>

    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0 and deviceType = :deviceType")
    fun observeItemsOfType(gatewayId: String, deviceType: NetworkDeviceType): Flow<List<NetworkDeviceModelFull>>

    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0")
    fun observeAllItems(gatewayId: String): Flow<List<NetworkDeviceModel>>

    /**
     * status = 1 selects active devices; observeActiveDevicesCount below counts the same rows.
     */
    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0 and status=1")
    fun observeActiveItems(gatewayId: String):Flow<List<NetworkDeviceModel>>

    @Query("SELECT count(*) FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0 and status=1")
    fun observeActiveDevicesCount(gatewayId: String):Flow<Int>

    /**
     * Does not filter on hidden and matches the key column, unlike getCameraById, which matches
     * uid.
     */
    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and key = :key LIMIT 1")
    suspend fun getItemById(gatewayId: String, key: String): NetworkDeviceModel?

    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId AND hidden = 0 AND deviceType IN ('3', '4') AND `key` = :key")
    suspend fun getCameraItem(gatewayId: String, key: String): NetworkDeviceModelFull?

    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0 and deviceType in('3','4') and `key` = :key")
    fun observeCameraById(gatewayId: String, key: String): Flow<NetworkDeviceModelFull?>


    /**
     * Matches uid with no hidden or type filter, so it can return a hidden row or a device that is
     * not a camera.
     */
    @Query("SELECT * FROM network_devices WHERE gatewayId= :gatewayId and uid = :key")
    suspend fun getCameraById(gatewayId: String, key: String): NetworkDeviceModelFull?

    @Query("SELECT count(*) from network_devices where gatewayId = :gatewayId and hidden = 0 and signalStrength < :signalStrength")
    fun observeLowSignalDevicesCount(gatewayId: String, signalStrength: Int = LOW_SIGNAL_VALUE): Flow<Int>


    /**
     * Emits null while the query matches no row.
     */
    @Query("SELECT * FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0 and deviceType in('3','4') and uid = :key")
    fun observeItemById(gatewayId: String, key: String): Flow<NetworkDeviceModelFull?>


    /**
     * Only a visible row is deleted, so a hidden row with the same uid stays.
     */
    @Query("DELETE FROM network_devices WHERE gatewayId = :gatewayId and hidden = 0 and uid = :key")
    suspend fun removeCamera(gatewayId: String,key: String)

    companion object {
        // Default threshold for observeLowSignalDevicesCount: a device counts when signalStrength
        // is below -83, so -84 is counted and -83 is not.
        const val LOW_SIGNAL_VALUE = -83
    }
}
