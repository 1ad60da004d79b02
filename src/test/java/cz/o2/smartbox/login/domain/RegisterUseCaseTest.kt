/*
 * Runs RegisterUseCase.Register over the real LoginRepository and Retrofit stack. An OkHttp
 * interceptor answers every request locally with the current status and an empty JSON body.
 * Collaborators not under test are dynamic proxies built by fake, which answer each call by its
 * method name alone. Changing status between calls shows which Result.Error each status becomes.
 */
package cz.o2.smartbox.login.domain

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.NetworkExceptionHandlerImpl
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.converter.EnumAdapters
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.security.ECIESProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterUseCaseTest {

    // The status the register call answers with.
    private var status = 200

    /**
     * chain.proceed is never called, so no request leaves the process. status is read on each
     * request, so changing it between calls takes effect.
     */
    private val server = Interceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("answer")
            .body("{}".toResponseBody("application/json".toMediaType())).build()
    }

    /**
     * Returns null from every method. A primitive return type would fail on unboxing null, so this
     * suits only methods returning objects or Unit.
     */
    private val crashLogger = fake<CrashLogger> { null }
    private val securityProvider = fake<SecurityProvider> { if (it == "hasCertificate") false else if (it == "getCsrString") "csr" else null }
    private val apiServiceProvider = ApiServiceProvider(
        RetrofitFactory(
            Moshi.Builder().add(EnumAdapters).add(KotlinJsonAdapterFactory()).build(),
            securityProvider,
            ECIESProvider(fake<Preferences> { null }, securityProvider),
            crashLogger,
            listOf(server),
            Interceptor { it.proceed(it.request()) }
        ),
        "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
    )
    /**
     * isTablet gets a Boolean because null cannot be unboxed to a primitive. Every other method
     * not named here gets the string "value".
     */
    private val deviceInfoProvider = fake<DeviceInfoProvider> {
        when (it) {
            "isTablet" -> false
            "getFCMToken" -> null
            else -> "value"
        }
    }

    @Test
    fun wrongAndExpiredCodesAreToldApart() = runBlocking {
        // LoginRepository needs a real CurrentUserRepository. Its other dependencies are
        // null-answering fakes, whose types are inferred from the constructor parameters.
        val loginRepository = LoginRepository(
            apiServiceProvider,
            NetworkExceptionHandlerImpl(crashLogger),
            deviceInfoProvider,
            securityProvider,
            CurrentUserRepository(
                fake { null }, fake { null }, fake { null }, securityProvider, apiServiceProvider,
                deviceInfoProvider, fake { null }, NetworkExceptionHandlerImpl(crashLogger), fake { null }, emptyList()
            )
        )
        // Gives the repository a token and a provider before any register call.
        loginRepository.authEntity = AuthEntity("jwt", AuthProvider.O2CAS)
        val register = RegisterUseCase.Register(loginRepository)

        // Both calls send the same code, so only the status decides the result: 439 gives
        // WrongCode and 440 gives CodeExpired.
        status = 439
        assertEquals(RegisterUseCase.Result.Error.WrongCode, register("123456"))
        status = 440
        assertEquals(RegisterUseCase.Result.Error.CodeExpired, register("123456"))
    }

    /**
     * Builds a JDK proxy for interface T whose handler passes only the method name to answer,
     * ignoring the arguments. reified lets T::class be read at runtime, and crossinline is needed
     * because answer is called inside the handler lambda.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
