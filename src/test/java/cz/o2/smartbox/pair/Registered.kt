package cz.o2.smartbox.pair

import android.os.Looper
import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/**
 * Runs [block] off the main thread (Room refuses the main thread) within 20 s, while the main
 * thread runs the callbacks posted to it.
 */
@OptIn(DelicateCoroutinesApi::class)
fun <T> aside(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { withTimeout(20_000) { block() } }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { result.await() }
}

/**
 * The app as registration leaves it: registered at the cloud (its id in the app's settings), the
 * paired gateways loaded and the first current. Gives the current gateway's id.
 */
fun StandIns.registered(): String {
    val koin = GlobalContext.get()
    koin.get<Preferences>().setString("prefs_app_id", registerApp().apply { name = "Phone" }.appId)
    aside { koin.get<GatewayRepository>().loadPairedGateways() }
    return koin.get<GatewayRepository>().getCurrentGatewayId()
}
