/*
 * Registers the menu's Compose navigation destinations on a NavGraphBuilder and adds NavController
 * helpers that navigate to those routes. addMenuHierarchy declares the menu screens itself and
 * then attaches the users, services, stickers and security sub-graphs. Each openX helper repeats a
 * route string from a composable call by hand, so renaming one without the other breaks that
 * navigation.
 */
package cz.o2.smartbox.menu.domain

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import cz.o2.smartbox.core.entity.Deeplink
import cz.o2.smartbox.map.ui.MapScreen
import cz.o2.smartbox.menu.display.ui.DisplaySettingsScreen
import cz.o2.smartbox.menu.general.ui.GeneralSettingsScreen
import cz.o2.smartbox.menu.legal.ui.LegalInfoScreen
import cz.o2.smartbox.menu.main.ui.MenuScreen
import cz.o2.smartbox.security.app.domain.addSecurityHierarchy
import cz.o2.smartbox.service.domain.addServicesHierarchy
import cz.o2.smartbox.stickers.domain.addStickersHierarchy
import cz.o2.smartbox.users.domain.addUsersHierarchy

fun NavGraphBuilder.addMenuHierarchy(navController: NavController) {
    composable("menu") {
        MenuScreen(navController)
    }
    composable("menu/display") {
        DisplaySettingsScreen(navController)
    }
    // General settings is the only route in this file that also answers a deep link, matched by
    // the URI pattern in Deeplink.GeneralSettings.
    composable(
        route = "menu/general",
        deepLinks = listOf(navDeepLink { uriPattern = Deeplink.GeneralSettings.url })
    ) {
        GeneralSettingsScreen(navController)
    }
    composable(
        route = "menu/general/map"
    ) {
        // Reuses the map screen with isFromMain set, so it opens as a settings page rather than
        // the ordinary map.
        MapScreen(navController, isFromMain = true)
    }
    composable("menu/legal") {
        LegalInfoScreen(navController)
    }
    addUsersHierarchy(navController)
    // Unlike the other sub-graphs added here, the services hierarchy is attached without the
    // NavController.
    addServicesHierarchy()
    addStickersHierarchy(navController)
    addSecurityHierarchy(navController)

}

fun NavController.openLegal() = navigate("menu/legal")
fun NavController.openDisplaySettings() = navigate("menu/display")
fun NavController.openMapSetting() = navigate("menu/general/map")
fun NavController.openGeneralSettings() = navigate("menu/general")
