/*
 * Reads the access point rows of one gateway, either once or as a Flow that re-emits whenever
 * access_points changes; inserts, updates and deletes come from BaseDao.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.enums.NetworkType
import kotlinx.coroutines.flow.Flow

@Dao
interface AccessPointModelDao : BaseDao<AccessPointModel> {

    @Query("SELECT * FROM access_points WHERE gatewayId = :gatewayId")
    suspend fun getAllItems(gatewayId: String): List<AccessPointModel>


    @Query("SELECT * FROM access_points WHERE gatewayId = :gatewayId")
    fun observeAllItems(gatewayId: String): Flow<List<AccessPointModel>>

    /**
     * Returns null when the gateway has no access point of that network type; if several match,
     * only one row is returned.
     */
    @Query("select * from access_points where gatewayId = :gatewayId and typeEnum = :typeEnum")
    suspend fun getItemByType(gatewayId: String, typeEnum: NetworkType): AccessPointModel?
}
