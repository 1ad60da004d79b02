/*
 * Registers the smart-home device detail and map routes, plus the camera routes, on a navigation
 * graph. It also adds NavController helpers that build the matching route strings, which must stay
 * in step with the registered patterns.
 */
package cz.o2.smartbox.iot.domain

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import cz.o2.smartbox.camera.domain.addCameraHierarchy
import cz.o2.smartbox.iot.detail.ui.IotDetailScreen
import cz.o2.smartbox.map.ui.MapScreen

internal fun NavGraphBuilder.addIotHierarchy(navController: NavController) {
    composable(
        "smarthome/detail/%s".format("{deviceId}"),
        listOf(
            navArgument("deviceId") {
                nullable = true
            }
        )
    ) {
        IotDetailScreen(
            deviceId = it.arguments?.getString("deviceId"),
            navController = navController
        )
    }

    composable("smarthome/map") {
        MapScreen(navController = navController, true)
    }

    addCameraHierarchy(navController)
}

/**
 * For example, deviceId "abc" navigates to "smarthome/detail/abc".
 */
internal fun NavController.openIotDetail(deviceId: String) =
    navigate("smarthome/detail/%s".format(deviceId))

internal fun NavController.openMap() {
    navigate("smarthome/map")
}
