/*
 * Picks what the add-device activity shows from its view state. Once a start destination is known,
 * it shows the navigation graph starting there. With no destination and the error flag set, it
 * shows the general error screen. The loading screen is drawn on top of either while loading.
 */
package cz.o2.smartbox.pair.device

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.GeneralErrorScreen
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.pair.device.domain.addPairDeviceHierarchy
import org.koin.androidx.compose.get

/**
 * Hosts the add-device graph (picker -> intro -> pair -> place -> name) from the start the view
 * model chose.
 */
@Composable
fun PairDeviceActivityContent(viewState: PairDeviceActivityViewState, tryAgain: () -> Unit) {
    val navController = rememberNavController()
    val startDestination = viewState.startDestination
    if (startDestination != null) {
        // The NavHost is created only after the start destination exists.
        NavHost(navController, startDestination) {
            addPairDeviceHierarchy(navController)
        }
    } else if (viewState.error) {
        val router: FeatureRouter = get()
        // The error screen's retry goes back to the view model's tryAgain.
        GeneralErrorScreen(tryAgain = tryAgain, contactUs = router::openInstabug)
    }
    // This is a separate if, not a branch, so the loader overlays whatever was drawn above it.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
}
