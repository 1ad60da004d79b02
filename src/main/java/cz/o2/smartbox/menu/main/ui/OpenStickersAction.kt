/*
 * Wraps navigation to the stickers screen as a no-argument function value bound to one controller.
 */
package cz.o2.smartbox.menu.main.ui

import androidx.navigation.NavController
import cz.o2.smartbox.stickers.domain.openStickers

internal class OpenStickersAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.openStickers()
    }
}
