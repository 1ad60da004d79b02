/*
 * Stores and removes the app installations registered to users of a gateway. Reads are Flows keyed
 * by gateway and can be narrowed to one user, while the lookup and delete by installation id are
 * not limited to a gateway.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cz.o2.smartbox.core.db.model.UserAppModel

import kotlinx.coroutines.flow.Flow

@Dao
interface UserAppModelDao : BaseDao<UserAppModel> {
    @Transaction
    @Query("SELECT * FROM user_apps WHERE gateway_id = :gatewayId")
    fun observeApps(gatewayId: String): Flow<List<UserAppModel>>

    @Transaction
    @Query("SELECT * FROM user_apps WHERE gateway_id = :gatewayId AND user_id = :userId")
    fun observeApps(gatewayId: String, userId: String): Flow<List<UserAppModel>>

    /**
     * Matches on installation id alone, so a row is found whatever gateway it belongs to; returns
     * null when none matches.
     */
    @Transaction
    @Query("SELECT * FROM user_apps WHERE installationId = :appId")
    suspend fun getDeviceById(appId: String): UserAppModel?

    @Query("DELETE FROM user_apps WHERE gateway_id = :gatewayId")
    suspend fun deleteAllForGw(gatewayId: String)

    @Query("DELETE FROM user_apps WHERE installationId = :appId")
    suspend fun deleteAppById(appId: String)

    @Query("DELETE FROM user_apps WHERE user_id = :userId AND gateway_id = :gatewayId")
    suspend fun deleteAllForUserAndGw(userId: String, gatewayId: String)
}
