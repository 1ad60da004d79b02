/*
 * Lays out composables in a grid where the items in a row share its width by their column spans.
 * SpannedGrid and SpannedLazyGrid run the caller's content against a SpannedGridScopeImpl and call
 * buildRows with the column count. They then render each resulting GridRow through GridRowContent,
 * either all at once in a Column or lazily in a LazyColumn. reorganizeIntoRows packs a flat item
 * list into rows greedily.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.getSpanSize

/**
 * Renders one grid row: items share the width by their spans, unused columns stay empty.
 */
@Composable
fun GridRowContent(index: Int, nColumns: Int, rowCount: Int, row: GridRow, gridPading: GridPadding) {

    Row(
        modifier = Modifier
            .padding(
                start = gridPading.start,
                end = gridPading.end,
                top = if (index == 0) gridPading.top else gridPading.middle / 2,
                bottom = if (index == rowCount - 1) gridPading.bottom else gridPading.middle / 2,
            )
    ) {
        // Sum of the spans placed so far, used after the loop to fill out a row that does not
        // reach nColumns.
        var runningTotal = 0
        row.items.forEachIndexed { spanIndex, item ->
            val span = item.fixedSpan(nColumns)
            runningTotal += span
            Box(
                modifier = Modifier
                    .weight(span.toFloat(), fill = true),
                propagateMinConstraints = true,
            ) {
                item.content()
            }
            // Gaps go only between items, never after the last one.
            if (spanIndex != row.items.lastIndex) {
                Spacer(modifier = Modifier.width(gridPading.middle))
            }
        }
        // For nColumns 4 with spans 1 and 2, runningTotal is 3. A middle-wide spacer takes the
        // place of the missing gap, and a weight-1 spacer takes the empty column's share, so the
        // items keep the widths they would have in a full row.
        if (runningTotal != nColumns) {
            Spacer(modifier = Modifier.width(gridPading.middle * (nColumns - runningTotal)))
            Spacer(
                modifier = Modifier
                    .weight((nColumns - runningTotal).toFloat(), fill = true),
            )
        }
    }
}

/**
 * Renders a spanned grid inside a column.
 */
@Composable
fun SpannedGrid(
    modifier: Modifier = Modifier,
    nColumns: Int = getSpanSize(),
    scrollable: Boolean = true,
    gridPadding: GridPadding = defaultGridPadding(),
    content: SpannedGridScope.() -> Unit,
) {
    Column(
        modifier = if (scrollable) modifier.verticalScroll(rememberScrollState()) else modifier,
    ) {
        // Content must register its items before buildRows packs them, and the scope is rebuilt on
        // every composition.
        val impl = SpannedGridScopeImpl().apply(content).apply { buildRows(nColumns) }
        val rowCount = impl.rowCount()
        impl.rows.forEachIndexed { index, row -> GridRowContent(index, nColumns, rowCount, row, gridPadding) }
    }
}

@Composable
fun SpannedLazyGrid(
    modifier: Modifier = Modifier,
    nColumns: Int = getSpanSize(),
    state: LazyListState = rememberLazyListState(),
    gridPadding: GridPadding = defaultGridPadding(),
    content: SpannedGridScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        verticalArrangement = Arrangement.Top,
    ) {
        val impl = SpannedGridScopeImpl().apply(content).apply { buildRows(nColumns) }
        val rowCount = impl.rowCount()
        items(impl.rowCount()) { GridRowContent(it, nColumns, rowCount, impl.getRow(it), gridPadding) }
    }
}

fun defaultGridPadding(): GridPadding {
    return GridPadding(
        0.dp,
        8.dp,
        20.dp,
        20.dp,
        8.dp,
    )
}

/**
 * Packs the items into rows, moving on to a new row once the spans would exceed [columns].
 */
fun List<GridItem>.reorganizeIntoRows(columns: Int): List<GridRow> {
    val rows = mutableListOf<GridRow>()
    if (columns == 1) {
        // With a single column, every item gets its own row and its span is forced to 1.
        return map { GridRow(listOf(it.copy(span = 1))) }
    }
    var iMain = 0
    while (iMain in this.indices) {
        val itemsInRow = mutableListOf<GridItem>()
        var runningTotal = 0
        while (runningTotal in 0..<columns) {
            val item = this.getOrNull(iMain)
            // An item that would overflow the row is not consumed and starts the next row. For
            // columns 4 and fixed spans 2, 3, 1, this gives rows [2] and [3, 1].
            if (item == null || item.fixedSpan(columns) + runningTotal > columns) {
                break
            } else {
                itemsInRow.add(item)
                runningTotal += item.fixedSpan(columns)
                iMain++
            }
        }
        rows.add(GridRow(itemsInRow))
    }
    return rows
}
