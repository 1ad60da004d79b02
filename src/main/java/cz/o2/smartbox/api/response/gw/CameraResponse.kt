package cz.o2.smartbox.api.response.gw

import eq.f_2

data class CameraResponse(
        val status: Result?
) {
    /**
     * Status code arrives as a string, not a number.
     */
    data class Result(
            @f_2(name = "statuscode")
            val statusCode: String?,
            @f_2(name = "body")
            val body: String?
    )
}
