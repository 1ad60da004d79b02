package cz.o2.smartbox.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.o2.smartbox.api.request.gw.DeleteNetworkDeviceRequest
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.CurrentGatewayProvider
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.security.ECIESProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteGatewayManagerTest {

    private val sent = mutableListOf<Request>()

    // Last interceptor before ECIES: records where each call goes and answers it, so no call leaves the test.
    private val recorder = Interceptor { chain ->
        sent += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"errors":[],"error":0}""".toResponseBody("application/json".toMediaType())).build()
    }

    private var connected = false

    private val gateway = GatewayModel(
        "gw-42", null, null, null, null, null, "Home", BoxIconType.House, 0L,
        "-----BEGIN PUBLIC KEY-----\nMFkwEw\n-----END PUBLIC KEY-----", null, null, null, null, null, null, null, null,
        false, false, null, null, 0
    )

    private val manager = RemoteGatewayManager(
        object : CurrentGatewayProvider {
            override suspend fun getCurrentGateway() = gateway
            override fun getCurrentGatewayId() = gateway.globalId
            override suspend fun isCurrentGatewayConnected() = connected
        },
        ApiServiceProvider(
            RetrofitFactory(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build(),
                fake<SecurityProvider> { if (it == "hasCertificate") false else null },
                ECIESProvider(fake<Preferences> { null }, fake<SecurityProvider> { null }),
                fake<CrashLogger> { null },
                listOf(recorder),
                Interceptor { it.proceed(it.request()) }
            ),
            "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
        )
    )

    @Test
    fun connectedGatewayIsAskedDirectlyAndOtherwiseThroughTheCloudRelay() = runBlocking {
        connected = true
        manager.deleteNetworkDevice(DeleteNetworkDeviceRequest("tv"))
        connected = false
        manager.deleteNetworkDevice(DeleteNetworkDeviceRequest("tv"))

        val (local, relay) = sent
        assertEquals("${NetworkConfig.LOCAL_GW_ADDRESS}/ws", local.url.toString())
        assertNull(local.header(NetworkConfig.SMARTBOX_PUBLIC_KEY_HEADER))
        assertEquals("https://api.gateway-cloud.test/v1/gateway/gw-42/sapi", relay.url.toString())
        // the relay carries the selected gateway's key without the PEM lines, for ECIES
        assertEquals("MFkwEw", relay.header(NetworkConfig.SMARTBOX_PUBLIC_KEY_HEADER))
    }

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
