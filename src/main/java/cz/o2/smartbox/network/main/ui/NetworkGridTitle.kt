package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.network.main.viewmodel.NetworkViewState
import k0.Composer
import kotlin.jvm.internal.Lambda

/**
 * Content slot for the network title, driven only by internetOnline.
 */
@Suppress("FunctionName")
internal class NetworkGridTitle(
    private val viewState: NetworkViewState,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the composer reports skipping and the changed flags mark no change.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes 0, so NetworkTitle compares internetOnline itself.
            NetworkTitle(viewState.internetOnline, composer, 0)
        }
    }
}
