/*
 * Replaces the body of any 201 response whose URL contains "pair" anywhere with an empty JSON
 * object, keeping the 201 status code, so callers can still parse it as JSON.
 */
package cz.o2.smartbox.api.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor to handle responses with HTTP code 201 on pair calls.
 */
class Pair201Interceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val code = response.code
        if (code == 201 && request.url.toString().contains("pair")) {
            val builder = response.newBuilder()
            builder.body("{}".toResponseBody("application/json".toMediaType()))
            response = builder.build()
        }
        return response
    }
}
