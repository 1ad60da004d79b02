/*
 * Top-level reply listing the transducers; each entry carries its gateway, its device and its
 * payload.
 */
package cz.o2.smartbox.api.response.api

import com.squareup.moshi.Json

data class TransducersResponse(
    @Json(name = "transducers")
    val transducers: List<TransducerResponseEntity>
)
