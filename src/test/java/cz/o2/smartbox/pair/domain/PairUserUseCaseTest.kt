/*
 * Checks how the pair-user use case turns the cloud's pairing answer into a result. A real
 * Retrofit stack is built through RetrofitFactory and ApiServiceProvider, but the `cloud`
 * interceptor in its list answers each request itself with the status and body held in `answer`.
 * Each test therefore sets `answer` before calling `pairUser`. Collaborators the path does not use
 * are reflection proxies from `fake`, which pick a return value by method name. `preferences`
 * supplies this app's id, and the master-pairing test compares it with the app ids listed in the
 * answer.
 */
package cz.o2.smartbox.pair.domain

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.NetworkExceptionHandlerImpl
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.converter.EnumAdapters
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
class PairUserUseCaseTest {

    // The cloud's answer to v2/gateway/{id}/pair: status code and body.
    private var answer = 200 to "{}"

    /**
     * chain.proceed is never called; the response is built from whatever answer holds at call
     * time, so a test can switch answers between two calls.
     */
    private val cloud = Interceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(answer.first).message("answer")
            .body(answer.second.toResponseBody("application/json".toMediaType())).build()
    }

    private val crashLogger = fake<CrashLogger> { null }
    /**
     * hasCertificate returns a Boolean, so it must answer false; a null for a primitive return
     * type would make the proxy throw.
     */
    private val securityProvider = fake<SecurityProvider> { if (it == "hasCertificate") false else null }
    private val apiServiceProvider = ApiServiceProvider(
        RetrofitFactory(
            Moshi.Builder().add(EnumAdapters).add(KotlinJsonAdapterFactory()).build(),
            securityProvider,
            ECIESProvider(fake<Preferences> { null }, securityProvider),
            crashLogger,
            listOf(cloud),
            Interceptor { it.proceed(it.request()) }
        ),
        "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
    )

    // This app's id, as the pairing answer lists it.
    private val preferences = fake<Preferences> { if (it == "getString") "app-1" else null }

    /**
     * Both repositories are built on the same apiServiceProvider, so every request they send meets
     * the same interceptor and answer.
     */
    private val pairUser = PairUserUseCase.PairUser(
        PairUserRepository(apiServiceProvider, NetworkExceptionHandlerImpl(crashLogger)),
        CurrentUserRepository(
            fake { null }, preferences, fake { null }, securityProvider, apiServiceProvider,
            fake { null }, fake { null }, NetworkExceptionHandlerImpl(crashLogger), fake { null }, emptyList()
        )
    )

    @Test
    fun alreadyPairedAnswersAreToldApart() = runBlocking {
        answer = 201 to "{}"
        assertEquals(PairUserUseCase.Result.UserAlreadyPaired, pairUser("gw-1"))
        // Status 231 carries flags in its body, and both end up as fields of AppAlreadyPaired.
        answer = 231 to """{"is_master":true,"is_principal_app":true}"""
        assertEquals(PairUserUseCase.Result.AppAlreadyPaired(isMaster = true, isPrincipalApp = true), pairUser("gw-1"))
    }

    @Test
    fun masterPairingWithErrorsSucceedsOnlyWhenThisAppPaired() = runBlocking {
        // A JSON fragment keyed by a status code that lists apps which failed to pair; it is
        // spliced into both answers below.
        val failed = """"500":[{"app_id":"app-2","app_name":"Other","message":"timeout"}]"""
        answer = 200 to """{"is_master":true,$failed,"200":[{"app_id":"app-1","app_name":"Phone"}]}"""
        // app-1 is the id preferences returns, so the answer counts as a master success despite
        // the failed entry; the body has no is_principal_app and the result carries false.
        assertEquals(PairUserUseCase.Result.SuccessMaster(isPrincipalApp = false), pairUser("gw-1"))
        answer = 200 to """{"is_master":true,$failed,"200":[{"app_id":"app-3","app_name":"Tablet"}]}"""
        // The same answer shape with only app-3 in the success list leaves this app out, and the
        // result becomes PairFailed.
        assertEquals(PairUserUseCase.Result.Error.PairFailed, pairUser("gw-1"))
    }

    /**
     * Creates a java.lang.reflect.Proxy for interface T whose every method, whatever its
     * arguments, returns answer applied to the method's name.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
