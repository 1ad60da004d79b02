/*
 * Runs the item's own onClick first, then passes expanded and false to addMenuDropdownSetExpanded.
 */
package cz.o2.smartbox.toolbar

import k0.k1_2

internal class AddMenuDropdownItemOnClick(
    private val item: AddMenuItem,
    private val expanded: k1_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        item.onClick()
        addMenuDropdownSetExpanded(expanded, false)
    }
}
