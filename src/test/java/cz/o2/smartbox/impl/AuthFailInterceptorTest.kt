package cz.o2.smartbox.impl

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.NetworkExceptionHandlerImpl
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import cz.o2.smartbox.core.abstractions.DatabaseWrapper
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.exception.LogoutException
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.security.ECIESProvider
import cz.o2.smartbox.security.PlainSecurityProvider
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthFailInterceptorTest {
    private val server = MockWebServer()
    private val calls = mutableListOf<String>()
    /**
     * Real preferences, so the tests can read whether the selected gateway was cleared.
     */
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext(), Moshi.Builder().build())
    /**
     * This client has only the interceptor, so the tests see the interceptor's own result for each
     * response.
     */
    private val client = OkHttpClient.Builder().addInterceptor(AuthFailInterceptor()).build()

    /** Records the names of the calls made on an interface the test does not otherwise need. */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // deleteFCMToken returns Unit and every other recorded call returns null.
            if (method.name == "deleteFCMToken") Unit else null
        } as T

    @Before
    fun setUp() {
        server.start()
        val url = server.url("/").toString()
        val securityProvider = PlainSecurityProvider()
        val crashLogger = CrashLoggerImpl()
        // All three base URLs point at the same mock server.
        val apiServiceProvider = ApiServiceProvider(
            RetrofitFactory(Moshi.Builder().build(), securityProvider, ECIESProvider(preferences, securityProvider), crashLogger, emptyList(), AuthFailInterceptor()),
            url, url, url,
        )
        val currentUserRepository = CurrentUserRepository(
            recorder<DatabaseWrapper>(), preferences, recorder<CurrentGatewayProvider>(), securityProvider, apiServiceProvider,
            recorder<DeviceInfoProvider>(), AppInfoProviderImpl(), NetworkExceptionHandlerImpl(crashLogger),
            FirebaseMarkerStorageImpl(ApplicationProvider.getApplicationContext()), emptyList(),
        )
        val featureRouter = recorder<FeatureRouter>()
        // AuthFailInterceptor() takes no arguments; the logout calls recorded by the tests reach
        // these objects through Koin.
        loadKoinModules(module { single { currentUserRepository }; single { featureRouter } })
        // A selected gateway, so the tests can see whether logout clears it.
        preferences.setString("prefs_selected_gateway", "gw-1")
    }

    @After
    fun tearDown() {
        // Stops Koin so the modules loaded in setUp do not carry into the next test.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun unauthorizedPairedGatewaysCallLogsOutAtOnce() {
        // A 401 answers the paired-gateways call.
        server.enqueue(MockResponse().setResponseCode(401))

        assertThrows(LogoutException::class.java) {
            client.newCall(Request.Builder().url(server.url("/v1/app/pairedgateways")).build()).execute()
        }

        // The user state is cleared before the login screen opens.
        assertEquals(listOf("clearTables", "deleteFCMToken", "openLogin"), calls)
        assertNull(preferences.getString("prefs_selected_gateway"))
    }

    @Test
    fun badRequestWithTheSslCertificateErrorLogsOut() {
        // A 400 whose body names the SSL certificate error is handled like a failed authorisation.
        server.enqueue(MockResponse().setResponseCode(400).setBody("400 The SSL certificate error"))

        assertThrows(LogoutException::class.java) {
            client.newCall(Request.Builder().url(server.url("/v1/app/dashboard")).build()).execute()
        }

        assertEquals(listOf("clearTables", "deleteFCMToken", "openLogin"), calls)
    }

    @Test
    fun otherBadRequestReachesTheCallerUntouched() {
        // A 400 with any other body passes through; its body is still readable and nothing is
        // cleared.
        server.enqueue(MockResponse().setResponseCode(400).setBody("400 Bad parameter"))

        val response = client.newCall(Request.Builder().url(server.url("/v1/app/dashboard")).build()).execute()

        assertEquals(400, response.code)
        assertEquals("400 Bad parameter", response.body!!.string())
        assertEquals(emptyList<String>(), calls)
        assertEquals("gw-1", preferences.getString("prefs_selected_gateway"))
    }
}
