/*
 * A registered app whose current gateway is the one on the phone's Wi-Fi opens the pairing view
 * model. The test waits for its screen state to become BoxAlreadyPaired, which means no second
 * pairing is started.
 */
package cz.o2.smartbox.pair

import cz.o2.smartbox.pair.viewmodel.PairScreenState
import cz.o2.smartbox.pair.viewmodel.PairUserViewModel
import cz.o2.smartbox.until
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class PairConnectedGatewayTest {

    @get:Rule
    val stand = StandIns()

    @Test
    fun theConnectedGatewayAlreadyPairedIsNotPairedAgain() {
        // the phone is on the Wi-Fi of the gateway the app is paired with
        stand.registered()
        // The view model is taken from Koin only after registration has made a current gateway.
        val pairing = GlobalContext.get().get<PairUserViewModel>()
        // The label names the state being awaited.
        until("the already-paired screen", { pairing.viewState.value.screenState }) {
            pairing.viewState.value.screenState == PairScreenState.BoxAlreadyPaired
        }
    }
}
