/*
 * Registers the network section's screens as composable routes on a NavGraphBuilder and provides
 * NavController helpers that navigate to them. Two routes take a string path argument, which is
 * read back from the back stack entry and handed to the screen, so that screen may receive null.
 * Each helper builds its route string by hand, so a route changed in one place has to be changed
 * in the matching helper too.
 */
package cz.o2.smartbox.network.domain

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.network.advanced.ui.AdvancedNetworkScreen
import cz.o2.smartbox.network.device.ui.NetworkDeviceScreen
import cz.o2.smartbox.network.devices.ui.NetworkDevicesScreen
import cz.o2.smartbox.network.entity.WifiType
import cz.o2.smartbox.network.lte.ui.LteBackupScreen
import cz.o2.smartbox.network.main.ui.NetworkScreen
import cz.o2.smartbox.network.wifi.ui.WifiDetailScreen

/**
 * Adds all [NavGraphBuilder.composable] for network screen.
 */
fun NavGraphBuilder.addNetworkHierarchy(navController: NavController) {
    composable("network") {
        NetworkScreen(navController)
    }

    // The format call yields the pattern network/detail/{type}, whose placeholder binds the type
    // argument declared below.
    composable(
        route = "network/detail/%s".format("{type}"),
        arguments = listOf(
            navArgument("type") {
                type = NavType.StringType
            },
        ),
    ) { backStackEntry ->
        WifiDetailScreen(
            navController,
            backStackEntry.arguments?.getString("type"),
        )
    }

    composable("network/devices") {
        NetworkDevicesScreen(navController)
    }

    composable(
        route = "network/devices/%s".format("{deviceId}"),
        arguments = listOf(
            navArgument("deviceId") {
                type = NavType.StringType
            },
        ),
    ) { backStackEntry ->
        NetworkDeviceScreen(
            navController,
            backStackEntry.arguments?.getString("deviceId"),
        )
    }

    composable("network/advanced") {
        AdvancedNetworkScreen(navController)
    }

    composable("network/advanced/lte") {
        LteBackupScreen(navController)
    }
}

fun NavController.openApDetail(wifiType: WifiType) {
    // The WifiType value is formatted with its toString, so WifiDetailScreen receives that text as
    // its type argument.
    navigate("network/detail/%s".format(wifiType))
}

fun NavController.openNetworkAdvanced() {
    navigate("network/advanced")
}

fun NavController.openNetworkDevices() {
    navigate("network/devices")
}

fun NavController.openNetworkDeviceDetail(networkDeviceModel: NetworkDeviceModel) {
    // The model's key fills the deviceId placeholder and reaches NetworkDeviceScreen as a string.
    navigate("network/devices/%s".format(networkDeviceModel.key))
}

fun NavController.openNetworkAdvancedLte() {
    navigate("network/advanced/lte")
}
