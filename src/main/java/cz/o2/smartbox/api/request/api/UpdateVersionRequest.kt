/*
 * Carries a version string; platform defaults to android unless given.
 */
package cz.o2.smartbox.api.request.api

data class UpdateVersionRequest(
    val version: String,
    val platform: String = "android",
)
