package cz.o2.smartbox.splash.viewmodel

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.update.AppUpdateUseCase
import cz.o2.smartbox.update.UpdateRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {

    @get:Rule
    val stand = StandIns()

    private val koin = GlobalContext.get()
    private val gatewayRepository = koin.get<GatewayRepository>()
    private var loggedIn = false
    // the app's own bindings, but for a user whose certificate the test decides
    private val currentUserRepository = CurrentUserRepository(
        koin.get(), koin.get(), gatewayRepository, fake<SecurityProvider> { name -> if (name == "hasCertificate") loggedIn else null },
        koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), emptyList()
    )
    private val getState = AppUpdateUseCase.GetState(UpdateRepository(koin.get(), koin.get()))

    @Before
    fun mainDispatcher() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    private fun route() = runBlocking {
        withTimeout(10_000) { StartViewModel(currentUserRepository, gatewayRepository, getState).viewEvent.first() }
    }

    @Test
    fun forcedUpdateWinsThenOnlyALoggedInUserWithAGatewayReachesMain() {
        assertEquals(StartViewEvent.OpenLogin, route())

        loggedIn = true
        assertEquals(StartViewEvent.OpenLogin, route())

        gatewayRepository.setCurrentGateway(
            GatewayModel(
                stand.gateway.globalId, null, null, null, null, null, "Home", BoxIconType.House, 1L, "key", null, null,
                null, null, null, null, null, null, false, false, true, "cs_CZ", 0
            )
        )
        assertEquals(StartViewEvent.OpenMain, route())

        stand.setAppVersion(enforce = "99.0.0")
        assertEquals(StartViewEvent.EnforceNewVersion, route())
    }

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T
}
