package cz.o2.smartbox.core.entity

import cz.o2.smartbox.core.enums.AuthProvider

import com.squareup.moshi.Json

/**
 * The @Json names are the stored keys. Renaming a Kotlin property is safe, but changing a key makes
 * data stored under the old key unreadable.
 */
data class AuthEntity(
    @Json(name = "mAuthToken") val authToken: String,
    @Json(name = "mAuthProvider") val authProvider: AuthProvider
)
