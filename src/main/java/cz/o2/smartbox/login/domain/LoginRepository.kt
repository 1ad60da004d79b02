/*
 * Runs the login backend calls on the IO dispatcher and turns every thrown exception into a
 * failure NetworkResult through networkExceptionHandler. loginO2 posts the credentials. register
 * and signUp build their requests from authEntity plus device data, so a caller must set
 * authEntity first. signUp writes the server's deliveryMethod and phoneNumber back into the fields
 * it read, so a later call sends those values. register stores the account data and the
 * certificate, then rebuilds the API services.
 */
package cz.o2.smartbox.login.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.request.api.LoginRequest
import cz.o2.smartbox.api.request.api.RegisterRequest
import cz.o2.smartbox.api.request.api.SignupRequest
import cz.o2.smartbox.api.response.api.LoginResponse
import cz.o2.smartbox.api.response.api.RegisterResponse
import cz.o2.smartbox.api.response.api.SignupResponse
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.CurrentUserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val securityProvider: SecurityProvider,
    private val currentUserRepository: CurrentUserRepository
) {
    /**
     * Never assigned in this class; register and signUp both fail unless the caller sets it first.
     */
    var authEntity: AuthEntity? = null

    /**
     * Sent by signUp and then replaced by the values in its response; it stays null until set.
     */
    var deliveryMethod: String? = null
    var phoneNumber: String? = null

    suspend fun loginO2(
        username: String,
        password: String
    ): NetworkResult<LoginResponse> = withContext(Dispatchers.IO) {
        try {
            val service = apiServiceProvider.o2loginService
            val request = LoginRequest(
                username = username,
                password = password
            )

            // Any exception from the call, network or not, reaches the handler below instead of
            // escaping.
            NetworkResult.Success(service.login(request))
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    suspend fun register(otp: String): NetworkResult<RegisterResponse> = withContext(Dispatchers.IO) {
        try {
            // A null entity throws IllegalStateException before any request is sent, and the catch
            // turns it into a failure result.
            val entity = checkNotNull(authEntity) { "auth entity is null" }
            // A tablet registers with isPhone false; any other device with true.
            val isPhone = !deviceInfoProvider.isTablet
            val locale = deviceInfoProvider.locale
            val deviceName = deviceInfoProvider.getDeviceName()
            val model = deviceInfoProvider.deviceModel
            val vendor = deviceInfoProvider.deviceVendor
            val authProvider = entity.authProvider
            val authToken = entity.authToken
            val deviceId = deviceInfoProvider.uniqueDeviceId
            val fcmToken = deviceInfoProvider.getFCMToken()
            val csr = securityProvider.getCsrString(true)
            // The arguments are positional, so their order has to match the RegisterRequest
            // constructor.
            val request = RegisterRequest(
                csr,
                authToken,
                authProvider,
                vendor,
                model,
                isPhone,
                deviceName,
                fcmToken,
                locale,
                otp,
                deviceId
            )

            val service = apiServiceProvider.longTimeoutApiService
            val response = service.register(request)

            // These stores run only after the server answers. If one of them throws, the earlier
            // ones stay written and the method still returns a failure.
            currentUserRepository.storePushToken(request.fcmToken)
            currentUserRepository.storeAuthEntity(entity)
            currentUserRepository.storeTotpKey(response.totpSecret)
            currentUserRepository.storeAppId(response.appId)
            currentUserRepository.storeUserId(response.userId)

            // The certificate goes into the keystore before recreate is called, so the services
            // are rebuilt only after it is stored.
            securityProvider.storeCertInKeystore(response.certificate)
            apiServiceProvider.recreate()

            NetworkResult.Success(response)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }

    suspend fun signUp(): NetworkResult<SignupResponse> = withContext(Dispatchers.IO) {
        try {
            // Inside with, authToken and authProvider come from the entity, while
            // this@LoginRepository selects the repository's own fields.
            val request = with(checkNotNull(authEntity) { "auth entity is null" }) {
                SignupRequest(
                    authToken = authToken,
                    authProvider = authProvider,
                    phoneNumber = this@LoginRepository.phoneNumber,
                    deliveryMethod = this@LoginRepository.deliveryMethod,
                    deviceId = deviceInfoProvider.uniqueDeviceId,
                    locale = deviceInfoProvider.locale
                )
            }

            val result = apiServiceProvider.longTimeoutApiService.signUp(request)

            deliveryMethod = result.deliveryMethod
            phoneNumber = result.phoneNumber

            NetworkResult.Success(result)
        } catch (e: Exception) {
            networkExceptionHandler.handleException(e)
        }
    }
}
