/*
 * Forwards a no-argument callback to the feature router's openInstabug, keeping no state.
 */
package cz.o2.smartbox.network.advanced.ui

import cz.o2.smartbox.core.abstractions.FeatureRouter

internal class OpenInstabugCallback(
    private val featureRouter: FeatureRouter,
) : () -> Unit {
    override fun invoke() {
        featureRouter.openInstabug()
    }
}
