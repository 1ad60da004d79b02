package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.iot.R

/**
 * Holds composable lambdas that capture nothing, so each one is created once and shared by every
 * call site instead of being rebuilt on each recomposition.
 */
object `ComposableSingletons$ActionPartKt` {

    /**
     * Button label drawn at 11 sp.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.menu_services_activate), fontSize = 11.sp)
    }

    /**
     * Same label as lambda_1 under its own key, so each call site keeps separate group identity.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.menu_services_activate), fontSize = 11.sp)
    }

    /**
     * Empty content slot; it emits no nodes.
     */
    internal val lambda_3: @Composable () -> Unit = {
    }

    // Column with two thermostat controls sharing one level state and four action buttons.
    internal val lambda_4: @Composable () -> Unit = {
        Column {
            // The remembered value survives recomposition; the 3400 initial level is set only
            // on the first composition.
            val levelState = remember { mutableStateOf(3400) }

            // Step moves the level relative to its current value; with the initial 3400, a
            // step of -100 gives 3300.
            ThermostatActionPartContent(
                levelState.value, "${levelState.value}\u00b0", true, true, { levelState.value = it },
                { levelState.value = it }, { levelState.value = levelState.value + it }, {},
            )

            // Both controls read and write the same levelState, so a change made in either one
            // shows up in both.
            ThermostatActionPartContent(
                levelState.value, "${levelState.value}\u00b0", false, true, { levelState.value = it },
                { levelState.value = it }, { levelState.value = levelState.value + it }, {},
            )

            // These buttons differ only in their three boolean flags, so each visual state is
            // shown side by side.
            ActionButton(R.drawable.ic_switch_on, "Zapnout", true, false, true, null, {}, {})
            ActionButton(R.drawable.ic_switch_on, "Zapnout", true, true, true, null, {}, {})
            ActionButton(R.drawable.ic_switch_on, "Zapnout", false, false, true, null, {}, {})
            ActionButton(R.drawable.ic_key, "Odemknout", true, false, true, null, {}, {})
        }
    }

    // Column showing each of the large action icons in green.
    internal val lambda_5: @Composable () -> Unit = {
        Column {
            ActionIcon(R.drawable.ic_switch_large, Green)
            ActionIcon(R.drawable.ic_lock_open_large, Green)
            ActionIcon(R.drawable.ic_door_open_large, Green)
            ActionIcon(R.drawable.ic_motion_large, Green)
            ActionIcon(R.drawable.ic_flood_large, Green)
            ActionIcon(R.drawable.ic_heating_large, Green)
            ActionIcon(R.drawable.ic_smoke_large, Green)
        }
    }
}
