/*
 * Callable that calls onBackPressed on the dispatcher, and does nothing when no dispatcher was
 * given.
 */
package cz.o2.smartbox.service.ui

import androidx.activity.OnBackPressedDispatcher

internal class BackPressAction(
    private val backDispatcher: OnBackPressedDispatcher?,
) : () -> Unit {
    override fun invoke() {
        backDispatcher?.onBackPressed()
    }
}
