/*
 * No-argument function value that opens billing through the feature router.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.core.abstractions.FeatureRouter

internal class OpenBillingRef(
    private val receiver: FeatureRouter,
) : () -> Unit {
    override fun invoke() {
        receiver.openO2Billing()
    }
}
