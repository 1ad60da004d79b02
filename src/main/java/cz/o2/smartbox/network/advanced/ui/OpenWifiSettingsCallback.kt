/*
 * Opens Wi-Fi settings through the feature router, passing the Context captured at construction on
 * each call.
 */
package cz.o2.smartbox.network.advanced.ui

import android.content.Context
import cz.o2.smartbox.core.abstractions.FeatureRouter

internal class OpenWifiSettingsCallback(
    private val featureRouter: FeatureRouter,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        featureRouter.openWifiSettings(context)
    }
}
