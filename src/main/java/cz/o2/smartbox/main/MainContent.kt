/*
 * Picks the main screen from the view model's state and forwards one-off navigation events to the
 * feature router; the file's functions compile into the class MainActivityKt.
 */
@file:JvmName("MainActivityKt")

package cz.o2.smartbox.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.main.ui.MainScaffold
import cz.o2.smartbox.main.ui.SuspendedGateway
import cz.o2.smartbox.main.viewmodel.MainViewEvent
import cz.o2.smartbox.main.viewmodel.MainViewModel
import cz.o2.smartbox.security.app.lock.ui.LockScreen
import org.koin.androidx.compose.get

@Composable
fun MainContent(viewModel: MainViewModel) {
    val viewState = viewModel.viewState.value
    val router: FeatureRouter = get()

    val viewEvent = viewModel.viewEvent
    // Keyed on the event stream, so collection starts once and restarts only if a different stream
    // is passed in.
    LaunchedEffect(viewEvent) {
        viewEvent.collect {
            when (it) {
                MainViewEvent.OpenOnboarding -> router.openOnBoard()
                MainViewEvent.OpenNewEula -> router.openNewEula()
                else -> {}
            }
        }
    }

    // A locked app shows only the lock screen, even when the gateway is also suspended.
    if (viewState.appLocked) {
        LockScreen()
    } else if (viewState.gatewaySuspended) {
        SuspendedGateway()
    } else {
        MainScaffold(viewModel = viewModel)
    }
}
