package cz.o2.smartbox.network.advanced.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.enums.gateway.O2TvMode

/**
 * Dropdown label of an O2 TV mode.
 */
internal val O2TvModeDropdownLabel: @Composable O2TvMode.() -> String =
    { localizedName() }
