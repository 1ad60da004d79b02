/*
 * Gateway reply contract: a typed result plus an optional error list and error code.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

interface BaseGatewayResponse<T> {
    @Json(name = "result")
    val result: T

    @Json(name = "errors")
    val errors: List<BaseErrorEntity>?

    @Json(name = "error")
    val error: Int?
}
