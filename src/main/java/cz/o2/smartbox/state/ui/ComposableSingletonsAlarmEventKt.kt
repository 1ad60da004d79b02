package cz.o2.smartbox.state.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.enums.SecurityState

internal object `ComposableSingletons$AlarmEventKt` {
    internal val `lambda-1`: @Composable (PaddingValues) -> Unit = {
        // A column holding all alarm event previews
        Column {
            // The first two Breach previews differ only in the boolean flag, so the null-name case
            // is shown both ways.
            Breach(SecurityState.Alarm.Breach(null), false, {})

            Breach(SecurityState.Alarm.Breach(null), true, {})

            // This Breach preview carries a non-null name, unlike the two before it.
            Breach(SecurityState.Alarm.Breach("Pohyb\u00e1k"), true, {})

            WaterLeak(SecurityState.Alarm.WaterLeak("Vod\u00e1k"), false, {})

            WaterLeak(SecurityState.Alarm.WaterLeak("Vod\u00e1k"), true, {})

            Smoke(SecurityState.Alarm.Smoke("Kou\u0159\u00e1k"), false, {})

            Smoke(SecurityState.Alarm.Smoke("Kou\u0159\u00e1k"), true, {})
        }
    }

    /**
     * The surface lambda forwards to lambda-1 as its content. lambda-1 must be initialised before
     * this property, which the declaration order guarantees.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Scaffold(content = `lambda-1`)
    }
}
