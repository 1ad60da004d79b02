/*
 * Holds the list of a user's app entries; apps may be null.
 */
package cz.o2.smartbox.api.response.api

data class UserAppsResponse(
    val apps: List<UserAppEntity>?
)
