/*
 * Reads and deletes gateway rows, identified by uid, the value the other DAOs filter their rows by
 * as gatewayId.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import cz.o2.smartbox.core.db.model.GatewayModel
import kotlinx.coroutines.flow.Flow

@Dao
interface GatewayModelDao : BaseDao<GatewayModel> {

    @Query("SELECT * FROM gateways")
    fun observeGateways(): Flow<List<GatewayModel>>

    @Query("SELECT * FROM gateways")
    suspend fun getGateways(): List<GatewayModel>

    /**
     * Without ORDER BY, SQLite decides which row comes first; returns null when no gateway is
     * stored.
     */
    @Query("SELECT * FROM gateways LIMIT 1")
    suspend fun getFirstGateway(): GatewayModel?

    @Query("SELECT * FROM gateways WHERE uid = :gatewayId")
    suspend fun getGatewayDb(gatewayId: String): GatewayModel?

    @Query("SELECT * FROM gateways WHERE uid = :gatewayId")
    fun observeGatewayDb(gatewayId: String): Flow<GatewayModel?>

    @Query("DELETE FROM gateways WHERE uid = :gatewayId")
    suspend fun deleteGateway(gatewayId: String)

    /**
     * Empties the gateways table in one statement, unlike deleteGateway above, which removes only
     * the row with that uid.
     */
    @Query("DELETE FROM gateways")
    suspend fun deleteAllItems()
}
