/*
 * Zero-argument callback that calls the openMapSetting extension on the given NavController.
 */
package cz.o2.smartbox.menu.general.ui

import androidx.navigation.NavController

import cz.o2.smartbox.menu.domain.openMapSetting

internal class OpenMapSettingFunction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke(): Unit = navController.openMapSetting()
}
