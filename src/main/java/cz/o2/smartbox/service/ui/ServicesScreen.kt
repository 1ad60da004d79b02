package cz.o2.smartbox.service.ui

import androidx.compose.runtime.Composable

/**
 * Entry point used by the navigation graph; it delegates straight to ServicesRoute.
 */
@Composable
internal fun ServicesScreen() {
    ServicesRoute()
}
