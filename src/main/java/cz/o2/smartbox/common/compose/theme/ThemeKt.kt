/*
 * Builds the app's Compose theme: SmartboxTheme picks the dark or light Colors palette and a
 * matching ExtraColors set from darkTheme, which defaults to the system setting. It provides the
 * extras through LocalExtraColors, turns off overscroll, wraps content in MaterialTheme with
 * Typography and Shapes, then tints the system bars with the palette's primary color.
 */
package cz.o2.smartbox.common.compose.theme

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Every slot is given explicitly, including isLight = false, so Material components treat this
 * palette as dark.
 */
@SuppressLint("ConflictingOnColor")
private val DarkColorPalette = Colors(
    primary = SoftSky,
    primaryVariant = BlueSky,
    secondary = Steel95,
    secondaryVariant = PrimaryBlue,
    background = DarkSteel,
    surface = DarkSteel,
    error = Error,
    onPrimary = Color.Black,
    onSecondary = Steel10,
    onBackground = Steel10,
    onSurface = Steel10,
    onError = Color.Black,
    isLight = false
)

/**
 * lightColors fills the slots left out here, so onPrimary and onError keep the library's light
 * defaults.
 */
@SuppressLint("ConflictingOnColor")
private val LightColorPalette = lightColors(
    primary = PrimaryBlue,
    primaryVariant = BlueSky,
    secondary = Steel5,
    secondaryVariant = PrimaryBlue,
    background = White,
    surface = White,
    error = Error,
    onSecondary = Steel,
    onBackground = Steel,
    onSurface = Steel,
)

/**
 * Readers outside SmartboxTheme get a default ExtraColors(); being static, a new provided value
 * recomposes the whole provided subtree.
 */
val LocalExtraColors = staticCompositionLocalOf { ExtraColors() }

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SmartboxTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    forceLightIcons: Boolean = false,
    content: @Composable () -> Unit,
) {
    val extras: ExtraColors
    val colors: Colors
    if (darkTheme) {
        extras = ExtraColors(
            Steel90,
            Black90,
            Steel95,
            Steel95.copy(alpha = 0.95f),
        )
        colors = DarkColorPalette
    } else {
        extras = ExtraColors(
            Steel10,
            White90,
            OffColor,
            Steel.copy(alpha = 0.95f),
        )
        colors = LightColorPalette
    }

    CompositionLocalProvider(LocalExtraColors provides extras) {
        // No overscroll effect inside the theme
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            MaterialTheme(
                colors = colors,
                typography = Typography,
                shapes = Shapes,
                content = content
            )
        }

        // Runs on each composition of this scope; icons are dark only in light mode without
        // forceLightIcons, so darkTheme = false with forceLightIcons = true gives light icons.
        rememberSystemUiController().setSystemBarsColor(
            color = colors.primary,
            darkIcons = !darkTheme && !forceLightIcons
        )
    }
}
