package cz.o2.smartbox.pair

import cz.o2.smartbox.aside
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.repo.GatewayRepository
import org.koin.core.context.GlobalContext
import stubs.StandIns

/**
 * The app as registration leaves it: registered at the cloud (its id in the app's settings), the
 * paired gateways loaded and the first current. Gives the current gateway's id.
 */
fun StandIns.registered(): String {
    val koin = GlobalContext.get()
    // The app id is stored under "prefs_app_id", so the app counts as registered.
    koin.get<Preferences>().setString("prefs_app_id", registerApp().apply { name = "Phone" }.appId)
    // Gateways are loaded before the current id is read.
    aside { koin.get<GatewayRepository>().loadPairedGateways() }
    return koin.get<GatewayRepository>().getCurrentGatewayId()
}
