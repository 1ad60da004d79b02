package cz.o2.smartbox.common.usecase

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.NetworkExceptionHandlerImpl
import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.converter.EnumAdapters
import cz.o2.smartbox.core.enums.gateway.OnboardingState
import cz.o2.smartbox.security.ECIESProvider
import java.lang.reflect.Proxy
import java.net.ConnectException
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
class OnboardingStateUseCaseTest {

    // The gateway's answer to the next call: a status code and body, or null for an unreachable gateway.
    private var answer: Pair<Int, String>? = 200 to "{}"

    private val gateway = Interceptor { chain ->
        val (code, body) = answer ?: throw ConnectException("gateway unreachable")
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private val crashLogger = fake<CrashLogger> { null }

    private val manager = RemoteGatewayManager(
        object : CurrentGatewayProvider {
            override suspend fun getCurrentGateway() = error("the phone is on the gateway's network")
            override fun getCurrentGatewayId() = "gw-1"
            override suspend fun isCurrentGatewayConnected() = true
        },
        ApiServiceProvider(
            RetrofitFactory(
                Moshi.Builder().add(EnumAdapters).add(KotlinJsonAdapterFactory()).build(),
                fake<SecurityProvider> { if (it == "hasCertificate") false else null },
                ECIESProvider(fake<Preferences> { null }, fake<SecurityProvider> { null }),
                crashLogger,
                listOf(gateway),
                Interceptor { it.proceed(it.request()) }
            ),
            "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
        )
    )

    @Test
    fun provisioningStatePicksTheStepAndAnyFailureIsAnError() = runBlocking {
        val get = OnboardingStateUseCase.Get(manager, NetworkExceptionHandlerImpl(crashLogger))

        answer = 200 to """{"status":{"ProvisioningState":"Ongoing"}}"""
        assertEquals(OnboardingStateUseCase.Get.Result.Ongoing, get())
        answer = null
        assertEquals(OnboardingStateUseCase.Get.Result.Error, get())
    }

    @Test
    fun settingTheStateTellsALostConnectionFromOtherFailures() = runBlocking {
        val set = OnboardingStateUseCase.Set(manager, NetworkExceptionHandlerImpl(crashLogger))

        assertEquals(OnboardingStateUseCase.Set.Result.Success, set(OnboardingState.NOMINAL))
        answer = null
        assertEquals(OnboardingStateUseCase.Set.Result.NoConnection, set(OnboardingState.NOMINAL))
        answer = 500 to "{}"
        assertEquals(OnboardingStateUseCase.Set.Result.Error, set(OnboardingState.NOMINAL))
    }

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
