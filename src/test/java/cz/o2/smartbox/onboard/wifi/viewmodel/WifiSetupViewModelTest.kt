/*
 * This builds WifiSetupViewModel by hand from real repositories, mappers and use cases. Interfaces
 * it does not need are filled by fake() proxies, and the API base URLs are placeholders under
 * .test. The single test calls only updateName and updatePassword and reads viewState straight
 * after each call. This shows that validity is recomputed on every change and that each field's
 * error survives edits to the other field.
 */
package cz.o2.smartbox.onboard.wifi.viewmodel

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.NetworkExceptionHandlerImpl
import cz.o2.smartbox.api.RemoteGatewayManager
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.converter.EnumAdapters
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.domain.AccessPointMapper
import cz.o2.smartbox.network.domain.InternetAccessMapper
import cz.o2.smartbox.network.domain.NetworkRepository
import cz.o2.smartbox.network.domain.SetAccessPointsUseCase
import cz.o2.smartbox.onboard.domain.AccessPointUseCase
import cz.o2.smartbox.onboard.domain.OnBoardRepository
import cz.o2.smartbox.onboard.domain.OnBoardUseCase
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.mapper.GatewayMapper
import cz.o2.smartbox.security.ECIESProvider
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiSetupViewModelTest {

    /**
     * Every fake must be an interface, because Proxy.newProxyInstance rejects class types.
     */
    private val crashLogger = fake<CrashLogger>()
    private val securityProvider = fake<SecurityProvider>()
    private val handler = NetworkExceptionHandlerImpl(crashLogger)
    private val apiServiceProvider = ApiServiceProvider(
        RetrofitFactory(
            Moshi.Builder().add(EnumAdapters).add(KotlinJsonAdapterFactory()).build(),
            securityProvider,
            ECIESProvider(fake<Preferences>(), securityProvider),
            crashLogger,
            emptyList(),
            Interceptor { it.proceed(it.request()) }
        ),
        "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
    )
    /**
     * This same repository instance is passed twice to OnBoardRepository, and again to the other
     * repositories and the view model.
     */
    private val gatewayRepository = GatewayRepository(
        apiServiceProvider, handler, fake(), GatewayMapper(), fake(), crashLogger, fake()
    )
    private val remoteGatewayManager = RemoteGatewayManager(gatewayRepository, apiServiceProvider)
    private val onBoardRepository = OnBoardRepository(
        apiServiceProvider, handler, gatewayRepository, gatewayRepository,
        CurrentUserRepository(
            fake(), fake(), gatewayRepository, securityProvider, apiServiceProvider,
            fake(), fake(), handler, fake(), emptyList()
        ),
        remoteGatewayManager
    )
    /**
     * The view model gets the Wi-Fi pair setter, the onboarding setup and the current access point
     * use cases, all built on the repositories above.
     */
    private val model = WifiSetupViewModel(
        SetAccessPointsUseCase.SetSmartWifiPair(
            NetworkRepository(
                gatewayRepository, remoteGatewayManager, handler, AccessPointMapper(), fake(), fake(), InternetAccessMapper()
            )
        ),
        OnBoardUseCase.Setup(onBoardRepository),
        AccessPointUseCase.SetCurrent(onBoardRepository),
        gatewayRepository,
    )

    @Test
    fun setupIsValidOnlyWhileNameAndPasswordBothPass() {
        // The password is set first, so its error exists before the name update.
        model.updatePassword("1234567")
        model.updateName("Home")
        // The short password's error is kept when the name is fixed.
        assertEquals(R.string.network_wifi_password_error_wpa_short, model.viewState.value.passwordError)
        assertFalse(model.viewState.value.valid)

        model.updatePassword("12345678")
        // Eight characters is the least that WifiUtilTest accepts for WPA modes.
        assertTrue(model.viewState.value.valid)

        // A lone space counts as a blank name.
        model.updateName(" ")
        assertEquals(R.string.network_wifi_name_error, model.viewState.value.nameError)
        assertFalse(model.viewState.value.valid)
    }

    // Answers nothing: false where a boolean is due, null elsewhere.
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T
}
