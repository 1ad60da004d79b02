/*
 * Wraps Material's ModalBottomSheetLayout with a flat sheet, the theme's scrim color and
 * back-press handling that hides a visible sheet. Optionally, it also makes the status bar follow
 * the sheet. The bar color animates toward the scrim color whenever the sheet's target state is
 * not Hidden, and back to the background color otherwise. It is reset to the background color when
 * the layout leaves composition.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    animateStatusBarColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val extraColors = LocalExtraColors.current
    val backgroundColor = MaterialTheme.colors.background

    if (animateStatusBarColor) {
        val uiController = rememberSystemUiController()
        val secondaryVariant = extraColors.scrimColor
        // Reading targetValue rather than currentValue starts the color change as soon as the
        // sheet begins opening or closing.
        val barColor by animateColorAsState(
            if (sheetState.targetValue != ModalBottomSheetValue.Hidden) secondaryVariant else backgroundColor,
            animationSpec = TweenSpec()
        )
        uiController.setStatusBarColor(barColor)
        // Sets the status bar back to the background color when this layout leaves composition or
        // either key changes.
        DisposableEffect(uiController, backgroundColor) {
            onDispose {
                uiController.setStatusBarColor(backgroundColor)
            }
        }
    }

    val scope = rememberCoroutineScope()
    // Back presses are intercepted only while the sheet is visible, and otherwise pass through to
    // other handlers.
    BackHandler(sheetState.isVisible) {
        scope.launch { sheetState.hide() }
    }

    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = sheetState,
        sheetElevation = 0.dp,
        scrimColor = extraColors.scrimColor,
        content = content
    )
}
