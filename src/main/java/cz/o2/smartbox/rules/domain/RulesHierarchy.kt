/*
 * Registers the three rules screens as composable destinations and gives NavController shortcuts
 * to reach two of them. The route strings in the builder and in the shortcuts must match exactly,
 * since navigation looks destinations up by that text.
 */
package cz.o2.smartbox.rules.domain

import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import cz.o2.smartbox.rules.available.ui.AvailableRulesScreen
import cz.o2.smartbox.rules.detail.ui.RuleDetailScreen
import cz.o2.smartbox.rules.main.ui.RulesScreen

@OptIn(ExperimentalMaterialApi::class)
fun NavGraphBuilder.addRulesHierarchy(navController: NavController) {
    // Each destination gets the same NavController, so its screen can move on to the other routes.
    composable(route = "smarthome/rules") {
        RulesScreen(navController = navController)
    }

    composable(route = "smarthome/rules/available") {
        AvailableRulesScreen(navController = navController)
    }

    composable(route = "smarthome/rules/detail"){
        RuleDetailScreen(navController)
    }
}

fun NavController.openAvailableRules() {
    navigate("smarthome/rules/available")
}

fun NavController.openRuleDetail() {
    navigate("smarthome/rules/detail")
}
