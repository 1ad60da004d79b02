/*
 * Plain data holder for a push notification, with its read flag and timing values kept as longs.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.PushMessageType

data class NotificationModel (
    val id: String,
    val gatewayId: String?,
    val type: PushMessageType,
    val campaignId: Int,
    val text: String?,
    val url: String?,
    val token: String?,
    val receivedTime: Long,
    val ttl: Long,
    val interval: Long,
    val totpCode: String?,
    val isRead: Boolean
)
