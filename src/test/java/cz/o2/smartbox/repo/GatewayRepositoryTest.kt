/*
 * Checks that saving a gateway's name and icon through the use case leaves both on the gateway the
 * repository returns. The gateway id comes from stand.signIn(). Both suspending calls run through
 * aside, with the use case and the repository taken from Koin's global context.
 */
package cz.o2.smartbox.repo

import cz.o2.smartbox.aside
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.common.usecase.GatewayUseCase
import cz.o2.smartbox.signIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class GatewayRepositoryTest {
    @get:Rule val stand = StandIns()

    @Test
    fun aSavedNameAndIconBothStayOnTheStoredGateway() {
        val gw = stand.signIn()
        val koin = GlobalContext.get()
        assertEquals(GatewayUseCase.Result.Success, aside { koin.get<GatewayUseCase.SetNameAndIcon>()("Cottage", BoxIconType.Garage) })
        val stored = aside { koin.get<GatewayRepository>().getGateway(gw)!! }
        assertEquals("Cottage" to BoxIconType.Garage, stored.name to stored.icon)
    }
}
