/*
 * Wraps the feature router's openInstabug call as a no-argument function value.
 */
package cz.o2.smartbox.menu.main.ui

import cz.o2.smartbox.core.abstractions.FeatureRouter

internal class OpenInstabugAction(private val featureRouter: FeatureRouter) : () -> Unit {
    override fun invoke() {
        featureRouter.openInstabug()
    }
}
