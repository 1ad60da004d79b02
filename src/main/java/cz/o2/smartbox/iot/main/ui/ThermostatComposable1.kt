/*
 * Row-scoped composable that renders the menu_services_activate string resource as a single Text
 * at an 11 sp font size.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.iot.R

internal val ThermostatComposable1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.menu_services_activate), fontSize = 11.sp)
}
