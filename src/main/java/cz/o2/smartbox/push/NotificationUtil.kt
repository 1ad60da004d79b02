/*
 * Builds the common notification setup. It picks a per-gateway channel from the message type and
 * sets the colour, icon, priority, title, text and an expiry. The model overload only maps a
 * stored NotificationModel onto the field-based builder, and can replace its ttl. putExtras writes
 * the extras that PushActionActivity and PushActionReceiver read back.
 */
package cz.o2.smartbox.push

import android.app.Notification
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import cz.o2.smartbox.core.db.model.NotificationModel
import cz.o2.smartbox.core.enums.PushMessageType

import androidx.core.content.ContextCompat

object NotificationUtil {

    /**
     * Download progress goes to the silent channel, alert types go to the alerts channel, and
     * everything else goes to the info channel. The id of each channel carries the gateway id.
     */
    private fun PushMessageType.getChannelIdFromType(gatewayId: String): String =
        when {
            this == PushMessageType.DOWNLOAD_PROGRESS ->
                NotificationConfig.CHANNEL_SILENT.format(gatewayId)

            this.isAlert() ->
                NotificationConfig.CHANNEL_ALERTS.format(gatewayId)

            else ->
                NotificationConfig.CHANNEL_INFO.format(gatewayId)
        }

    // Packs the message id and the action type into a single request code
    fun convertMessageIdToRequestCode(messageId: Int, actionType: Int): Int {
        // Infix calls group left to right, so this is (messageId shl 4) or actionType. Id 3 with
        // action 2 gives 48 or 2 = 50. An action only stays in the low four bits for values 0..15.
        return messageId shl 4 or actionType
    }

    fun getDefaultBuilder(
        context: Context,
        gatewayId: String,
        title: String? = null,
        text: String?,
        type: PushMessageType,
        ttl: Long
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, type.getChannelIdFromType(gatewayId))
        builder.setColor(ContextCompat.getColor(context, R.color.primary))
        // ttl is taken as an absolute deadline in epoch milliseconds, and the time left becomes
        // the auto-dismiss timeout. A ttl of 0, or any past deadline, gives a timeout of zero or
        // less, so no timeout is set.
        val timeout = ttl - System.currentTimeMillis()
        if (timeout > 0)
            builder.setTimeoutAfter(timeout)
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setSmallIcon(R.drawable.ic_app)
        builder.setChannelId(type.getChannelIdFromType(gatewayId))
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)

        builder.setContentTitle(title ?: context.getString(R.string.app_name))
        text?.let {
            builder.setContentText(it)
            // Texts longer than 50 characters get BigTextStyle so they can expand in full.
            if (text.length > 50) {
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(it))
            }
        }
        return builder
    }

    /**
     * A non-null ttlOverride replaces the stored ttl. A null gatewayId is turned into a String by
     * orEmpty before the channel id is formatted.
     */
    fun getDefaultBuilder(
        context: Context,
        model: NotificationModel,
        ttlOverride: Long? = null
    ): NotificationCompat.Builder = getDefaultBuilder(
        context,
        gatewayId = model.gatewayId.orEmpty(),
        title = null,
        text = model.text,
        type = model.type,
        ttl = ttlOverride ?: model.ttl
    )

    /**
     * The extras PushActionReceiver and PushActionActivity read: the stored message, the id it is
     * shown under, and its gateway (the main screen switches to it).
     */
    @JvmStatic
    fun putExtras(intent: Intent, model: NotificationModel, messageId: Int): Intent = intent
        .putExtra(NotificationConfig.EXTRA_MESSAGE_UUID, model.id)
        .putExtra(NotificationConfig.EXTRA_MESSAGE_ID, messageId)
        .putExtra("EXTRA_GATEWAY_ID", model.gatewayId)
}
