/*
 * Builds static-content URLs by prefixing the injected base URL, picks the dark or light image by
 * the current night mode, and picks localized text by the default locale's language.
 */
package cz.o2.smartbox.common.util

import android.content.res.Configuration

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

import cz.o2.smartbox.api.entity.ImageAsset
import cz.o2.smartbox.api.response.st.LocalizedText
import cz.o2.smartbox.core.abstractions.ApiUrlProvider

import org.koin.androidx.compose.get

import java.util.Locale

@Composable
fun String.fillStaticUrl(): String {
    val apiUrlProvider = get<ApiUrlProvider>()
    return apiUrlProvider.staticContentApiUrl + this
}

@Composable
fun ImageAsset.imageUrl(): String {
    val inDarkTheme = ((LocalConfiguration.current.uiMode
        and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
    return (if (inDarkTheme) dark else light).fillStaticUrl()
}

fun LocalizedText.localized(): String {
    // Any language other than cs and sk, such as de, falls back to en.
    return when (Locale.getDefault().language) {
        "cs" -> cs
        "sk" -> sk
        else -> en
    }
}
