/*
 * Carries the single camera key string that the API returns.
 */
package cz.o2.smartbox.api.response.api

data class GetApiCameraKeyResponse(val key: String)
