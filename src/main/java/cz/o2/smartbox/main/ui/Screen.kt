/*
 * Defines the fixed set of navigation tabs, each tying a navigation route to an analytics name, a
 * label string resource and icons for its unselected and selected looks.
 */
package cz.o2.smartbox.main.ui

import cz.o2.smartbox.main.R

/**
 * Being sealed with three objects, a when over Screen must cover SmartHome, Internet and Menu.
 */
sealed class Screen(
    val route: String,
    val analyticsName: String,
    val stringId: Int,
    val iconId: Int,
    val selectedIconId: Int
) {
    object SmartHome : Screen(
        route = "smarthome",
        analyticsName = "TabSmartHome",
        stringId = R.string.main_navigation_smarthome,
        iconId = R.drawable.ic_menu_smarthome,
        selectedIconId = R.drawable.ic_menu_smarthome_full
    )

    /**
     * The route here is "network", so match destinations by the route field rather than the object
     * name.
     */
    object Internet : Screen(
        route = "network",
        analyticsName = "TabInternet",
        stringId = R.string.main_navigation_internet,
        iconId = R.drawable.ic_menu_internet,
        selectedIconId = R.drawable.ic_menu_internet_full
    )

    object Menu : Screen(
        route = "menu",
        analyticsName = "TabMenu",
        stringId = R.string.main_navigation_menu,
        iconId = R.drawable.ic_menu_menu,
        selectedIconId = R.drawable.ic_menu_menu_full
    )


}
