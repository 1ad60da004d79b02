/*
 * Defines the onboarding navigation graph: a Scaffold holding a NavHost that opens on the "eula"
 * route and maps four string routes to their screens. Every screen but the last is handed the same
 * controller so it can move to other routes by these names.
 */
@file:JvmName("OnBoardActivityKt")

package cz.o2.smartbox.onboard

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cz.o2.smartbox.map.ui.MapScreen
import cz.o2.smartbox.onboard.eula.ui.EulaScreen
import cz.o2.smartbox.onboard.success.ui.WifiSuccessScreen
import cz.o2.smartbox.onboard.wifi.ui.WifiSetupScreen

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OnBoardModule() {
    // The controller is remembered across recompositions, so the back stack is not rebuilt on each
    // recomposition. All routes below share this one instance.
    val navController = rememberNavController()

    Scaffold { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = "eula"
        ) {
            // This is the start destination. A route string mismatch here would leave the graph
            // without its first screen.
            composable("eula") {
                EulaScreen(navController)
            }
            composable("onboard_map") {
                MapScreen(navController)
            }
            composable("onboard_wifi") {
                WifiSetupScreen(navController)
            }
            // This is the only screen here that is not given the controller.
            composable("onboard_wifi_success") {
                WifiSuccessScreen()
            }
        }
    }
}
