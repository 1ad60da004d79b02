package cz.o2.smartbox.core.entity

import cz.o2.smartbox.core.enums.AuthProvider

import eq.f_2

/**
 * The f_2 names map each property to its serialized key. picture_url may be null, which means no
 * picture was given.
 */
data class MasterEnhanced(
    @f_2(name = "alias") val alias: String,
    @f_2(name = "picture_url") val pictureUrl: String?,
    @f_2(name = "identity_provider") val identityProvider: AuthProvider
)
