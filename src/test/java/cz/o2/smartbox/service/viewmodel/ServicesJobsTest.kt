/*
 * Drives ServicesViewModel and ServiceRepository against the gateway and cloud held by StandIns,
 * after a sign-in. In the first test, ordering SMART_HOME opens its own sheet and posts nothing to
 * the package-type endpoint. VIDEO_RECORDING, by contrast, is ordered and cancelled on the
 * gateway, and each step closes its sheet through a view event. The second test shows that each
 * reload reads a package's paid state, and that isEverythingAllowed turns true once the current
 * gateway reports a Slovak country.
 */
package cz.o2.smartbox.service.viewmodel

import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.aside
import cz.o2.smartbox.signIn
import cz.o2.smartbox.until
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.repo.GatewayRepository
import cz.o2.smartbox.repo.ServiceRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.Gateway
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val koin = GlobalContext.get()

    @Before
    fun signedIn() {
        stand.signIn()
    }

    @Test
    fun videoRecordingIsOrderedAndCancelledWhileSmartHomeGoesThroughTheOperator() {
        val viewModel = koin.get<ServicesViewModel>()
        // Waits until both services have loaded, then keys them by packageGroup so each one can be
        // picked by group.
        until { viewModel.viewState.value.services.size == 2 }
        val services = viewModel.viewState.value.services.associateBy { it.packageGroup }
        assertEquals(setOf(PackageGroup.SMART_HOME, PackageGroup.VIDEO_RECORDING), services.keys)
        assertTrue(services.values.none { it.ordered })

        viewModel.showOrderSheet(services.getValue(PackageGroup.SMART_HOME))
        assertTrue(viewModel.viewState.value.sheet is ServicesSheet.SmartHome)
        // A wait for the next view event is started aside before ordering; afterwards the cloud
        // must have no POST recorded for the package-type endpoint.
        aside { viewModel.viewEvent.first() }
        viewModel.orderService(services.getValue(PackageGroup.SMART_HOME))
        assertEquals(emptyList<Any>(), stand.cloud.sent("POST", "/v2/gateway/{id}/packageType"))

        viewModel.showOrderSheet(services.getValue(PackageGroup.VIDEO_RECORDING))
        aside { viewModel.viewEvent.first() }
        viewModel.orderService(services.getValue(PackageGroup.VIDEO_RECORDING))
        assertEquals(ServicesViewEvent.CloseSheet, aside { viewModel.viewEvent.first() })
        assertTrue(stand.gateway.packages.single { it.packageTypeId == Gateway.VIDEO_RECORDING }.ordered)

        // The gateway already marks the package as ordered, but the view state shows this only
        // after a reload from the API.
        viewModel.reloadFromApi()
        until { viewModel.viewState.value.services.single { it.packageGroup == PackageGroup.VIDEO_RECORDING }.ordered }
        viewModel.cancelService(viewModel.viewState.value.services.single { it.packageGroup == PackageGroup.VIDEO_RECORDING })
        assertEquals(ServicesViewEvent.CloseSheet, aside { viewModel.viewEvent.first() })
        assertFalse(stand.gateway.packages.single { it.packageTypeId == Gateway.VIDEO_RECORDING }.ordered)
    }

    @Test
    fun aReloadTakesThePaidStateOfEachPackageAndASlovakBoxHasEverythingAllowed() {
        val repository = koin.get<ServiceRepository>()
        // Each call reloads from the API before reading the SMART_HOME ordered flag, so every
        // setPaid shows at the next call.
        fun smartHomePaid() = runBlocking { repository.loadFromApi(); repository.getServiceOfGroup(PackageGroup.SMART_HOME)!!.ordered }
        assertFalse(smartHomePaid())
        stand.gateway.setPaid(Gateway.SMART_HOME)
        assertTrue(smartHomePaid())
        stand.gateway.setPaid(Gateway.SMART_HOME, paid = false)
        assertFalse(smartHomePaid())

        assertFalse(runBlocking { repository.isEverythingAllowed() })
        // the user picks the gateway again once it is Slovak
        stand.gateway.country = "sk_SK"
        // The !! fails the test if the reloaded list holds no gateway to make current.
        koin.get<GatewayRepository>().run { runBlocking { loadPairedGateways(); setCurrentGateway(observeGateway().first()!!) } }
        assertTrue(runBlocking { repository.isEverythingAllowed() })
    }
}
