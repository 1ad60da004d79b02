/*
 * Wraps an OkHttp call so the request body is sent ECIES-encrypted, using the key from the
 * X-smartbox-public-key header. The reply is decrypted with that same key. Requests with no body,
 * or without that header, pass through unchanged. The encrypted text goes out as plain text
 * between dollar signs, and the header is removed before sending. The reply then has several key
 * names rewritten and is returned as a JSON body, so later parsing sees the renamed fields.
 */
package cz.o2.smartbox.api.interceptor

import android.text.TextUtils
import okio.Buffer
import cz.o2.smartbox.security.ECIESProvider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * Interceptor that encrypts request bodies with ECIES and decrypts the response bodies.
 */
class ECIESInterceptor(private val eciesProvider: ECIESProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var body = request.body ?: return chain.proceed(request)

        // Both checks must pass before the body is read, because the header value is also the key
        // used later to decrypt the reply.
        val publicKey = request.header("X-smartbox-public-key") ?: return chain.proceed(request)

        // get the body from the request
        val buffer = Buffer()
        body.writeTo(buffer)
        val modifiedContent = try {
            val requestContent = buffer.readString(Charsets.UTF_8)
            val encryptedContent = eciesProvider.encrypt(publicKey, requestContent)
            // storing the encrypted content inside the dollar signs
            "\$" + encryptedContent + "\$"
        } catch (e: Exception) {
            // Wrapping the failure as IOException lets it reach OkHttp callers as an ordinary I/O
            // error.
            throw IOException(e)
        }
        // remove X-smartbox-public-key from the encrypted request
        val builder = request.newBuilder().removeHeader("X-smartbox-public-key")
        // create new body
        body = modifiedContent.toRequestBody("text/plain".toMediaType())
        builder.method(request.method, body)
        // create the new response
        val newResponse = chain.proceed(builder.build())
        var responseContent: String? = null
        // read the newResponse
        if (newResponse.body != null) {
            val content = newResponse.body!!.string()
            responseContent = content
            // Only a reply containing a dollar sign is treated as encrypted. Every dollar sign is
            // stripped, so "$abc$" becomes "abc" before decryption; any other reply is kept as
            // read.
            if (!TextUtils.isEmpty(content) && content.contains("\$")) {
                val dollarSignCleaned = content.replace("\$", "")
                responseContent = try {
                    eciesProvider.decrypt(publicKey, dollarSignCleaned)
                } catch (e: Exception) {
                    throw IOException(e)
                }
            }
        }
        // return new response corresponding to the original request
        val responseBuilder = newResponse.newBuilder()
        var decryptedBody: ResponseBody? = null
        responseContent?.let { body ->
            val statusField = body.replace("ReturnValue", "status")
            val dataField = statusField?.replace("OutArguments", "data")
            val errorsField = dataField?.replace("Errors", "errors")
            val errorField = errorsField?.replace("Error", "error")
            errorField?.let {
                decryptedBody = it.toResponseBody("application/json".toMediaType())
            }
        }
        // If the reply had no body, the rebuilt response gets a null body.
        responseBuilder.body(decryptedBody)
        return responseBuilder.build()
    }
}
