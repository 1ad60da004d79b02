/*
 * Wraps the gateway's user list, which may be null.
 */
package cz.o2.smartbox.api.response.api

data class GatewayUsersResponse(
    val users: List<UserEntity>?
)
