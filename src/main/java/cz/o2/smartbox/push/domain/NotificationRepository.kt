/*
 * Turns push data into stored notification records and sets up per-gateway Android notification
 * channels. parseAndSavePushMessage reads a push data map, generates a TOTP pass for TOTP
 * messages, resolves the gateway, and inserts the NotificationModel through the DAO. DAO reads,
 * inserts and deletes, and the receipt confirmation sent to the API, run on Dispatchers.IO.
 * Exceptions from confirmation and insert go to networkExceptionHandler instead of reaching the
 * caller. The instance also holds a mutable id counter and a SparseArray of notifications.
 */
package cz.o2.smartbox.push.domain

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.NotificationModelDao
import cz.o2.smartbox.core.db.model.NotificationModel
import cz.o2.smartbox.core.enums.PushMessageType
import cz.o2.smartbox.push.R
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.security.TotpProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val notificationModelDao: NotificationModelDao,
    private val totpProvider: TotpProvider,
    private val gatewayRepository: GatewayRepository,
    private val preferences: Preferences,
) {
    var notificationId = 0

    val notificationMap = SparseArray<NotificationModel>()

    /**
     * Post-increment returns the current value and then advances it, so successive calls give 0,
     * 1, 2 and so on.
     */
    fun getNextNotificationId() = notificationId++

    suspend fun getNotification(id: String) = withContext(Dispatchers.IO) {
        notificationModelDao.getNotification(id)
    }

    /**
     * Does nothing below Android O, or when gatewayId is null or empty. The label is the gateway's
     * name, otherwise the first gateway's name, otherwise the raw id.
     */
    suspend fun createChannel(context: Context, gatewayId: String?) {
        // Notification channels are supported since Android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(gatewayId)) {
            val name =
                if (gatewayId == null) {
                    gatewayRepository.getFirstGateway()?.name ?: gatewayId
                } else {
                    (gatewayRepository.getGateway(gatewayId) ?: gatewayRepository.getFirstGateway())?.name ?: gatewayId
                }
            // The group id is the gateway id, and every channel below calls setGroup with that
            // same id, which attaches it to this group.
            val group = NotificationChannelGroup(gatewayId, name)

            // Alerts high priority
            val alertsChannel = NotificationChannel(
                "alerts_%s".format(gatewayId),
                context.getString(R.string.notification_channel_alert),
                NotificationManager.IMPORTANCE_HIGH,
            )
            alertsChannel.setGroup(gatewayId)
            alertsChannel.enableLights(true)
            alertsChannel.enableVibration(true)

            // Informational default priority
            val infoChannel = NotificationChannel(
                "info_%s".format(gatewayId),
                context.getString(R.string.notification_channel_info),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            infoChannel.setGroup(gatewayId)
            infoChannel.enableLights(true)
            infoChannel.enableVibration(true)

            // Silent low priority
            val silentChannel = NotificationChannel(
                "silent_%s".format(gatewayId),
                context.getString(R.string.notification_channel_silent),
                NotificationManager.IMPORTANCE_LOW,
            )
            silentChannel.setGroup(gatewayId)
            // A null sound together with disabled vibration keeps this low-importance channel
            // quiet.
            silentChannel.setSound(null, null)

            silentChannel.enableVibration(false)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The group is registered before the channels that reference it. Repeating these calls
            // with existing ids is accepted by NotificationManager and does not reset importance
            // the user has changed.
            notificationManager.createNotificationChannelGroup(group)
            notificationManager.createNotificationChannel(alertsChannel)
            notificationManager.createNotificationChannel(infoChannel)
            notificationManager.createNotificationChannel(silentChannel)
        }
    }

    /**
     * A failure does not propagate; the exception goes to the handler, and the call's result comes
     * from that handler.
     */
    suspend fun confirmPushReceived(messageId: String) = withContext(Dispatchers.IO) {
        try {
            apiServiceProvider.apiService.confirmMessage(messageId)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    /**
     * Returns null when a TOTP message has no "algorithm" or when the data has no "id"; otherwise
     * returns the built model.
     */
    suspend fun parseAndSavePushMessage(
        pushMessageType: PushMessageType,
        data: Map<String, String>,
    ): NotificationModel? {
        var timeWindowInSeconds = 0L
        val pass = if (pushMessageType == PushMessageType.TOTP) {
            // Returning here leaves nothing saved and no gateway looked up.
            val algorithm = data["algorithm"] ?: return null
            // a missing or invalid interval falls back to 0
            val totpTimeWindow = data["interval"]?.toLongOrNull() ?: 0L
            timeWindowInSeconds = totpTimeWindow
            totpProvider.generateTOTP(
                algorithm,
                totpTimeWindow,
            )
        } else {
            null
        }

        // A missing or blank "gateway_id" falls back to the current gateway, so "  " and an absent
        // key both use getCurrentGatewayId().
        val gatewayId =
            data["gateway_id"]?.let { gatewayIdFromData ->
                gatewayIdFromData.ifBlank {
                    null
                } ?: gatewayRepository.getCurrentGatewayId()
            } ?: gatewayRepository.getCurrentGatewayId()

        // "campaign_id" and "ttl" become 0 when absent or not numeric, so "ttl" = "abc" is stored
        // as 0. The time window is 0 for non-TOTP messages.
        data["id"]?.let { nonNullId ->
            val notification = NotificationModel(
                nonNullId,
                gatewayId,
                pushMessageType,
                data["campaign_id"]?.toIntOrNull()
                    ?: 0,
                data["text"],
                data["url"],
                data["token"],
                System.currentTimeMillis(),
                data["ttl"]?.toLongOrNull()
                    ?: 0,
                timeWindowInSeconds,
                pass,
                false,
            )

            // The insert runs on the IO dispatcher, so the caller's context does not block on the
            // database.
            withContext(Dispatchers.IO) {
                // a failed insert is handled here and the parsed notification is still returned
                try {
                    notificationModelDao.insert(notification)
                } catch (e: Exception) {
                    networkExceptionHandler.handleException(e)
                }
            }

            return notification
        }

        return null
    }

    /**
     * @param idList vector of strings with notifications IDs
     * @return number of affected notifications
     */
    suspend fun deleteNotifications(idList: List<String>) = withContext(Dispatchers.IO) { notificationModelDao.deleteNotificationsById(idList) }

    /**
     * Runs on the IO dispatcher and returns the DAO's result unchanged.
     */
    suspend fun deleteNotification(id: String) = withContext(Dispatchers.IO) { notificationModelDao.deleteNotification(id) }
}
