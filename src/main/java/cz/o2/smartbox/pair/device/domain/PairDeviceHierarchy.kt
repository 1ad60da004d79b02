/*
 * Registers the pair-device screens as Compose navigation destinations and provides NavController
 * extensions that navigate to them. Every route starts with the graph name, and that bare name
 * opens the picker screen. The route strings are shared between the composable registrations and
 * the navigate calls, so both sides stay in step.
 */
package cz.o2.smartbox.pair.device.domain

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.pair.device.intro.ui.DeviceToPairIntroScreen
import cz.o2.smartbox.pair.device.name.ui.NameDeviceScreen
import cz.o2.smartbox.pair.device.pairing.ui.PairDeviceScreen
import cz.o2.smartbox.pair.device.picker.ui.DeviceToPairPickerScreen
import cz.o2.smartbox.pair.device.place.ui.PlaceDeviceScreen

const val PAIR_DEVICE_NAV_GRAPH = "pair_device"

fun NavGraphBuilder.addPairDeviceHierarchy(navController: NavController) {
    composable(PAIR_DEVICE_NAV_GRAPH) {
        DeviceToPairPickerScreen(navController)
    }

    composable(introScreen) {
        DeviceToPairIntroScreen(navController)
    }

    // The {type} placeholder is read back as a string; getString can return null, so
    // PairDeviceScreen receives a nullable type.
    composable(
        pairScreen,
        arguments = listOf(
            navArgument(typeArg) { type = NavType.StringType }
        )
    ) { backStackEntry ->
        PairDeviceScreen(navController, backStackEntry.arguments?.getString(typeArg))
    }

    composable(placeScreen) {
        PlaceDeviceScreen(navController)
    }

    composable(nameScreen) {
        NameDeviceScreen(navController)
    }
}

const val introScreen = "$PAIR_DEVICE_NAV_GRAPH/intro"
private const val pairScreen = "$PAIR_DEVICE_NAV_GRAPH/pair/{type}"
private const val placeScreen = "$PAIR_DEVICE_NAV_GRAPH/place"
private const val nameScreen = "$PAIR_DEVICE_NAV_GRAPH/name"

private const val typeArg = "type"

fun NavController.openDeviceIntro() {
    navigate(introScreen)
}

fun NavController.openPairDevicePlace() {
    // popUpTo(introScreen) pops every screen above intro before pushing place, so Back from place
    // returns to intro; intro itself stays because inclusive is not set.
    navigate(placeScreen) {
        popUpTo(introScreen)
    }
}

fun NavController.openPairDeviceName() {
    navigate(nameScreen)
}

fun NavController.openPairDevice(type: DeviceToPairType) {
    // The type's toString() fills the {type} segment, which PairDeviceScreen then receives as its
    // string argument.
    navigate("$PAIR_DEVICE_NAV_GRAPH/pair/$type")
}
