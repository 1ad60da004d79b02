/*
 * Keeps the users of each gateway and writes them together with their app installations. Users are
 * identified by the pair of gateway and user id. insertUsersAndApps clears a gateway's users, then
 * inserts each user followed by its apps, and each app receives that user's row id as userModelId.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cz.o2.smartbox.core.db.model.UserAppModel
import cz.o2.smartbox.core.db.model.UserModel

import kotlinx.coroutines.flow.Flow

@Dao
interface UserModelDao : BaseDao<UserModel> {
    @Transaction
    @Query("SELECT * FROM users WHERE user_id = :userId AND gateway_id = :gatewayId")
    suspend fun getUser(gatewayId: String, userId: String): UserModel?

    @Transaction
    @Query("SELECT * FROM users WHERE gateway_id = :gatewayId")
    fun observeUsers(gatewayId: String): Flow<List<UserModel>>

    @Transaction
    @Query("SELECT * FROM users WHERE user_id = :userId AND gateway_id = :gatewayId")
    fun observeUser(gatewayId: String, userId: String): Flow<UserModel?>

    @Query("DELETE FROM users WHERE user_id = :userId AND gateway_id = :gatewayId")
    suspend fun deleteUser(gatewayId: String, userId: String)

    @Query("DELETE FROM users WHERE gateway_id = :gatewayId")
    suspend fun deleteAllForGateway(gatewayId: String)

    @Query("UPDATE users SET master_user = :master WHERE user_id = :userId AND gateway_id = :gatewayId")
    suspend fun updateUserMaster(gatewayId: String, userId: String, master: Boolean)

    @Query("UPDATE users SET name = :name WHERE user_id = :userId AND gateway_id = :gatewayId")
    suspend fun updateUserName(gatewayId: String, userId: String, name: String)

    /**
     * The only query here not limited to a gateway: every row flagged isMyPhone, in any gateway,
     * gets the new number.
     */
    @Query("UPDATE users SET phone = :number WHERE isMyPhone = 1")
    suspend fun updateMyPhone(number: String)

    /**
     * REPLACE makes an app whose key already exists overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApps(apps: List<UserAppModel>)

    @Transaction
    suspend fun insertUserAndApps(userModel: UserModel, apps: List<UserAppModel>) {
        // The row id returned by the insert becomes each app's userModelId. Any userModelId the apps
        // already carried is overwritten.
        val userModelId = insert(userModel)
        insertApps(
            apps.map { it.copy(userModelId = userModelId) }
        )
    }

    @Transaction
    suspend fun insertUsersAndApps(usersAndApps: List<Pair<UserModel, List<UserAppModel>>>, gatewayId: String) {
        // The delete and all inserts share this transaction, and the nested insertUserAndApps
        // calls join it, so a failure midway leaves the gateway's previous users in place.
        deleteAllForGateway(gatewayId)

        usersAndApps.forEach { (user, apps) ->
            insertUserAndApps(user, apps)
        }
    }
}
