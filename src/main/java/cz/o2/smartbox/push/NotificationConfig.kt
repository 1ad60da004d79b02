/*
 * Holds the string keys that the push code shares. These are the channel id templates, the intent
 * extra names and the short field keys.
 */
package cz.o2.smartbox.push

object NotificationConfig {
    /**
     * Each channel template takes one %s, which is filled with the gateway id, so every gateway
     * gets its own alerts, info and silent channel. For example, gateway "g1" gives the channel
     * "alerts_g1".
     */
    const val CHANNEL_ALERTS: String = "alerts_%s"
    const val CHANNEL_INFO: String = "info_%s"
    const val CHANNEL_SILENT: String = "silent_%s"

    const val EXTRA_URL: String = "EXTRA_URL"

    const val EXTRA_MESSAGE_ID: String = "EXTRA_MESSAGE_ID"
    const val EXTRA_MESSAGE_UUID: String = "EXTRA_MESSAGE_UUID"
    const val EXTRA_ACTION_TYPE: String = "EXTRA_ACTION_TYPE"

    const val ID: String = "id"
    const val TYPE: String = "type"
    const val URL: String = "url"
    const val GATEWAY_ID: String = "gateway_id"
    const val TTL: String = "ttl"
    const val TEXT: String = "text"

    const val TOKEN: String = "token"
    const val ALGORITHM: String = "algorithm"
    const val INTERVAL: String = "interval"

    const val RSVP: String = "rsvp"

    const val CAMPAIGN_ID: String = "campaign_id"

    const val HIDDEN: String = "hidden"
    const val CLEAR_TYPE: String = "clear_type"
}
