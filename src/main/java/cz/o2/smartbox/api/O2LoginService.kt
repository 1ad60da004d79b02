/*
 * Retrofit declaration of the login call: it POSTs a LoginRequest body to the login path and
 * returns the parsed LoginResponse.
 */
package cz.o2.smartbox.api

import cz.o2.smartbox.api.request.api.LoginRequest
import cz.o2.smartbox.api.response.api.LoginResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface O2LoginService {
    @POST("login")
    suspend fun login(
        @Body request: LoginRequest
    ): LoginResponse
}
