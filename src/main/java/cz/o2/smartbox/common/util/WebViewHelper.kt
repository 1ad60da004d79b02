/*
 * Builds the help page URLs once from staticContentApiUrl and opens the about page through
 * FeatureRouter.openWebView. The other URLs are public so screens can open them themselves, for
 * example with webViewLauncher.
 */
package cz.o2.smartbox.common.util

import android.content.Context

import cz.o2.smartbox.core.abstractions.ApiUrlProvider
import cz.o2.smartbox.core.abstractions.FeatureRouter

/**
 * The help pages the screens link to; they live on the support (static content) server.
 */
class WebViewHelper(
    private val featureRouter: FeatureRouter,
    apiUrlProvider: ApiUrlProvider,
) {
    /**
     * Read once at construction: if staticContentApiUrl is S, internetHelpUrl becomes
     * S/help/internet, and later changes to S are not picked up.
     */
    private val helpBaseUrl = apiUrlProvider.staticContentApiUrl + "/help"

    val internetHelpUrl: String = "$helpBaseUrl/internet"
    val smartHomeHelpUrl: String = "$helpBaseUrl/smart-home"
    val smartBoxHelpUrl: String = "$helpBaseUrl/smartbox"
    val lowSignalHelpUrl: String = "$helpBaseUrl/low-signal"
    private val aboutSmartBoxUrl: String = "$helpBaseUrl/about-smartbox"

    fun openAboutSmartBox(context: Context) {
        featureRouter.openWebView(context, aboutSmartBoxUrl)
    }
}
