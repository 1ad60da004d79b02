package cz.o2.smartbox.impl

import com.instabug.library.logging.InstabugNetworkLog

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts every call in Instabug's network log with its URL, method, status code and duration, and
 * filters out the bodies, which carry credentials, certificates and gateway data.
 */
class FilteringInstabugInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Logging waits for proceed, so a call that throws before a response arrives is never
        // logged; the duration uses the response's own send and receive times.
        val response = chain.proceed(request)
        InstabugNetworkLog().log(
            request.url.toString(),
            request.method,
            FILTERED_BODY,
            FILTERED_BODY,
            response.code,
            response.receivedResponseAtMillis - response.sentRequestAtMillis,
        )
        return response
    }

    companion object {
        /**
         * Sent as both the request and the response body in place of the real bodies.
         */
        const val FILTERED_BODY = ""
    }
}
