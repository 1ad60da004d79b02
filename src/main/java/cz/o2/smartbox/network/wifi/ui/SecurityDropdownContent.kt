package cz.o2.smartbox.network.wifi.ui

import androidx.compose.runtime.Composable

// Each security mode option is shown as its own label
val SecurityDropdownItemText: @Composable String.() -> String = { this }
