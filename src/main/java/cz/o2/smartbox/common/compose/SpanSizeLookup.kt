package cz.o2.smartbox.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun getSpanSize(): Int {
    // One column per 170dp of screen width, rounded down.
    val itemWidth = LocalDensity.current.run { 170.dp.toPx() }
    val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels
    // Example: 1080px at density 3 gives 1080 / 510 = 2 columns; below 170dp this is 0.
    val column = (screenWidth / itemWidth).toInt()

    // Above four columns, an odd count is reduced to the next even one
    return if (column > 4 && column % 2 != 0) {
        column - 1
    } else {
        column
    }
}
