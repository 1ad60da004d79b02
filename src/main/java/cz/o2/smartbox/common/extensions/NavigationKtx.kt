package cz.o2.smartbox.common.extensions

import androidx.navigation.NavController

/**
 * Navigates to [route] and pops the whole back stack beneath it, so back leaves the graph.
 */
fun NavController.clearBackStackAndGoTo(route: String) {
    navigate(route) {
        // inclusive also pops the graph's own entry, leaving route as the only destination on the
        // stack.
        popUpTo(graph.id) { inclusive = true }
    }
}
