/*
 * Retries a call up to three times when it times out or the host is unknown, sleeping longer after
 * each failure. Any other exception, or a third failure, is rethrown at once.
 */
package cz.o2.smartbox.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Interceptor to automatically retry the requests after a timeout or an unknown host.
 */
class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        var tryCount = 1
        while (tryCount <= MAX_TRY_COUNT) {
            try {
                response = chain.proceed(request)
                break
            } catch (e: Exception) {
                if ((e is SocketTimeoutException || e is UnknownHostException) && tryCount < MAX_TRY_COUNT) {
                    try {
                        // The delay grows linearly: 1000 ms after the first try and 2000 ms after
                        // the second.
                        Thread.sleep((tryCount * RETRY_BACKOFF_DELAY).toLong())
                    } catch (ie: InterruptedException) {
                        // An interrupted wait rethrows the network error, not the interruption.
                        throw e
                    }
                } else {
                    throw e
                }
            }
            tryCount++
        }
        return response!!
    }

    companion object {
        private const val MAX_TRY_COUNT = 3
        private const val RETRY_BACKOFF_DELAY = 1000
    }
}
