package cz.o2.smartbox.common.usecase

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.NetworkExceptionHandlerImpl
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.DeviceInfoProvider
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.db.AppDatabase
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.mapper.GatewayMapper
import cz.o2.smartbox.security.ECIESProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EulaUseCaseTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    // Only the string sets the EULA keeps are stored; every other preference reads as unset.
    private val stored = mutableMapOf<String, Set<String>>()
    private val preferences = fake<Preferences> { name, args ->
        when (name) {
            "getStringSet" -> stored[args[0]].orEmpty()
            "setStringSet" -> stored.put(args[0] as String, @Suppress("UNCHECKED_CAST") (args[1] as Set<String>)).let { null }
            else -> null
        }
    }

    private val crashLogger = fake<CrashLogger> { _, _ -> null }

    private val gatewayRepository = GatewayRepository(
        ApiServiceProvider(
            RetrofitFactory(
                Moshi.Builder().build(),
                fake<SecurityProvider> { name, _ -> if (name == "hasCertificate") false else null },
                ECIESProvider(preferences, fake<SecurityProvider> { _, _ -> null }),
                crashLogger,
                listOf(),
                Interceptor { it.proceed(it.request()) }
            ),
            "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
        ),
        NetworkExceptionHandlerImpl(crashLogger),
        db.getGatewayModelDao(),
        GatewayMapper(),
        preferences,
        crashLogger,
        fake<DeviceInfoProvider> { _, _ -> null },
    )

    @After
    fun close() = db.close()

    private fun gateway(id: String, country: String) = GatewayModel(
        id, null, null, null, null, null, "Home", BoxIconType.House, 0L, "key", null, null, null, null, null, null,
        null, null, false, false, true, country, 0
    )

    @Test
    fun eulaIsAskedOnlyWithACzechGatewayUntilTheCurrentVersionIsAccepted() = runBlocking {
        val shouldShow = EulaUseCase.ShouldShow(preferences, gatewayRepository)

        assertFalse(shouldShow())
        db.getGatewayModelDao().insert(gateway("gw-sk", "sk_SK"))
        assertFalse(shouldShow())
        db.getGatewayModelDao().insert(gateway("gw-cz", "cs_CZ"))
        assertTrue(shouldShow())
        EulaUseCase.Accept(preferences)()
        assertFalse(shouldShow())
    }

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: arrayOf())
        } as T
}
