package cz.o2.smartbox.campaign

import cz.o2.smartbox.campaign.domain.CampaignUseCase
import cz.o2.smartbox.campaign.viewmodel.CampaignLandingDialog
import cz.o2.smartbox.campaign.viewmodel.CampaignLandingViewEvent
import cz.o2.smartbox.campaign.viewmodel.CampaignLandingViewModel
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.core.db.dao.GatewayModelDao
import cz.o2.smartbox.aside
import cz.o2.smartbox.until
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.features.push

@RunWith(RobolectricTestRunner::class)
class CampaignJobsTest {
    @get:Rule val stand = StandIns()

    private val koin = GlobalContext.get()
    private val gw get() = stand.gateway.globalId

    @Before
    fun registeredWithACurrentGateway() = runBlocking {
        koin.get<Preferences>().setString("prefs_app_id", stand.registerApp().appId)
        koin.get<GatewayModelDao>().insert(GatewayRepository.emptyGateway(gw))
        koin.get<Preferences>().setString("prefs_selected_gateway", gw)
    }

    @Test
    fun theNetworkTabsBannerShowsTheGatewaysCampaigns() = runBlocking {
        stand.push.campaigns[gw] = mutableListOf(mapOf("campaign_id" to 42, "title" to "Faster Wi-Fi", "message" to "Try the booster", "link" to "https://app.example/campaign/42", "picture" to null))

        val banner = withTimeout(5_000) { koin.get<CampaignUseCase.Observe>()(gw).first { it.isNotEmpty() } }
        assertEquals(listOf("Faster Wi-Fi"), banner.map { it.title })
    }

    @Test
    fun theLandingOrdersTheProductUpToItsLimit() {
        val text = mapOf("cs" to "Booster", "en" to "Booster", "sk" to "Booster")
        stand.push.campaignContents["42"] = mapOf(
            "id" to "42", "title" to text, "text" to text, "imageUrl" to "", "footer" to text, "button" to text,
            "additionalImages" to emptyList<String>(), "confirmationTitle" to text, "confirmationText" to text,
            "confirmationButton" to text, "productCode" to "BOOSTER-1", "maxOrderCount" to 1,
        )
        val landing = koin.get<CampaignLandingViewModel> { parametersOf("42") }
        until { landing.viewState.value.campaignContent != null }
        val content = landing.viewState.value.campaignContent!!

        landing.buy(content)
        assertEquals(CampaignLandingViewEvent.CloseCampaign, aside { landing.viewEvent.first() })
        landing.buy(content)
        until { landing.viewState.value.dialog != null }
        assertEquals(CampaignLandingDialog.MaxOrderCountReached, landing.viewState.value.dialog)
        assertEquals(listOf("BOOSTER-1"), stand.push.orders[gw])
    }
}
