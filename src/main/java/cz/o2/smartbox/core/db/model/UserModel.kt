/*
 * Plain record of a gateway user: alias, picture, phone numbers, creation date, locale, and master
 * and self flags, where optional attributes may be null.
 */
package cz.o2.smartbox.core.db.model

import java.util.Date

data class UserModel(
    val modelId: Long,
    val globalId: String,
    val gatewayId: String,

    // Attributes
    val alias: String,
    val pictureUrl: String?,
    val phoneNumber: String?,
    val createdOn: Date?,
    val locale: String?,
    val isMaster: Boolean,
    val isMe: Boolean,
    val secondaryPhones: List<String>?
)
