/*
 * Checks every HTTP response as it returns through OkHttp and turns some authentication failures
 * into a forced logout. This happens for a 400 whose body contains the SSL error marker, or for a
 * 401/403 when no paired gateway is left. In those cases the interceptor clears the current user,
 * opens the login screen and throws LogoutException instead of returning the response.
 * Repositories and the router are resolved lazily from Koin.
 */
package cz.o2.smartbox.impl

import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.exception.LogoutException
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.GatewayRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthFailInterceptor : Interceptor, KoinComponent {
    private val currentUserRepository: CurrentUserRepository by inject()
    private val featureRouter: FeatureRouter by inject()
    private val gatewayRepository: GatewayRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        when (response.code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                // peekBody copies at most 256 bytes without consuming the body, so the caller can
                // still read it; a marker beyond that limit is not seen.
                val responseBody =
                    response.peekBody(256L).string()
                if (responseBody.contains(SSL_ERROR)) {
                    // Log out when the body reports an SSL certificate error.
                    runBlocking {
                        logout()
                        throw LogoutException()
                    }
                }
            }
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                // Outside the paired gateways call, stay logged in while any paired gateway remains.
                runBlocking {
                    if (!request.url.toString().contains("pairedgateways")) {
                        gatewayRepository.loadPairedGateways()
                        if (gatewayRepository.hasAnyGateway()) {
                            // This leaves only the runBlocking block, so intercept returns the
                            // original 401/403 response to its caller.
                            return@runBlocking
                        }
                    }
                    logout()
                    throw LogoutException()
                }
            }
        }

        return response
    }

    suspend fun logout() {
        currentUserRepository.logout()
        featureRouter.openLogin()
    }

    companion object {
        const val SSL_ERROR = "400 The SSL certificate error"
    }
}
