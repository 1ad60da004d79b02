package cz.o2.smartbox.deeplink.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import cz.o2.smartbox.campaign.ui.CampaignLandingActivity
import cz.o2.smartbox.currentUser
import cz.o2.smartbox.main.MainActivity
import cz.o2.smartbox.pair.PairUserActivity
import cz.o2.smartbox.pair.domain.PairUserRepository
import cz.o2.smartbox.pair.domain.PairUserUseCase
import cz.o2.smartbox.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class DeeplinkViewModelTest {

    @get:Rule
    val stand = StandIns()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val koin = GlobalContext.get()
    private var loggedIn = false
    /**
     * The repository reads loggedIn each time it is asked, so setting the flag later changes what
     * the next view model sees.
     */
    private val currentUserRepository = currentUser { loggedIn }
    private val pairUserRepository = koin.get<PairUserRepository>()

    // the event the view model routes the link to (its callbacks run on the main looper)
    private fun open(intent: Intent): DeeplinkViewEvent {
        // A new view model for each link, so an event left over from an earlier link can never be
        // the one received here.
        val viewModel = DeeplinkViewModel(currentUserRepository, koin.get(), koin.get(), PairUserUseCase.SetGateway(pairUserRepository))
        viewModel.checkDeepLink(intent, context)
        var event: DeeplinkViewEvent? = null
        // tryReceive polls the channel without suspending; the wait repeats until the view model
        // has sent its event.
        until("an event") { viewModel._viewEvent.tryReceive().getOrNull()?.also { event = it } != null }
        return event!!
    }

    private fun screens(event: DeeplinkViewEvent) =
        (event as DeeplinkViewEvent.Open).taskStackBuilder.intents.map { it.component?.className }

    @Test
    fun appLinkOpensItsScreenOverMainForALoggedInUserOnly() {
        val campaign = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/campaign/42"))
        // While logged out, the link leads to login instead of the campaign screen.
        assertEquals(DeeplinkViewEvent.OpenLogin, open(campaign))

        loggedIn = true
        val event = open(campaign)
        // MainActivity sits under the linked screen in the task stack, so leaving the campaign
        // returns to main.
        assertEquals(listOf(MainActivity::class.java.name, CampaignLandingActivity::class.java.name), screens(event))
        assertEquals("42", (event as DeeplinkViewEvent.Open).taskStackBuilder.intents[1].getStringExtra(CampaignLandingActivity.CAMPAIGN_ID))
        // A link with no path opens main alone.
        assertEquals(listOf(MainActivity::class.java.name), screens(open(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/")))))
    }

    @Test
    fun pairLinkKeepsItsGatewayForPairingAfterLogin() {
        // a dynamic link as the Dynamic Links SDK hands it over, resolved to the pair link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.homehub.example/x"))
        // Puts DynamicLinkData in the extra the Dynamic Links SDK reads, so the short link
        // resolves to DEEP_LINK_URL + "GW-1".
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link.dataString, DeepLink.DEEP_LINK_URL + "GW-1", 0, 0L, null, null),
            link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )

        assertEquals(DeeplinkViewEvent.OpenLogin, open(link))
        // The gateway from the link is stored before login, so pairing can use it afterwards.
        assertEquals("GW-1", PairUserUseCase.GetGateway(pairUserRepository)())

        loggedIn = true
        assertEquals(listOf(MainActivity::class.java.name, PairUserActivity::class.java.name), screens(open(link)))
    }
}
