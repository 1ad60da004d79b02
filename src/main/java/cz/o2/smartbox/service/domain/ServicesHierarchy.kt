/*
 * Registers the services screen as a navigation destination reachable by its route string or by
 * the services deep link, and adds a NavController shortcut that navigates to that same route.
 */
package cz.o2.smartbox.service.domain

import cz.o2.smartbox.core.entity.Deeplink
import cz.o2.smartbox.service.ui.ServicesScreen

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

fun NavGraphBuilder.addServicesHierarchy() {
    composable(
        route = "menu/services",
        deepLinks = listOf(navDeepLink { uriPattern = Deeplink.Services.url })
    ) {
        ServicesScreen()
    }
}

fun NavController.openServices() {
    navigate(
        "menu/services"
    )
}
