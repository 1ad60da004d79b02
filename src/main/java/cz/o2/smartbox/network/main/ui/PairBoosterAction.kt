/*
 * Opens the device-pairing feature through the feature router with the stored context, passing
 * true as its flag.
 */
package cz.o2.smartbox.network.main.ui

import android.content.Context
import cz.o2.smartbox.core.abstractions.FeatureRouter

internal class PairBoosterAction(private val featureRouter: FeatureRouter, private val context: Context) : () -> Unit {
    override fun invoke() {
        featureRouter.openDevicePair(context, true)
    }
}
