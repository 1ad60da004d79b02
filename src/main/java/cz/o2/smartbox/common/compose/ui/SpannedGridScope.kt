/*
 * Items are collected through item, then buildRows packs them into rows that are read back by
 * index.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.runtime.Composable

interface SpannedGridScope {
    val rows: List<GridRow>
    fun rowCount(): Int
    fun getRow(rowIndex: Int): GridRow
    fun item(span: Int = 0, content: @Composable () -> Unit)
    fun buildRows(columnCount: Int)
}
