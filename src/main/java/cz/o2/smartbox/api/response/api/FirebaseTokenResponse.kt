/*
 * Wraps a single token string returned in a response body.
 */
package cz.o2.smartbox.api.response.api

data class FirebaseTokenResponse(
    val token: String
)
