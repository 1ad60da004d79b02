/*
 * Carries the JWT string that the login response is deserialized into.
 */
package cz.o2.smartbox.api.response.api

data class LoginResponse(val jwt: String)
