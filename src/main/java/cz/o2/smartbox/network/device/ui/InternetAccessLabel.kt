/*
 * Private composable lambda that turns an internet access state into its display text by calling
 * localizedName inside composition.
 */
package cz.o2.smartbox.network.device.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.core.enums.gateway.InternetAccessState

private val InternetAccessLabel: @Composable (InternetAccessState) -> String =
    @Composable { internetAccessState: InternetAccessState ->
        internetAccessState.localizedName()
    }
