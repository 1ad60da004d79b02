/*
 * These tests cover three ways into pairing, each following a registration. The first is a new
 * unowned gateway on the phone's Wi-Fi. The second is a pair link to one of the user's own
 * gateways. The third is a link to another owner's gateway, which waits for that owner's
 * confirmation. Each test changes the stub gateways, then reads the first event of a
 * PairUserViewModel from Koin and checks masters, paired apps, onboarding marks and the current
 * gateway id.
 */
package cz.o2.smartbox.pair

import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.aside
import cz.o2.smartbox.core.abstractions.SetGatewayToPair
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.pair.viewmodel.PairScreenState
import cz.o2.smartbox.pair.viewmodel.PairUserViewModel
import cz.o2.smartbox.pair.viewmodel.PairViewEvent
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.until
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.Gateway
import stubs.StandIns
import stubs.User
import stubs.features.pair

@RunWith(RobolectricTestRunner::class)
class PairJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val koin = GlobalContext.get()

    /**
     * This returns the first event of a view model taken from Koin at the moment of the call.
     */
    private fun pairedThen(): PairViewEvent = koin.get<PairUserViewModel>().let { pairing -> aside { pairing.viewEvent.first() } }

    @Test
    fun aNewGatewayOnTheWifiMakesTheUserItsMasterAndStartsOnboarding() {
        stand.registered()
        // the phone is now on the Wi-Fi of a new gateway nobody owns
        stand.gateway.onLan = false
        val fresh = Gateway("A4:91:B1:00:00:02").also { stand.gateways += it }

        assertEquals(PairViewEvent.OpenOnBoarding, pairedThen())
        // The signed-in user must now be among the new gateway's masters.
        assertTrue(stand.account.user.globalId in fresh.masters)
        assertEquals("Ongoing", fresh.pair.onboarding)
        // The new gateway must also have become the current one.
        assertEquals(fresh.globalId, koin.get<GatewayRepository>().getCurrentGatewayId())
    }

    @Test
    fun aPairLinkPairsWithTheNamedGatewayOfTheUserStraightToMain() {
        // a gateway of the user that was offline when the app registered
        val away = stand.ownGateway("A4:91:B1:00:00:03").apply { online = false; onLan = false }
        // It is added before registration but is offline, so registration does not pair it.
        stand.gateways += away
        stand.registered()
        // It comes online only after registration.
        away.online = true

        // Invoking this with the gateway's id stands in for opening a pair link.
        koin.get<SetGatewayToPair>()(away.globalId)
        assertEquals(PairViewEvent.OpenMain, pairedThen())
        assertTrue(stand.account.currentApp!!.appId in away.pairedApps)
    }

    @Test
    fun anOwnersPairLinkWaitsForTheOwnerToConfirmThenOpensMain() {
        stand.registered()
        val owner = User("user-2", "Owner").apply { identityProvider = "google" }
        // The owner is both a user and a master, and the gateway is off the LAN, so it can only be
        // reached through the link.
        val theirs = Gateway("A4:91:B1:00:00:04").apply { users += owner; masters += owner.globalId; onLan = false }
        stand.gateways += theirs

        koin.get<SetGatewayToPair>()(theirs.globalId)
        val pairing = koin.get<PairUserViewModel>()
        // The wait ends only when the content is shown and the masters list is filled.
        until("the wait for the owner", { pairing.viewState.value }) {
            pairing.viewState.value.run { screenState == PairScreenState.Content && mastersList.isNotEmpty() }
        }
        // The owner's "google" identity provider is expected as AuthProvider.GOOGLE.
        assertEquals(listOf("Owner" to AuthProvider.GOOGLE), pairing.viewState.value.mastersList.map { it.alias to it.identityProvider })

        // the owner confirms: the cloud pairs the waiting app with the gateway
        theirs.pairedApps += stand.account.currentApp!!.appId
        // The event is taken from the same view model that showed the wait.
        assertEquals(PairViewEvent.OpenMain, aside { pairing.viewEvent.first() })
        assertEquals(theirs.globalId, koin.get<GatewayRepository>().getCurrentGatewayId())
    }
}
