/*
 * Reads the services stored for a gateway, either as a Flow of all of them or a single one by
 * PackageGroup.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.enums.PackageGroup
import kotlinx.coroutines.flow.Flow

@Dao
interface ServiceModelDao : BaseDao<ServiceModel> {

    @Query("SELECT * FROM services WHERE gatewayId = :gatewayId ")
    fun observeServices(gatewayId: String): Flow<List<ServiceModel>>

    /**
     * Returns null when the gateway has no service in that group; if several match, only one row
     * is returned.
     */
    @Query("SELECT * FROM services WHERE typeEnum = :packageGroup and gatewayId = :gatewayId")
    suspend fun getServiceByGroup(gatewayId: String, packageGroup: PackageGroup): ServiceModel?

}
