/*
 * Holds app details stored with a session; token and versions may be null.
 */
package app.timing

data class SessionAppData(
    val appToken: String?,
    val os: String,
    val device: String,
    val appVersion: String?,
    val sdkVersion: String?,
)
