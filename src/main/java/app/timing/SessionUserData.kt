/*
 * Holds user details stored with a session; only uuid and the flag are required.
 */
package app.timing

data class SessionUserData(
    val uuid: String,
    val userName: String?,
    val userEmail: String?,
    val customAttributes: String?,
    val usersPageEnabled: Boolean,
    val userEvents: String?,
)
