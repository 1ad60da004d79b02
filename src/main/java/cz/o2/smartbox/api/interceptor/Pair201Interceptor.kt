package cz.o2.smartbox.api.interceptor

import or.Interceptor
import or.MediaType
import or.Response
import or.ResponseBody.Companion.toResponseBody

/**
 * Interceptor to handle responses with HTTP code 201 on pair calls.
 */
class Pair201Interceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val code = response.code
        // The URL check is a substring match, so any URL containing "pair" is affected.
        if (code == 201 && request.url.b().contains("pair")) {
            val builder = response.newBuilder()
            // The 201 body is replaced with an empty JSON object so it always parses as JSON.
            builder.body("{}".toResponseBody(MediaType.a("application/json")))
            response = builder.build()
        }
        return response
    }
}
