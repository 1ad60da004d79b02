/*
 * Holds one user's profile, with snake_case JSON keys mapped to properties through @Json.
 */
package cz.o2.smartbox.api.response.api

import com.squareup.moshi.Json
import java.util.Date

/**
 * Only globalId, alias and isMaster are non-null; every other field may be absent.
 */
data class UserEntity(
    @Json(name = "global_id")
    val globalId: String,
    val alias: String,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    @Json(name = "phone_number")
    val phoneNumber: String?,
    @Json(name = "created_on")
    val createdOn: Date?,
    val locale: String?,
    @Json(name = "is_master")
    val isMaster: Boolean,
    @Json(name = "secondary_phones")
    val secondaryPhones: List<String>?
)
