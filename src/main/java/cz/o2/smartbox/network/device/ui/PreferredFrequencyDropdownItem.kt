/*
 * A composable lambda that maps a PreferredFrequency to the text returned by its localizedName
 * call.
 */
package cz.o2.smartbox.network.device.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.enums.PreferredFrequency

private val PreferredFrequencyDropdownItem: @Composable (PreferredFrequency) -> String =
    @Composable { frequency: PreferredFrequency ->
        frequency.localizedName()
    }
