package cz.o2.smartbox.api.response.api

import json.JsonName
import java.util.Date

/**
 * Remote user record. The created_on value is parsed into a Date, and secondaryPhones may be null
 * rather than empty. The alias field is required and never null.
 */
data class UserEntity(
    @JsonName(name = "global_id")
    val globalId: String,
    val alias: String,
    @JsonName(name = "picture_url")
    val pictureUrl: String?,
    @JsonName(name = "phone_number")
    val phoneNumber: String?,
    @JsonName(name = "created_on")
    val createdOn: Date?,
    val locale: String?,
    @JsonName(name = "is_master")
    val isMaster: Boolean,
    @JsonName(name = "secondary_phones")
    val secondaryPhones: List<String>?
)
