/*
 * Hands a given string and the stored context to the feature router's shareText, as a one-argument
 * callback.
 */
package cz.o2.smartbox.network.main.ui

import android.content.Context
import cz.o2.smartbox.core.abstractions.FeatureRouter

internal class ShareTextAction(private val featureRouter: FeatureRouter, private val context: Context) : (String) -> Unit {
    override fun invoke(text: String) {
        featureRouter.shareText(context, text)
    }
}
