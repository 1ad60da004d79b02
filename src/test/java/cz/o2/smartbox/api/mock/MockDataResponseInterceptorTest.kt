package cz.o2.smartbox.api.mock

import cz.o2.smartbox.di.apiModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MockDataResponseInterceptorTest {

    // No request leaves the client: the interceptor answers from unittests/v1/gateway/name.json.
    private val client = OkHttpClient.Builder()
        .addInterceptor(MockDataResponseInterceptor(MockDataServer(MockDataBundle.UNIT_TESTS_BUNDLE)))
        .build()

    @Before
    fun setUp() {
        startKoin { modules(apiModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun post(body: String) = client.newCall(
        Request.Builder().url("https://api.example/v1/gateway/name")
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute()

    @Test
    fun `a request is answered by the first entry whose method and body match`() {
        post("""{"name":"Home"}""").use {
            assertEquals(201, it.code)
            assertEquals("""{"name":"Home"}""", it.body!!.string())
        }
        // another body falls through to the entry without a body, whose missing code becomes 200
        post("""{"name":"Office"}""").use {
            assertEquals(200, it.code)
            assertEquals("{}", it.body!!.string())
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a method no entry of the file answers fails the call`() {
        client.newCall(Request.Builder().url("https://api.example/v1/gateway/name").get().build()).execute()
    }
}
