/*
 * Groups a list of GridItem values into a single row.
 */
package cz.o2.smartbox.common.compose.ui

data class GridRow(
    val items: List<GridItem>
)
