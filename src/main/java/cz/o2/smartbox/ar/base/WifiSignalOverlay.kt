/*
 * Intro pages that can cover the AR view; null means none.
 */
package cz.o2.smartbox.ar.base

sealed class WifiSignalOverlay {

    object Intro1 : WifiSignalOverlay()
    object Intro2 : WifiSignalOverlay()

}
