/*
 * Plain record linking a user and gateway to app attributes: name, phone and current-device flags,
 * and MAC address.
 */
package cz.o2.smartbox.core.db.model

data class UserAppModel(
    val userModelId: Long,
    val gatewayId: String,
    val userId: String,

    // Attributes
    val globalId: String,
    val name: String?,
    val isPhone: Boolean,
    val isThisDevice: Boolean,
    val macAddress: String?
)
