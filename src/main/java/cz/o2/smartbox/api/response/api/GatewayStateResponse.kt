/*
 * Wraps the GatewayState read from the state key; state is reassignable.
 */
package cz.o2.smartbox.api.response.api

import com.squareup.moshi.Json

class GatewayStateResponse(
    @Json(name = "state")
    var state: GatewayState
)
