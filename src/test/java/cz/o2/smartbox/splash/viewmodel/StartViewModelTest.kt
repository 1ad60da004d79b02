/*
 * This test checks the start screen's routing decision, the first `viewEvent` a new
 * `StartViewModel` emits, as the login state, the current gateway and the enforced app version
 * change. Each `route` call builds a new view model from the same repositories, so each check sees
 * the state set by the steps before it, and the steps must stay in this order.
 */
package cz.o2.smartbox.splash.viewmodel

import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.currentUser
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.update.AppUpdateUseCase
import cz.o2.smartbox.update.UpdateRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class StartViewModelTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val koin = GlobalContext.get()
    private val gatewayRepository = koin.get<GatewayRepository>()
    private var loggedIn = false
    private val currentUserRepository = currentUser { loggedIn }
    private val getState = AppUpdateUseCase.GetState(UpdateRepository(koin.get(), koin.get()))

    private fun route() = runBlocking {
        // The 10-second timeout fails the test if no event is emitted, instead of letting it hang.
        withTimeout(10_000) { StartViewModel(currentUserRepository, gatewayRepository, getState).viewEvent.first() }
    }

    @Test
    fun forcedUpdateWinsThenOnlyALoggedInUserWithAGatewayReachesMain() {
        assertEquals(StartViewEvent.OpenLogin, route())

        loggedIn = true
        assertEquals(StartViewEvent.OpenPairing, route())

        // Setting a current gateway is the only change between the pairing and main results.
        gatewayRepository.setCurrentGateway(
            GatewayModel(
                stand.gateway.globalId, null, null, null, null, null, "Home", BoxIconType.House, 1L, "key", null, null,
                null, null, null, null, null, null, false, false, true, "cs_CZ", 0
            )
        )
        assertEquals(StartViewEvent.OpenMain, route())

        // An enforced version above the installed one overrides everything, even a logged-in user
        // with a gateway.
        stand.setAppVersion(enforce = "99.0.0")
        assertEquals(StartViewEvent.EnforceNewVersion, route())
    }
}
