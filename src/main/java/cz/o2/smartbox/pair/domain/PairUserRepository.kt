/*
 * Sends a pairing request for a gateway and returns a NetworkResult. The request runs on the IO
 * dispatcher, and all failures pass through one exception handler. The class also holds a gateway
 * id that the pairing use cases set and read.
 */
package cz.o2.smartbox.pair.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.response.api.PairResponse
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.entity.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class PairUserRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler
) {

    /**
     * Written by SetGateway and read by GetGateway; pairUser never reads it.
     */
    var pairToGateway: String? = null

    suspend fun pairUser(gatewayId: String): NetworkResult<PairResponse> {
        return withContext(Dispatchers.IO) {

            try {
                val response: Response<PairResponse> =
                    apiServiceProvider.longTimeoutApiService.pair(gatewayId)

                // Non-2xx statuses are thrown so they reach the same handler as transport errors.
                if (!response.raw().isSuccessful) {
                    throw HttpException(response)
                }

                // A 2xx response with no body throws here and is turned into a failure by the
                // handler.
                val body = requireNotNull(response.body()) { "response body is null" }
                // The raw status code is kept because callers treat 201 and 231 differently.
                NetworkResult.Success(body, response.raw().code)
            } catch (e: Exception) {
                networkExceptionHandler
                    .handleException(e)
            }
        }
    }
}
