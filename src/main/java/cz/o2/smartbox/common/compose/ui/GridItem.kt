package cz.o2.smartbox.common.compose.ui

import androidx.compose.runtime.Composable

/**
 * A cell of a grid row. The span defaults to 0, which means the full width of the row.
 */
data class GridItem(
    private val span: Int = 0,
    val content: @Composable () -> Unit
) {

    fun fixedSpan(columns: Int): Int {
        // a span of 0 means the item takes all columns of the row
        return if (span != 0) span else columns
    }
}
