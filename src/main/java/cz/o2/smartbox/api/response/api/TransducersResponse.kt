package cz.o2.smartbox.api.response.api

import eq.f_2

/**
 * Wraps the top-level "transducers" array from the response.
 */
data class TransducersResponse(
    @f_2(name = "transducers")
    val transducers: List<TransducerResponseEntity>
)
