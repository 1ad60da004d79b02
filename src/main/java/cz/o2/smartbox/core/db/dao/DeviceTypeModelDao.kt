/*
 * Reads device types from device_types, split by their DeviceToPairType, with each query
 * defaulting to the type its name refers to; deleteAll empties the table.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.core.db.model.DeviceTypeModel

@Dao
interface DeviceTypeModelDao : BaseDao<DeviceTypeModel> {
    /**
     * Rows whose deviceToPairType is NULL are excluded as well, because SQL != never matches NULL.
     */
    @Query("SELECT * FROM device_types WHERE deviceToPairType != :filterOutType")
    suspend fun getAllButBooster(filterOutType: DeviceToPairType = DeviceToPairType.BOOSTER): List<DeviceTypeModel>

    /**
     * The return type is non-null, so this relies on a booster row being stored; if several exist,
     * only one is returned.
     */
    @Query("SELECT * FROM device_types WHERE deviceToPairType = :deviceType")
    suspend fun getBoosterType(deviceType: DeviceToPairType = DeviceToPairType.BOOSTER): DeviceTypeModel


    @Query("SELECT * FROM device_types WHERE deviceToPairType = :type")
    suspend fun getAllCameraTypes(type: DeviceToPairType = DeviceToPairType.CAMERA): List<DeviceTypeModel>


    @Query("SELECT * FROM device_types WHERE deviceToPairType = :zwaveType")
    suspend fun getAllZwaveTypes(zwaveType: DeviceToPairType = DeviceToPairType.ZWAVE): List<DeviceTypeModel>

    @Query("DELETE FROM device_types")
    suspend fun deleteAll()
}
