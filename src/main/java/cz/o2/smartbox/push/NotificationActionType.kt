/*
 * Names the actions that a notification or its buttons can carry; PushActionReceiver reads them
 * from the intent and branches on them.
 */
package cz.o2.smartbox.push

enum class NotificationActionType {
    DEFAULT,

    BREACH_UNLOCK,
    BREACH_OK,

    PAIR_ACCEPT,
    PAIR_REJECT,
    DELETE,

    CAMPAIGN,

    FLOOD_OK;
}
