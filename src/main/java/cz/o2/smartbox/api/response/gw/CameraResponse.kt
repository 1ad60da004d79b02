/*
 * Wraps a camera reply whose optional status holds a status code and body, both nullable strings.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

data class CameraResponse(
        val status: Result?
) {
    data class Result(
            @Json(name = "statuscode")
            val statusCode: String?,
            @Json(name = "body")
            val body: String?
    )
}
