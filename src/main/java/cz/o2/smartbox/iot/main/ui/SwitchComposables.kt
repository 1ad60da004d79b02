package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

import cz.o2.smartbox.core.db.model.OnOffState

/**
 * Holds the composable lambdas for the switch previews, each created once so recomposition can
 * reuse it.
 */
internal object SwitchComposables {
    internal val lambda_1: @Composable () -> Unit = {
        // One switch row that is on, shows a "23W" value and has empty callbacks.
        SwitchContent("Switch 321321", "23W", true, true, OnOffState.ON, { _: Boolean -> }, {}, {})
    }

    /**
     * Lays out four switch variants stacked in a column, each with a long name so overflow shows.
     */
    internal val lambda_2: @Composable (PaddingValues) -> Unit = {
        Column {
            SwitchContent(
                "Power sensor has really long name and overflows", "23W", true, true, OnOffState.ON,
                { _: Boolean -> }, {}, {},
            )
            // A null value stands for a switch with no reading shown, here with the switch off.
            SwitchContent(
                "Power sensor has really long name and overflows", null, true, true, OnOffState.OFF,
                { _: Boolean -> }, {}, {},
            )
            // The LOADING state with a value shown.
            SwitchContent(
                "Power sensor has really long name and overflows", "23W", true, true, OnOffState.LOADING,
                { _: Boolean -> }, {}, {},
            )
            // The third argument is false here; the other rows pass true.
            SwitchContent(
                "Power sensor has really long name and overflows", "23W", false, true, OnOffState.ON,
                { _: Boolean -> }, {}, {},
            )
        }
    }

    /**
     * Wraps the column content lambda_2 in a Scaffold, passing defaults for every other parameter.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Scaffold(content = lambda_2)
    }
}
