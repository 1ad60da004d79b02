/*
 * Keeps the status object as a plain string-to-string map with no fixed keys.
 */
package cz.o2.smartbox.api.response.gw

data class GetCameraKeyResponse(
    val status: Map<String, String>
)
