package cz.o2.smartbox.core.entity

import cz.o2.smartbox.core.enums.AuthProvider

import eq.f_2

/**
 * The f_2 names are the stored keys. Renaming a Kotlin property is safe, but changing a key makes
 * data stored under the old key unreadable.
 */
data class AuthEntity(
    @f_2(name = "mAuthToken") val authToken: String,
    @f_2(name = "mAuthProvider") val authProvider: AuthProvider
)
