/*
 * Declares Retrofit suspend calls for registration, signup, gateway pairing and phone
 * confirmation. Except for pair, a non-2xx status or a transport failure is thrown to the caller.
 */
package cz.o2.smartbox.api

import cz.o2.smartbox.api.request.api.ConfirmPhoneChangeRequest
import cz.o2.smartbox.api.request.api.RegisterRequest
import cz.o2.smartbox.api.request.api.SignupRequest
import cz.o2.smartbox.api.response.api.PairResponse
import cz.o2.smartbox.api.response.api.RegisterResponse
import cz.o2.smartbox.api.response.api.SignupResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface LongTimeoutApiService {
    @POST("v1/app/register")
    suspend fun register(
        @Body registerEntity: RegisterRequest
    ): RegisterResponse

    @PUT("v1/app/pairingconfirm/{token}")
    suspend fun confirmPairing(
        @Path("token") token: String
    )

    @POST("v3/app/signup")
    suspend fun signUp(
        @Body requestEntity: SignupRequest
    ): SignupResponse

    /**
     * The return type is wrapped in Response, so a non-2xx status returns normally and callers
     * must check isSuccessful.
     */
    @POST("v2/gateway/{id}/pair")
    suspend fun pair(
        @Path("id") gatewayId: String
    ): Response<PairResponse>

    /**
     * The leading slash resolves this path against the host root and ignores any path in the base
     * URL.
     */
    @POST("/v1/user/completephone")
    suspend fun confirmPhoneNumberChange(
        @Body request: ConfirmPhoneChangeRequest,
    )
}
