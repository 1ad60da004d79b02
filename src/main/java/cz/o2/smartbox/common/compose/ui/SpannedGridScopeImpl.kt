package cz.o2.smartbox.common.compose.ui

import androidx.compose.runtime.Composable

/**
 * Collects items in declaration order; rows exist only after buildRows, and later item calls are
 * not reflected until buildRows runs again.
 */
class SpannedGridScopeImpl : SpannedGridScope {

    private val gridItems = mutableListOf<GridItem>()
    private var rows: List<GridRow>? = null

    override fun buildRows(columnCount: Int) {
        rows = reorganizeIntoRows(gridItems, columnCount)
    }

    override fun getRows(): List<GridRow> {
        // Fails fast instead of returning an empty list, so a missed buildRows call is not
        // mistaken for an empty grid.
        return rows ?: error("must call buildRows before accessing them")
    }

    override fun getRow(rowIndex: Int): GridRow {
        return getRows()[rowIndex]
    }

    override fun item(span: Int, content: @Composable () -> Unit) {
        gridItems.add(GridItem(span = span, content = content))
    }

    override fun rowCount(): Int {
        return getRows().size
    }
}
