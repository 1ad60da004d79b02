/*
 * Reads and deletes stored notifications, selected by gateway, by type string or by
 * notificationId; each delete returns how many rows it removed.
 */
package cz.o2.smartbox.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import cz.o2.smartbox.core.db.model.NotificationModel

@Dao
interface NotificationModelDao : BaseDao<NotificationModel>{

    /**
     * Only PAIR notifications of the given gateway are returned.
     */
    @Query("SELECT * FROM notification where gatewayId = :gatewayId and type = 'PAIR'")
    suspend fun getPairNotifs(gatewayId:String):List<NotificationModel>

    /**
     * TOTP notifications are read across all gateways, unlike the PAIR ones above.
     */
    @Query("SELECT * FROM notification where type = 'TOTP'")
    suspend fun getTOTPNotifs():List<NotificationModel>

    @Query("delete from notification where gatewayId = :gatewayId and type = :type")
    suspend fun deleteNotifs(gatewayId:String,type:String):Int

    @Query("select * from notification where notificationId = :id")
    suspend fun getNotification(id:String):NotificationModel?

    @Query("delete from notification where notificationId = :id")
    suspend fun deleteNotification(id:String):Int

    /**
     * Deletes notifications of this type for every gateway, unlike deleteNotifs, which is limited
     * to one gateway.
     */
    @Query("delete from notification where type = :type")
    suspend fun deleteNotifsByType(type:String):Int

    /**
     * An empty idList expands to IN (), which matches nothing and returns 0.
     */
    @Query("delete from notification where notificationId in (:idList)")
    suspend fun deleteNotificationsById(idList:List<String>):Int

}
