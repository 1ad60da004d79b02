/*
 * Adds SecurityScreen to the Compose navigation graph under one route, and gives a NavController
 * shortcut that navigates there.
 */
package cz.o2.smartbox.security.app.domain

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import cz.o2.smartbox.security.app.main.ui.SecurityScreen

fun NavGraphBuilder.addSecurityHierarchy(navController: NavController) {
    composable(route = "menu/security") {
        SecurityScreen(
            navController,
        )
    }
}

fun NavController.openAppSecurity() {
    // This route must match the one registered in addSecurityHierarchy.
    navigate("menu/security")
}
