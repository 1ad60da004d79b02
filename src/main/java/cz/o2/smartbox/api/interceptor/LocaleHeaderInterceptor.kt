package cz.o2.smartbox.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Interceptor to add Locale to the request header.
 */
class LocaleHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
        // Sends the default locale in its toString form, such as "cs_CZ".
        val lang = Locale.getDefault().toString()
        requestBuilder.addHeader("User-Locale", lang)
        return chain.proceed(requestBuilder.build())
    }
}
