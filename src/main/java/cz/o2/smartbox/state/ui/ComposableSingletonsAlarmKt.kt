/*
 * Holds composable lambdas as singletons: a small-font activation label for a row, an empty block,
 * a column that renders Alarm once for each listed state set, and a Scaffold that shows that
 * column. Lambda-4 reads lambda-3, which is declared earlier and so is initialized first.
 */
package cz.o2.smartbox.state.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.core.enums.SecurityState

internal object `ComposableSingletons$AlarmKt` {
    /**
     * The RowScope receiver lets this label go into a row-based slot, and 11.sp keeps its text
     * small.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.state.R.string.menu_services_activate), fontSize = 11.sp)
    }

    /**
     * This lambda deliberately emits nothing, so it composes no content.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
    }

    /**
     * The PaddingValues from Scaffold is ignored, so the column is not inset by the scaffold
     * padding.
     */
    internal val `lambda-3`: @Composable (PaddingValues) -> Unit = {
        // A column holding all alarm previews
        Column {
            val armed = SecurityState.Armed
            Alarm(listOf(armed), true, 1, {}, {}, {})

            val disarmed = SecurityState.Disarmed
            Alarm(listOf(disarmed), true, 1, {}, {}, {})

            Alarm(listOf(SecurityState.Loading), true, 1, {}, {}, {})

            // Each alarm case is paired with armed, so this list and the next hold two states
            // each.
            Alarm(listOf(SecurityState.Alarm.Smoke(""), armed), true, 1, {}, {}, {})

            Alarm(listOf(SecurityState.Alarm.Breach(""), armed), true, 1, {}, {}, {})

            // This repeats the disarmed list with false as the second argument, the only preview
            // that does not pass true.
            Alarm(listOf(disarmed), false, 1, {}, {}, {})
        }
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Scaffold(content = `lambda-3`)
    }
}
