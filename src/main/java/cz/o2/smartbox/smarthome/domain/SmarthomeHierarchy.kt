/*
 * Registers a smarthome destination, opened by its route or by the Deeplink.SmartHome URL, then
 * adds the iot and rules destinations to the same graph.
 */
package cz.o2.smartbox.smarthome.domain

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import cz.o2.smartbox.core.entity.Deeplink
import cz.o2.smartbox.iot.domain.addIotHierarchy
import cz.o2.smartbox.rules.domain.addRulesHierarchy
import cz.o2.smartbox.smarthome.ui.SmarthomeScreen

import androidx.navigation.NavController

fun NavGraphBuilder.addSmarthomeHierarchy(navController: NavController) {
    composable(
        "smarthome",
        deepLinks = listOf(navDeepLink { uriPattern = Deeplink.SmartHome.url }),
    ) {
        SmarthomeScreen(navController)
    }
    // Both calls get the same controller as the smarthome screen.
    addIotHierarchy(navController)
    addRulesHierarchy(navController)
}
