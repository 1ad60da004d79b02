/*
 * Registers the stickers screen under a fixed route and lets callers navigate to it by that route.
 */
package cz.o2.smartbox.stickers.domain

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import cz.o2.smartbox.stickers.main.ui.StickersScreen

fun NavGraphBuilder.addStickersHierarchy(navController: NavController) {
    composable("menu/stickers") {
        StickersScreen(navController)
    }
}

/**
 * Must use the same route string as addStickersHierarchy.
 */
fun NavController.openStickers() {
    navigate("menu/stickers")
}
