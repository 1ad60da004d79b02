/*
 * Registers the camera detail and recording screens in a Compose navigation graph and adds
 * NavController helpers that navigate to them. Both routes take a single deviceId path argument,
 * and each helper fills the same route template with a concrete key, so the template strings on
 * both sides must stay identical.
 */
package cz.o2.smartbox.camera.domain

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import cz.o2.smartbox.camera.detail.ui.CameraDetailScreen
import cz.o2.smartbox.camera.recording.ui.CameraRecordingScreen

fun NavGraphBuilder.addCameraHierarchy(navController: NavController) {
    composable(
        route = "smarthome/camera/%s".format("{deviceId}"),
        arguments = listOf(navArgument("deviceId") { type = NavType.StringType })
    ) {
        // When the arguments bundle is null, cameraKey is passed as null.
        val deviceId = it.arguments?.getString("deviceId")
        CameraDetailScreen(cameraKey = deviceId, navController)
    }
    composable(
        route = "smarthome/camera/%s/recording".format("{deviceId}"),
        arguments = listOf(navArgument("deviceId") { type = NavType.StringType })
    ) {
        val deviceId = it.arguments?.getString("deviceId")
        CameraRecordingScreen(cameraKey = deviceId, navController)
    }
}


fun NavController.openCameraDetail(cameraKey: String) {
    navigate("smarthome/camera/%s".format(cameraKey))
}

fun NavController.openCameraRecording(cameraKey: String) {
    navigate("smarthome/camera/%s/recording".format(cameraKey))
}
