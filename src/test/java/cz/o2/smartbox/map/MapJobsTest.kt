/*
 * Saves the home location twice through MapViewModel instances taken from Koin, then checks what a
 * later view model and GeofenceRepository give back. Robolectric's Geocoder shadow supplies a
 * single address line. nextEvent collects the first viewEvent through aside, so each call takes
 * the next event of that view model.
 */
package cz.o2.smartbox.map

import android.location.Address
import android.location.Geocoder
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.entity.Geofence
import cz.o2.smartbox.map.domain.GeofenceRepository
import cz.o2.smartbox.map.viewmodel.MapViewEvent
import cz.o2.smartbox.map.viewmodel.MapViewModel
import cz.o2.smartbox.UnconfinedMain
import cz.o2.smartbox.aside
import cz.o2.smartbox.until
import cz.o2.smartbox.pair.registered
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import stubs.features.pair

@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val main = UnconfinedMain()

    private val koin = GlobalContext.get()

    private fun MapViewModel.nextEvent() = aside { viewEvent.first() }

    @Test
    fun theHomeLocationSavedInSettingsComesBackWithItsTown() {
        stand.registered()
        // Android's Geocoder gives an address line without a locality
        shadowOf(koin.get<Geocoder>()).setFromLocation(listOf(Address(Locale.US).apply {
            setAddressLine(0, "Karlova 1, 110 00 Praha 1, Czechia")
        }))
        // Two different geofences, so the replacement check below can tell which one survived.
        val old = Geofence(49.1951, 16.6068, 50.0)
        val home = Geofence(50.0865, 14.4114, 20.0)

        // Each view model below is fetched anew, and its first event reflects what was saved
        // before it.
        val first = koin.get<MapViewModel>()
        // Updates wait until the first load has finished.
        until("the map's first load") { first.viewState.value.screenState != ScreenState.LOADING }
        first.updateLocation(old)
        first.confirmLocation()
        // Success is the event that follows a confirmed save.
        assertEquals(MapViewEvent.Success, first.nextEvent())

        val second = koin.get<MapViewModel>()
        // The next view model opens its camera on the location saved by the first.
        assertEquals(MapViewEvent.SetFirstCamera(old), second.nextEvent())
        second.updateLocation(home)
        second.confirmLocation()
        assertEquals(MapViewEvent.Success, second.nextEvent())
        // the later main location replaced the earlier one
        assertEquals(1, stand.gateway.pair.geofences.size)

        // After the second save, a new view model opens on home, not old.
        assertEquals(MapViewEvent.SetFirstCamera(home), koin.get<MapViewModel>().nextEvent())
        // Waits for the first non-null address. Since the Geocoder result has no locality, Praha 1
        // has to come from the address line.
        val address = aside { koin.get<GeofenceRepository>().observeAddress().filterNotNull().first() }
        assertEquals("Praha 1", address.locality)
    }
}
