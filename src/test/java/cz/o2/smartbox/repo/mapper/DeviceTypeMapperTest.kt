/*
 * Checks that DeviceTypeMapper turns a device-to-pair response into a model using the current
 * gateway's locale. The mapper gets a URL provider whose every method returns the static base,
 * plus a GatewayRepository built over reflection proxies. The test sets a current gateway with a
 * sk_SK locale on that repository and also switches the JVM default locale while it runs. The
 * result must carry the Slovak text, the Slovak shop link, the image path joined to the static
 * base and the lock transducer type.
 */
package cz.o2.smartbox.repo.mapper

import com.squareup.moshi.Moshi
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.api.response.st.DeviceToPairResponse
import cz.o2.smartbox.api.response.st.LocalizedText
import cz.o2.smartbox.api.response.st.UrlAsset
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.abstractions.ApiUrlProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.security.ECIESProvider
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceTypeMapperTest {

    /**
     * With no answer given, every method of the proxy returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The test uses only setCurrentGateway here; apart from a real GatewayMapper and
     * ApiServiceProvider, the constructor arguments are proxies answering null.
     */
    private val gatewayRepository = GatewayRepository(
        ApiServiceProvider(
            RetrofitFactory(Moshi.Builder().build(), fake { if (it == "hasCertificate") false else null },
                ECIESProvider(fake(), fake()), fake(), emptyList(), Interceptor { it.proceed(it.request()) }),
            "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
        ),
        fake(), fake(), GatewayMapper(), fake<Preferences>(), fake<CrashLogger>(), fake()
    )

    /**
     * The base has no trailing slash and the response's image paths start with one, so the
     * expected URL shows how the two are joined.
     */
    private val mapper = DeviceTypeMapper(fake<ApiUrlProvider> { "https://static.gateway-cloud.test" }, gatewayRepository)

    /**
     * The suffixes tag each variant, so the text in the result shows which language the mapper
     * picked.
     */
    private fun text(word: String) = LocalizedText("$word-cs", "$word-en", "$word-sk")

    @Test
    fun slovakBoxGetsSlovakTextsAndShopLink() = runBlocking {
        // The default locale is shared across the JVM, so it is saved here and restored in
        // finally, even when an assertion fails.
        val default = Locale.getDefault()
        Locale.setDefault(Locale("sk", "SK"))
        try {
            // The sk_SK argument is the gateway's locale that the mapper reads through the
            // repository.
            gatewayRepository.setCurrentGateway(GatewayModel(
                "gw-sk", null, null, null, null, null, "Home", BoxIconType.House, 0L, "key",
                null, null, null, null, null, null, null, null, false, false, true, "sk_SK", 0
            ))
            // UrlAsset holds a Czech and a Slovak shop link; the leading strings identify the
            // device type the mapper turns into a transducer type.
            val lock = DeviceToPairResponse(
                "danalock", "zwave", null, text("Lock"), "/img/lock.png", text("Intro"), text("Steps"), "/img/intro.png",
                text("Pair"), text("Tip"), text("/tips"), null, null, null, null, null,
                UrlAsset("https://eshop.test/cz/lock", "https://eshop.test/sk/lock")
            )

            // single() fails the test if the mapper yields no model or more than one.
            val model = mapper.mapResponse(listOf(lock)).single()

            assertEquals("Lock-sk", model.typeName)
            assertEquals("https://eshop.test/sk/lock", model.eshopUrl)
            assertEquals("https://static.gateway-cloud.test/img/lock.png", model.typeImageUrl)
            assertEquals(TransducerType.LOCK, model.transducerType)
        } finally {
            Locale.setDefault(default)
        }
    }
}
