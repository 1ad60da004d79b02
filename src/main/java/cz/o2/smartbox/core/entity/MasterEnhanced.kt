package cz.o2.smartbox.core.entity

import cz.o2.smartbox.core.enums.AuthProvider

import com.squareup.moshi.Json

/**
 * The @Json names map each property to its serialized key. picture_url may be null, which means no
 * picture was given.
 */
data class MasterEnhanced(
    @Json(name = "alias") val alias: String,
    @Json(name = "picture_url") val pictureUrl: String?,
    @Json(name = "identity_provider") val identityProvider: AuthProvider
)
