/*
 * Holds five Dp padding values, each zero unless given.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class GridPadding(
    val top: Dp = 0.dp,
    val bottom: Dp = 0.dp,
    val start: Dp = 0.dp,
    val end: Dp = 0.dp,
    val middle: Dp = 0.dp,
)
