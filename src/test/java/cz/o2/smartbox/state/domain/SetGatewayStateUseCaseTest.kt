/*
 * Runs the security-state change use case against an in-memory Room database and a Retrofit stack
 * whose interceptor records each request and answers it itself. The gateway and service rows go
 * straight into the DAOs that GatewayStateRepository and ServiceRepository read, so the test
 * decides whether the SMART_HOME package counts as ordered. The recorded request list shows
 * whether the use case stopped before or after calling the cloud. Interfaces the network stack
 * needs are reflection proxies that answer by method name.
 */
package cz.o2.smartbox.state.domain

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.NetworkExceptionHandlerImpl
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.db.AppDatabase
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.di.apiModule
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.ServiceRepository
import cz.o2.smartbox.repo.mapper.GatewayMapper
import cz.o2.smartbox.repo.mapper.ServiceMapper
import cz.o2.smartbox.security.ECIESProvider
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetGatewayStateUseCaseTest {

    /**
     * Robolectric runs the test on the main looper thread, so Room needs allowMainThreadQueries to
     * accept the DAO calls made from runBlocking; the database lives only as long as this test
     * instance and is closed in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    // Every request that reaches the cloud, as "METHOD path".
    private val requests = mutableListOf<String>()
    /**
     * The interceptor never calls chain.proceed, so any request that reaches it gets the canned
     * reply below and goes no further; the entry for the state change reads "PATCH
     * /v1/gateway/gw1/state".
     */
    private val server = Interceptor { chain ->
        requests += "${chain.request().method} ${chain.request().url.encodedPath}"
        // Every endpoint gets status 200 with the JSON body "{}", and the Success below shows that
        // an empty object is enough for the state PATCH.
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("{}".toResponseBody("application/json".toMediaType())).build()
    }

    /**
     * Every CrashLogger call returns null, which is enough for methods that return nothing.
     */
    private val crashLogger = fake<CrashLogger> { null }
    /**
     * hasCertificate answers false, so RetrofitFactory and ECIESProvider see no certificate; every
     * other call returns null.
     */
    private val securityProvider = fake<SecurityProvider> { if (it == "hasCertificate") false else null }
    /**
     * Every getString returns GW, whatever key is asked, so a gateway id read from preferences
     * matches the inserted rows and the expected path.
     */
    private val preferences = fake<Preferences> { if (it == "getString") GW else null }
    /**
     * The Moshi instance comes from the app's own Koin apiModule, so responses are parsed with the
     * app's adapters.
     */
    private val apiServiceProvider = ApiServiceProvider(
        RetrofitFactory(
            koinApplication { modules(apiModule) }.koin.get<Moshi>(),
            securityProvider, ECIESProvider(preferences, securityProvider), crashLogger, listOf(server),
            Interceptor { it.proceed(it.request()) }
        ),
        "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
    )
    private val handler = NetworkExceptionHandlerImpl(crashLogger)
    /**
     * The repositories share one ApiServiceProvider, handler and set of DAOs, so every one of them
     * sees the rows inserted by the test.
     */
    private val gatewayRepository = GatewayRepository(
        apiServiceProvider, handler, db.getGatewayModelDao(), GatewayMapper(), preferences, crashLogger, fake { null }
    )
    /**
     * Set is invoked as a function with newState; this is the only entry point the test drives.
     */
    private val setState = SetGatewayStateUseCase.Set(
        GatewayStateRepository(
            gatewayRepository, db.getGatewayModelDao(), GatewayMapper(), apiServiceProvider, handler, db.getTransducerModelDao()
        ),
        ServiceRepository(apiServiceProvider, handler, gatewayRepository, db.getServiceModelDao(), ServiceMapper()),
    )

    @After
    fun close() = db.close()

    /**
     * Both calls build the same ids and differ only in ordered; "Smart Home" is the name that
     * MissingService reports back.
     */
    private fun smartHome(ordered: Boolean) =
        ServiceModel(7, 7, PackageGroup.SMART_HOME, GW, "Smart Home", "", 99f, "CZK", ordered)

    // Without an ordered SMART_HOME package the change is refused before any request is sent.
    @Test
    fun alarmChangesNeedAnOrderedSmartHomePackage() = runBlocking {
        // Positionally: a disarmed, connected, paired gateway named "Home", not suspended or
        // blacklisted, with no fire, breach or water-leak alarm.
        db.getGatewayModelDao().insert(
            GatewayModel(GW, null, null, null, null, null, "Home", BoxIconType.House, 0, "key", false, true,
                null, null, null, null, null, null, false, false, true, null, 0)
        )
        db.getServiceModelDao().insert(listOf(smartHome(ordered = false)))
        // An unordered package makes the use case return MissingService with the package name
        // instead of sending anything.
        assertEquals(SetGatewayStateUseCase.Result.Error.MissingService("Smart Home"), setState(newState = ChangeSecurityStateEnum.ARM))
        // Nothing reached the interceptor, so the refusal happened before any request was built.
        assertEquals(emptyList<String>(), requests)

        db.getServiceModelDao().insert(listOf(smartHome(ordered = true)))
        // With the package ordered, the same call succeeds on the "{}" reply.
        assertEquals(SetGatewayStateUseCase.Result.Success, setState(newState = ChangeSecurityStateEnum.ARM))
        // Exactly one request was sent, the state PATCH for GW.
        assertEquals(listOf("PATCH /v1/gateway/$GW/state"), requests)
    }

    /**
     * answer sees only the method name, so overloads share one answer; returning null from a
     * method with a primitive return type fails with a NullPointerException when the proxy unboxes
     * it.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private companion object {
        /**
         * GW links the gateway row, the service row, the preference answer and the expected
         * request path.
         */
        const val GW = "gw1"
    }
}
