package cz.o2.smartbox.common.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import cz.o2.smartbox.core.abstractions.FeatureRouter

import org.koin.androidx.compose.get

/**
 * A click handler that opens [url] through the router's web view.
 */
@Composable
fun webViewLauncher(url: String): () -> Unit {
    val context = LocalContext.current
    val featureRouter = get<FeatureRouter>()
    // Keyed on context and url, so recompositions get the same lambda and children taking it can
    // skip.
    return remember(context, url) { { featureRouter.openWebView(context, url) } }
}

/**
 * A handler that opens the URL it is given through the router's web view.
 */
@Composable
fun webViewLauncher(): (String) -> Unit {
    val context = LocalContext.current
    val featureRouter = get<FeatureRouter>()
    // Keyed only on context; the url is given at each call.
    return remember(context) { { url -> featureRouter.openWebView(context, url) } }
}
