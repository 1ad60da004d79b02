/*
 * Overlay state where zero resource IDs mean nothing to show and the default instance shows
 * loading.
 */
package cz.o2.smartbox.ar.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WifiSignalViewState(
    @StringRes
    val strengthTitleRes: Int = 0,
    @StringRes
    val userInstruction: Int = 0,
    @DrawableRes
    val iconRes: Int = 0,
    val signalOverlay: WifiSignalOverlay? = null,
    val signalState: WifiSignalState = WifiSignalState.Loading
)
