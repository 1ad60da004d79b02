/*
 * Login credentials body; service falls back to a fixed login-service value when callers omit it.
 */
package cz.o2.smartbox.api.request.api

data class LoginRequest(
    val username: String,
    val password: String,
    val service: String = "https://www.login-service.example/",
)
