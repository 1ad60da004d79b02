package cz.o2.smartbox.api.interceptor

import android.util.Base64
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.security.ECIESProvider
import java.lang.reflect.Proxy
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ECIESInterceptorTest {

    private val appKeys = ecKeyPair()
    private val gatewayKeys = ecKeyPair()
    private val appEcies = eciesFor(appKeys)
    private val gatewayEcies = eciesFor(gatewayKeys)
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun requestIsEncryptedForTheGatewayAndItsEncryptedAnswerIsDecrypted() {
        var seenByGateway: String? = null
        var keyHeaderAtGateway: String? = "unset"
        // the gateway side: reads the app's ciphertext and answers in kind, as the relay does
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val wire = request.body.readUtf8()
                assertTrue(wire.startsWith("$") && wire.endsWith("$"))
                keyHeaderAtGateway = request.getHeader("X-smartbox-public-key")
                seenByGateway = gatewayEcies.decrypt(publicKeyOf(appKeys), wire.trim('$'))
                val answer = gatewayEcies.encrypt(publicKeyOf(appKeys), """{"ReturnValue":true,"OutArguments":{"Errors":[]}}""")
                return MockResponse().setBody("$$answer$")
            }
        }
        val client = OkHttpClient.Builder().addInterceptor(ECIESInterceptor(appEcies)).build()
        val json = """{"service":"Devices.Device.tv","method":"remove","parameters":{"path":""}}"""

        val response = client.newCall(
            Request.Builder().url(server.url("/v1/gateway/gw-42/sapi"))
                .header("X-smartbox-public-key", publicKeyOf(gatewayKeys))
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute()

        assertEquals(json, seenByGateway)
        assertNull(keyHeaderAtGateway)
        assertEquals("""{"status":true,"data":{"errors":[]}}""", response.body!!.string())
    }

    private fun ecKeyPair(): KeyPair =
        KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    private fun publicKeyOf(keys: KeyPair) = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)

    private fun eciesFor(keys: KeyPair) = ECIESProvider(
        fake<Preferences> { if (it == "getString") "app-1" else null },
        fake<SecurityProvider> { if (it == "getEcKeyPair") keys else null },
    )

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
