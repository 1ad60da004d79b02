package cz.o2.smartbox.common.compose.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class SpannedGridRowsTest {

    private fun spans(rows: List<GridRow>, columns: Int) = rows.map { row -> row.items.map { it.fixedSpan(columns) } }

    @Test
    fun itemsThatOverflowARowStartTheNextOneAndSpanZeroTakesTheWholeRow() {
        val items = listOf(GridItem(2) {}, GridItem(1) {}, GridItem(2) {}, GridItem {}, GridItem(1) {})

        val rows = items.reorganizeIntoRows(4)

        assertEquals(listOf(listOf(2, 1), listOf(2), listOf(4), listOf(1)), spans(rows, 4))
    }

    @Test
    fun oneColumnPutsEveryItemOnItsOwnRowWithSpanOne() {
        val items = listOf(GridItem(2) {}, GridItem {}, GridItem(1) {})

        val rows = items.reorganizeIntoRows(1)

        assertEquals(listOf(listOf(1), listOf(1), listOf(1)), spans(rows, 1))
    }
}
