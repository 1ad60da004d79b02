/*
 * Collects grid items through item() and groups them into rows with reorganizeIntoRows once
 * buildRows is called with a column count.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.runtime.Composable

class SpannedGridScopeImpl : SpannedGridScope {

    private val gridItems = mutableListOf<GridItem>()
    private var builtRows: List<GridRow>? = null

    override fun buildRows(columnCount: Int) {
        builtRows = gridItems.reorganizeIntoRows(columnCount)
    }

    override val rows: List<GridRow> get() {
        // Reading rows, getRow or rowCount before buildRows throws IllegalStateException. Items
        // added later stay out until buildRows runs again.
        return builtRows ?: error("must call buildRows before accessing them")
    }

    override fun getRow(rowIndex: Int): GridRow {
        return rows[rowIndex]
    }

    override fun item(span: Int, content: @Composable () -> Unit) {
        gridItems.add(GridItem(span = span, content = content))
    }

    override fun rowCount(): Int {
        return rows.size
    }
}
