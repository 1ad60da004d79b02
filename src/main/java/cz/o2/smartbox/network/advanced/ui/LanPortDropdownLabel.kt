package cz.o2.smartbox.network.advanced.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.network.entity.PortSetting

/**
 * Dropdown label of LAN port.
 */
internal val LanPortDropdownLabel: @Composable PortSetting.() -> String =
    { localizedName() }
