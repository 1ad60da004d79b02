package cz.o2.smartbox.api.response.gw

import eq.f_2

interface BaseGatewayResponse<T> {
    /**
     * Wire names come from the annotation, not the Kotlin property names.
     */
    @f_2(name = "result")
    val result: T

    @f_2(name = "errors")
    val errors: List<BaseErrorEntity>

    @f_2(name = "error")
    val error: Int?
}
